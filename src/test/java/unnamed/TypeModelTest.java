/*
 * Checks the type model against a small fixed hierarchy: String below CharSequence, ArrayList<A>
 * below List<A>, an invariant Inv<T> and an out-variant List<E>. The static helpers build simple
 * and captured types from these declarations. The tests run those types through TypeApproximator,
 * TypeChecker.DEFAULT and the shared TypeSystemHost. Approximation returns lower and upper pairs,
 * while subtyping, host queries and intersection return plain values compared by equality or
 * identity.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class TypeModelTest {
	static final TypeSystemHost HOST = TypeSystemHost.getInstance();
	static final TypeSystem BUILT_INS = TypeSystem.BUILT_INS;
	static final ClassDeclaration CHARS = new ClassDeclaration("kotlin.CharSequence", List.of(), List.of(), false);
	/**
	 * STRING lists CharSequence as its one supertype and is the only declaration passed true,
	 * which is the one later checked as a final class constructor.
	 */
	static final ClassDeclaration STRING = new ClassDeclaration("kotlin.String", List.of(), List.of(type(CHARS, false)), true);
	static final ClassDeclaration NUMBER = new ClassDeclaration("kotlin.Number", List.of(), List.of(), false);
	static final TypeParameter T = new TypeParameter("T", Variance.INVARIANT);
	static final ClassDeclaration INV = new ClassDeclaration("test.Inv", List.of(T), List.of(), false);
	static final TypeParameter E = new TypeParameter("E", Variance.OUT_VARIANCE);
	static final ClassDeclaration LIST = new ClassDeclaration("kotlin.collections.List", List.of(E), List.of(), false);
	static final TypeParameter A = new TypeParameter("A", Variance.INVARIANT);
	static final ClassDeclaration ARRAY_LIST = new ClassDeclaration("java.util.ArrayList", List.of(A),
			List.of(type(LIST, false, new TypeProjectionImpl(new SimpleTypeValue(A.constructor, List.of(), false)))), false);
	static final SimpleTypeValue STR = type(STRING, false);
	static final SimpleTypeValue NUM = type(NUMBER, false);
	static final SimpleTypeValue T_TYPE = new SimpleTypeValue(T.constructor, List.of(), false);

	static SimpleTypeValue type(ClassDeclaration declaration, boolean nullable, TypeProjection... arguments) {
		return new SimpleTypeValue(declaration.constructor, List.of(arguments), nullable);
	}

	/**
	 * Wraps a projection of the given variance as a captured type made for subtyping, with its own
	 * nullability mark.
	 */
	static LegacyCapturedType captured(KotlinType type, Variance kind, boolean nullable) {
		return new LegacyCapturedType(new TypeProjectionImpl(type, kind), nullable, CaptureStatusKind.FOR_SUBTYPING);
	}

	static void assertPair(Object lower, Object upper, TypePair pair) {
		assertEquals(lower, pair.lower);
		assertEquals(upper, pair.upper);
	}

	@Test
	public void approximatesCapturedArgumentsAndTypes() {
		SimpleTypeValue invOfCaptured = type(INV, false, new TypeProjectionImpl(captured(NUM, Variance.OUT_VARIANCE, false)));
		// A captured out Number inside the invariant Inv cannot stay, so the lower bound falls to
		// Nothing and the upper widens to Inv<out Number>.
		assertPair(BUILT_INS.getNothingType(), type(INV, false, new TypeProjectionImpl(NUM, Variance.OUT_VARIANCE)),
				TypeApproximator.approximate(invOfCaptured));
		// Captured in String is bounded below by String and above by Any?.
		assertPair(STR, BUILT_INS.getNullableAnyType(), TypeApproximator.approximate(captured(STR, Variance.IN_VARIANCE, false)));
		// The original's nullability mark is kept on both bounds.
		assertPair(BUILT_INS.getNothingType().makeNullableAsSpecified(true), NUM.makeNullableAsSpecified(true),
				TypeApproximator.approximate(captured(NUM, Variance.OUT_VARIANCE, true)));
		// Capturing an invariant projection is rejected.
		IllegalStateException e = assertThrows(IllegalStateException.class,
				() -> TypeApproximator.approximate(captured(NUM, Variance.INVARIANT, false)));
		assertTrue(e.getMessage().startsWith("Only nontrivial projections should have been captured"));
	}

	@Test
	public void approximatesFlexibleStarAndPlainTypes() {
		SimpleTypeValue invOfCaptured = type(INV, false, new TypeProjectionImpl(captured(NUM, Variance.OUT_VARIANCE, false)));
		FlexibleTypeValue flexible = new FlexibleTypeValue(invOfCaptured, invOfCaptured.makeNullableAsSpecified(true));
		UnwrappedTypeValue enhanced = flexible.withEnhancement(STR);
		// Both flexible bounds are approximated, and the enhancement STR is carried over to the
		// upper result.
		TypePair pair = TypeApproximator.approximate(enhanced);
		SimpleTypeValue invOfOut = type(INV, false, new TypeProjectionImpl(NUM, Variance.OUT_VARIANCE));
		assertPair(BUILT_INS.getNothingType(), new FlexibleTypeValue(invOfOut, invOfOut.makeNullableAsSpecified(true)), pair);
		assertSame(STR, ((TypeValue) pair.upper).enhancement);
		// A star goes into both bounds as its parameter's range, written plainly for an out parameter.
		SimpleTypeValue listOfAny = type(LIST, false, new TypeProjectionImpl(BUILT_INS.getNullableAnyType()));
		assertPair(listOfAny, listOfAny, TypeApproximator.approximate(
				type(LIST, false, new TypeProjectionImpl(BUILT_INS.getNullableAnyType(), Variance.OUT_VARIANCE, true))));
		// A type with nothing captured comes back as both bounds.
		assertPair(STR, STR, TypeApproximator.approximate(STR));
	}

	@Test
	public void abstractSubtypeCreatesSubstitutedTypes() {
		AbstractSubtype subtype = new AbstractSubtype(new CreationExtras(), null) {
		};
		// createType packs its inputs into a SubstitutedType: the same list object, the given
		// type, an equal parameter list and an empty rest.
		ArrayList arguments = new ArrayList(List.of(STR));
		SubstitutedType created = subtype.createType(new TypeSystemContext() {
		}, arguments, NUM, List.of(T));
		assertSame(NUM, created.type);
		assertSame(arguments, created.arguments);
		assertEquals(List.of(T), created.list);
		assertTrue(created.rest.isEmpty());
		assertNull(subtype.getStaticScope());
	}

	@Test
	public void subtypingFollowsSupertypesNullabilityAndVariance() {
		TypeChecker checker = TypeChecker.DEFAULT;
		SimpleTypeValue chars = type(CHARS, false);
		// ArrayList<String> reaches List<String> through its supertype, and E being out lets
		// String rise to CharSequence.
		assertTrue(checker.isSubtypeOf(type(ARRAY_LIST, false, new TypeProjectionImpl(STR)), type(LIST, false, new TypeProjectionImpl(chars))));
		// A nullable subtype needs a nullable supertype.
		assertFalse(checker.isSubtypeOf(STR.makeNullableAsSpecified(true), chars));
		assertTrue(checker.isSubtypeOf(STR.makeNullableAsSpecified(true), chars.makeNullableAsSpecified(true)));
		assertTrue(checker.isSubtypeOf(BUILT_INS.getNothingType(), STR));
		// A type parameter with no upper bounds may be null, so it lies below Any? but not below
		// Any.
		assertFalse(checker.isSubtypeOf(T_TYPE, type(BUILT_INS.any, false)));
		assertTrue(checker.isSubtypeOf(T_TYPE, BUILT_INS.getNullableAnyType()));
		// Inv's invariant argument must match exactly, while an out projection accepts a subtype
		// argument and an in projection accepts a supertype.
		assertFalse(checker.isSubtypeOf(type(INV, false, new TypeProjectionImpl(STR)), type(INV, false, new TypeProjectionImpl(chars))));
		assertTrue(checker.isSubtypeOf(type(INV, false, new TypeProjectionImpl(STR)), type(INV, false, new TypeProjectionImpl(chars, Variance.OUT_VARIANCE))));
		assertTrue(checker.isSubtypeOf(type(INV, false, new TypeProjectionImpl(chars)), type(INV, false, new TypeProjectionImpl(STR, Variance.IN_VARIANCE))));
		// A captured out Number is below Number, its projected type.
		assertTrue(checker.isSubtypeOf(captured(NUM, Variance.OUT_VARIANCE, false), NUM));
		// String passes against a flexible CharSequence supertype.
		assertTrue(checker.isSubtypeOf(STR, new FlexibleTypeValue(chars, chars.makeNullableAsSpecified(true))));
		// Neither T? nor Nothing? fits under the unmarked T.
		assertFalse(checker.isSubtypeOf(T_TYPE.makeNullableAsSpecified(true), T_TYPE) || checker.isSubtypeOf(BUILT_INS.getNothingType().makeNullableAsSpecified(true), T_TYPE));
		// String? fits under a nullable captured in String, whose lower bound is String.
		assertTrue(checker.isSubtypeOf(STR.makeNullableAsSpecified(true), captured(STR, Variance.IN_VARIANCE, true)));
		// ArrayList<in String> does not reach List<String>, because an in projection gives E no
		// String upper bound.
		assertFalse(checker.isSubtypeOf(type(ARRAY_LIST, false, new TypeProjectionImpl(STR, Variance.IN_VARIANCE)), type(LIST, false, new TypeProjectionImpl(STR))));
		// U & Any is below U's bound CharSequence? taken not null.
		TypeParameter u = new TypeParameter("U", Variance.INVARIANT);
		u.upperBounds.add(type(CHARS, true));
		assertTrue(checker.isSubtypeOf(HOST.makeDefinitelyNotNull(new SimpleTypeValue(u.constructor, List.of(), false)), chars));
		// Against Inv, out Any? takes in String, and in Nothing takes out String.
		assertTrue(checker.isSubtypeOf(type(INV, false, new TypeProjectionImpl(STR, Variance.IN_VARIANCE)), type(INV, false, new TypeProjectionImpl(BUILT_INS.getNullableAnyType(), Variance.OUT_VARIANCE))));
		assertTrue(checker.isSubtypeOf(type(INV, false, new TypeProjectionImpl(STR, Variance.OUT_VARIANCE)), type(INV, false, new TypeProjectionImpl(BUILT_INS.getNothingType(), Variance.IN_VARIANCE))));
	}

	@Test
	public void hostAnswersTypeQueriesFromTheTypes() {
		FlexibleTypeValue flexible = new FlexibleTypeValue(STR, STR.makeNullableAsSpecified(true));
		// Host queries read the flexible type's parts: its bounds, the lower bound's constructor
		// and whether the bounds differ only in nullability.
		assertSame(STR, HOST.lowerBoundIfFlexible(flexible));
		assertEquals(STR.makeNullableAsSpecified(true), HOST.upperBoundIfFlexible(flexible));
		assertSame(STRING.constructor, HOST.typeConstructor(flexible));
		assertTrue(HOST.hasFlexibleNullability(flexible));
		assertFalse(HOST.isFlexibleWithDifferentConstructors(flexible));
		// String..CharSequence? has two different constructors, unlike String..String?.
		assertTrue(HOST.isFlexibleWithDifferentConstructors(new FlexibleTypeValue(STR, type(CHARS, true))));

		// Bare T with no bounds is nullable. Making it definitely not null gives a distinct marked
		// type, while String? just loses its question mark and String gets no marker.
		assertTrue(HOST.isNullableType(T_TYPE));
		assertTrue(HOST.isDefinitelyNotNull(HOST.makeDefinitelyNotNull(T_TYPE)));
		assertFalse(HOST.isNullableType(HOST.makeDefinitelyNotNull(T_TYPE)));
		assertEquals(STR, HOST.makeDefinitelyNotNull(STR.makeNullableAsSpecified(true)));
		assertFalse(HOST.isDefinitelyNotNull(HOST.makeDefinitelyNotNull(STR)));
		assertTrue(HOST.isNotNullAny(type(BUILT_INS.any, false)));
		assertFalse(HOST.isNotNullAny(BUILT_INS.getNullableAnyType()));

		LegacyCapturedType in = captured(STR, Variance.IN_VARIANCE, false);
		// Wrapping a captured type as definitely not null still counts as captured.
		assertTrue(HOST.isCapturedType(new DefinitelyNotNullTypeValue(in)));
		// Only a captured in type has a lower type, and an out one gives null.
		assertSame(STR, HOST.lowerType(in));
		assertNull(HOST.lowerType(captured(STR, Variance.OUT_VARIANCE, false)));
		assertTrue(HOST.isOldCapturedType(in));

		ArgumentList arguments = new ArgumentList();
		arguments.add(new TypeProjectionImpl(STR));
		assertEquals(1, HOST.argumentListSize(arguments));
		assertSame(arguments.get(0), HOST.getTypeArgument(arguments, 0));
		// STR has no arguments, so index 0 gives null rather than throwing.
		assertNull(HOST.getArgumentOrNull(STR, 0));
		// argumentListSize throws on a marker of an unknown list class.
		IllegalStateException e = assertThrows(IllegalStateException.class, () -> HOST.argumentListSize(new TypeArgumentListMarker() {
		}));
		assertTrue(e.getMessage().startsWith("unknown type argument list type: "));

		// STRING's constructor counts as a final class, while a type parameter's does not, though
		// it is denotable.
		assertTrue(HOST.isFinalClassConstructor(STRING.constructor));
		assertFalse(HOST.isFinalClassConstructor(T.constructor));
		assertTrue(HOST.isDenotable(T.constructor));
		TypeParameter self = new TypeParameter("S", Variance.INVARIANT);
		// S bounded by Inv<S> refers to itself, so its bounds are recursive, while T has no
		// bounds.
		self.upperBounds.add(type(INV, false, new TypeProjectionImpl(new SimpleTypeValue(self.constructor, List.of(), false))));
		assertTrue(HOST.hasRecursiveBounds(self, self.constructor));
		assertFalse(HOST.hasRecursiveBounds(T, T.constructor));
	}

	@Test
	public void intersectsSimpleFlexibleAndErrorTypes() {
		// An empty list is rejected.
		IllegalStateException e = assertThrows(IllegalStateException.class, () -> HOST.intersectTypes(new ArrayList()));
		assertEquals("Expected some types", e.getMessage());
		// A single type is returned as the same object.
		assertSame(NUM, HOST.intersectTypes(new ArrayList(List.of(NUM))));
		// Any? adds nothing to T, and String? meets CharSequence as String, taking the tighter
		// type and the non-null mark from either side.
		assertEquals(T_TYPE, HOST.intersectTypes(new ArrayList(List.of(T_TYPE, BUILT_INS.getNullableAnyType()))));
		assertEquals(STR, HOST.intersectTypes(new ArrayList(List.of(type(CHARS, false), STR.makeNullableAsSpecified(true)))));
		// The unrelated String and Number make a real intersection that lies below each of them.
		UnwrappedTypeValue both = HOST.intersectTypes(new ArrayList(List.of(STR, NUM)));
		assertTrue(HOST.isIntersection(both.getConstructor()));
		assertTrue(TypeChecker.DEFAULT.isSubtypeOf(both, NUM) && TypeChecker.DEFAULT.isSubtypeOf(both, STR));
		FlexibleTypeValue flexible = new FlexibleTypeValue(STR, STR.makeNullableAsSpecified(true));
		// A flexible type meeting CharSequence? comes back unchanged.
		assertEquals(flexible, HOST.intersectTypes(new ArrayList(List.of(flexible, type(CHARS, true)))));
		// An error type among the inputs makes the result an error whose text lists the inputs.
		ArrayList withError = new ArrayList(List.of(STR, ErrorTypeFactory.create(ErrorKind.INTERSECTION_OF_ERROR_TYPES, new String[] {"x"})));
		UnwrappedTypeValue error = HOST.intersectTypes(withError);
		assertTrue(ErrorTypes.isError(error));
		assertEquals("Intersection of error types: " + withError, error.toString());
		// A type is a subtype of a definitely-not-null captured `in` type above it.
		assertEquals(STR, HOST.intersectTypes(new ArrayList(List.of(STR, TypeOps.makeDefinitelyNotNull(captured(STR, Variance.IN_VARIANCE, false))))));
		// Of two equal intersections made apart, the first stays.
		UnwrappedTypeValue charsAndNumber = HOST.intersectTypes(new ArrayList(List.of(type(CHARS, false), NUM)));
		assertSame(charsAndNumber, HOST.intersectTypes(new ArrayList(List.of(charsAndNumber, HOST.intersectTypes(new ArrayList(List.of(type(CHARS, false), NUM)))))));
	}
}
