/*
 * One type slot of a member for finalizeType: the annotated element it belongs to, whether it is
 * covariant (a return type), the resolver context, the applicability of the element's
 * annotations and keepOriginal (always false). toIndexed flattens a type into positions;
 * boundsQualifier and nullabilityOf read nullability from a parameter's bounds and from a type.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class SignatureParts {
	public final CallableElement typeContainer;
	public final boolean isCovariant;
	public final ResolverContext context;
	public final ApplicabilityType applicability;
	public final boolean keepOriginal;

	public SignatureParts(CallableElement typeContainer, boolean isCovariant, ResolverContext context, ApplicabilityType applicability,
			boolean keepOriginal) {
		this.typeContainer = typeContainer;
		this.isCovariant = isCovariant;
		this.context = context;
		this.applicability = applicability;
		this.keepOriginal = keepOriginal;
	}

	// Index 0 is the type itself, then each argument's positions, depth first. A star is one
	// position with no type.
	public ArrayList toIndexed(TypeMarker type) {
		ArrayList<TypeAndDefaults> positions = new ArrayList<>();
		add(positions, (TypeValue) type, null);
		return positions;
	}

	private void add(ArrayList<TypeAndDefaults> positions, TypeValue type, TypeParameter parameter) {
		positions.add(new TypeAndDefaults(type, parameter, context.defaults));
		if (type != null) {
			List<TypeParameter> parameters = type.getConstructor().getParameters();
			List<TypeProjection> arguments = type.getArguments();
			for (int i = 0; i < arguments.size(); i++) {
				TypeProjection argument = arguments.get(i);
				add(positions, argument.isStarProjection() ? null : (TypeValue) argument.getType(),
						(TypeParameter) CollectionOps.getOrNull(parameters, i));
			}
		}
	}

	// NOT_NULL if a bound is not null, NULLABLE if all are nullable, else (a flexible bound, or no
	// bound declared) null.
	public static QualifierWithMigration boundsQualifier(TypeParameterMarker parameter) {
		List<TypeValue> bounds = ((TypeParameter) parameter).upperBounds;
		boolean unknown = bounds.isEmpty();
		for (TypeValue bound : bounds) {
			NullabilityKind nullability = nullabilityOf(bound);
			if (nullability == NullabilityKind.NOT_NULL) {
				return new QualifierWithMigration(nullability, false);
			}
			unknown |= nullability == null;
		}
		return unknown ? null : new QualifierWithMigration(NullabilityKind.NULLABLE, false);
	}

	// A flexible type whose bounds differ in nullability gives null.
	public static NullabilityKind nullabilityOf(TypeMarker type) {
		UnwrappedTypeValue unwrapped = ((TypeValue) type).unwrap();
		if (unwrapped.isMarkedNullable()) {
			return NullabilityKind.NULLABLE;
		}
		return unwrapped instanceof FlexibleTypeValue f && f.upper.nullable ? null : NullabilityKind.NOT_NULL;
	}
}
