/*
 * The queries on captured types and their constructors.
 */
package unnamed;

/**
 * Queries that read captured types and their constructors: the status a capture was made for, the
 * projection it stands on, its lower type and whether that projection is not null.
 */
public interface CapturedTypeOps {

	CapturedTypeConstructorValue capturedTypeConstructor(CapturedTypeMarker type);

	CapturedTypeMarker asCapturedType(SimpleTypeValue type);

	boolean isOldCapturedType(CapturedTypeMarker type);

	boolean isCapturedType(RigidTypeMarker type);

	CaptureStatusKind captureStatus(CapturedTypeMarker type);

	TypeArgumentMarker typeConstructorProjection(CapturedTypeConstructorMarker constructor);

	CapturedTypeMarker asCapturedTypeUnwrapped(RigidTypeMarker type);

	boolean isProjectionNotNull(CapturedTypeMarker type);

	UnwrappedTypeValue lowerType(CapturedTypeMarker type);
}
