/*
 * Applies per-position qualifiers to a type, walking the positions in SignatureParts.toIndexed's
 * order from a given index; a flexible type's bounds walk the same positions. NULLABLE and NOT_NULL
 * set the nullability of both bounds (bounds that meet make a simple type), definitely-not-null
 * makes a type-parameter type T & Any, READ_ONLY and MUTABLE switch a collection class through
 * PlatformClassMap, FORCE_FLEXIBILITY changes nothing. A warning-only nullability leaves the type
 * as it is, which records the type with it applied as its enhancement. An instance is a result:
 * enhancedType is null when nothing changed.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class TypeEnhancer {
	public final UnwrappedTypeValue enhancedType;

	public TypeEnhancer(UnwrappedTypeValue enhancedType) {
		this.enhancedType = enhancedType;
	}

	// keepOriginal (always false from finalizeType) is not read.
	public static TypeEnhancer enhance(UnwrappedTypeValue type, QualifierLambda qualifiers, int index, boolean keepOriginal) {
		UnwrappedTypeValue enhanced = rebuild(type, qualifiers, new int[] {index}, false);
		UnwrappedTypeValue withWarnings = rebuild(type, qualifiers, new int[] {index}, true);
		if (!withWarnings.equals(enhanced)) {
			enhanced = enhanced.withEnhancement(withWarnings);
		}
		return new TypeEnhancer(enhanced == type ? null : enhanced);
	}

	// Gives the type itself where nothing changes; position[0] is the next position index.
	private static UnwrappedTypeValue rebuild(UnwrappedTypeValue type, QualifierLambda qualifiers, int[] position, boolean warnings) {
		TypeQualifiers q = (TypeQualifiers) qualifiers.invoke(position[0]++);
		NullabilityKind nullability = q.forWarning && !warnings ? null : q.nullability;
		if (!(type instanceof FlexibleTypeValue f)) {
			return bound((SimpleTypeValue) type, nullability, q, qualifiers, position, warnings);
		}
		int start = position[0];
		SimpleTypeValue lower = bound(f.lower, nullability, q, qualifiers, position, warnings);
		position[0] = start;
		SimpleTypeValue upper = bound(f.upper, nullability, q, qualifiers, position, warnings);
		return lower == f.lower && upper == f.upper ? f : FlexibleTypes.flexible(lower, upper);
	}

	private static SimpleTypeValue bound(SimpleTypeValue type, NullabilityKind nullability, TypeQualifiers q, QualifierLambda qualifiers,
			int[] position, boolean warnings) {
		List<TypeProjection> arguments = type.arguments;
		List<TypeProjection> enhanced = arguments;
		for (int i = 0; i < arguments.size(); i++) {
			TypeProjection argument = arguments.get(i);
			if (argument.isStarProjection()) {
				position[0]++;
				continue;
			}
			UnwrappedTypeValue argumentType = argument.getType().unwrap();
			UnwrappedTypeValue result = rebuild(argumentType, qualifiers, position, warnings);
			if (result != argumentType) {
				if (enhanced == arguments) {
					enhanced = new ArrayList<>(arguments);
				}
				enhanced.set(i, new TypeProjectionImpl(result, argument.getProjectionKind()));
			}
		}
		SimpleTypeValue result = enhanced == arguments ? type : type.replace(enhanced, type.annotations);
		ClassDeclaration other = q.mutability == null || !(type.constructor.declaration instanceof ClassDeclaration c) ? null
				: (q.mutability == MutabilityKind.READ_ONLY ? PlatformClassMap.mutableToReadOnly : PlatformClassMap.readOnlyToMutable)
						.get(DescriptorNames.fqNameOf(c));
		if (other != null) {
			result = new SimpleTypeValue(other.constructor, enhanced, type.nullable, type.annotations);
		}
		if (nullability == NullabilityKind.NULLABLE || nullability == NullabilityKind.NOT_NULL) {
			result = result.makeNullableAsSpecified(nullability == NullabilityKind.NULLABLE);
		}
		if (nullability == NullabilityKind.NOT_NULL && q.definitelyNotNull && TypeOps.typeParameterOf(result.constructor) != null) {
			result = TypeOps.makeDefinitelyNotNull(result);
		}
		return result;
	}
}
