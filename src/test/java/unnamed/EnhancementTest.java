/*
 * Tests of the nullability and mutability enhancement of Java members (convertDeclarations).
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.util.List;
import java.util.Map;

import org.junit.Test;

/**
 * Each test builds Java members typed with flexible String, runs them through convertDeclarations
 * and compares the result types; assertSame on a member means it came back unchanged.
 */
public class EnhancementTest {
	/**
	 * NN serves as the not-null annotation and CN as the nullable one.
	 */
	static final String NN = "javax.annotation.Nonnull", CN = "javax.annotation.CheckForNull";
	static final ClassDeclaration STRING = new ClassDeclaration("java.lang.String", List.of(), List.of(), true);
	static final ClassDeclaration OWNER = new ClassDeclaration("a.Owner", List.of(), List.of(), false);

	static SimpleTypeValue str(boolean nullable) {
		return new SimpleTypeValue(STRING.constructor, List.of(), nullable);
	}

	/**
	 * Lower bound non-null String, upper bound nullable String, built anew on each call.
	 */
	static TypeValue flex() {
		return new FlexibleTypeValue(str(false), str(true));
	}

	/**
	 * The meta annotations let a test build a nickname annotation.
	 */
	static LazyJavaAnnotation ann(String name, JavaAnnotationSource... meta) {
		return new LazyJavaAnnotation(null, new JavaAnnotationSource(name, meta), false);
	}

	static AnnotationSet anns(Object... annotations) {
		return new AnnotationList(List.of(annotations), 0);
	}

	static ValueParameter param(TypeValue type, Object... annotations) {
		return new ValueParameter(0, type, anns(annotations));
	}

	static JavaMethodMember method(DeclarationOwner owner, String name, TypeValue type, List<ValueParameter> parameters, Object... annotations) {
		return new JavaMethodMember(name, owner, parameters, type, anns(annotations));
	}

	static JavaMethodMember method(TypeValue type, List<ValueParameter> parameters, Object... annotations) {
		return method(OWNER, "m", type, parameters, annotations);
	}

	/**
	 * global is the default report level, levels overrides it per annotation name, and every
	 * package gets packageLevel.
	 */
	static ResolverContext context(ReportLevel global, Map<QualifiedName, ReportLevel> levels, ReportLevel packageLevel) {
		return new ResolverContext(new ResolverComponents(new JavaSettingsState(new ReportLevelSettings(global, levels), p -> packageLevel)), null);
	}

	static CallableMember convert(ResolverContext context, CallableMember member) {
		return (CallableMember) TypeSystemHost.getInstance().convertDeclarations(context, List.of(member)).get(0);
	}

	static CallableMember convert(CallableMember member) {
		// The default context is STRICT globally with WARN for every package.
		return convert(context(ReportLevel.STRICT, Map.of(), ReportLevel.WARN), member);
	}

	static TypeValue paramType(CallableMember member) {
		return member.valueParameters.get(0).type;
	}

	@Test
	public void enhancesAnnotatedPositionsAndKeepsUnannotatedOnesFlexible() {
		TypeValue plain = flex();
		ValueParameter second = new ValueParameter(1, plain, anns());
		// The NN parameter becomes non-null, the CN return becomes nullable, and the unannotated
		// second parameter keeps its exact object.
		CallableMember enhanced = convert(method(flex(), List.of(param(flex(), ann(NN)), second), ann(CN)));
		assertEquals(str(true), enhanced.returnType);
		assertEquals(str(false), paramType(enhanced));
		assertSame(plain, enhanced.valueParameters.get(1).type);
		// A property takes the annotations of a getter that is not default.
		PropertyGetter getter = new PropertyGetter(false, anns(ann(CN)));
		assertEquals(str(true), convert(new JavaPropertyMember("p", OWNER, flex(), anns(), getter)).returnType);
	}

	@Test
	public void mergesOverriddenQualifiersAndDropsThemWhereTheRulesSay() {
		// An overridden member with plain types, non-null return and nullable parameter, passes
		// its nullability to the flexible override.
		JavaMethodMember kotlinSuper = method(str(false), List.of(param(str(true))));
		JavaMethodMember member = method(flex(), List.of(param(flex())));
		member.overridden.add(kotlinSuper);
		CallableMember enhanced = convert(member);
		assertEquals(str(false), enhanced.returnType);
		assertEquals(str(true), paramType(enhanced));
		// Conflicting overridden types: the more specific return wins, the parameter gets nothing.
		member.overridden.add(method(str(true), List.of(param(str(false)))));
		enhanced = convert(member);
		assertEquals(str(false), enhanced.returnType);
		assertEquals(flex(), paramType(enhanced));
		// An own qualifier that conflicts with an overridden parameter's is dropped too.
		JavaMethodMember annotated = method(flex(), List.of(param(flex(), ann(NN))));
		annotated.overridden.add(kotlinSuper);
		// The member's own NN conflicts with the overridden nullable parameter, so neither
		// applies.
		assertEquals(flex(), paramType(convert(annotated)));
		// A vararg parameter drops NULLABLE; an erased member's parameters drop any nullability under STRICT.
		ValueParameter vararg = param(flex(), ann(CN));
		vararg.varargElementType = flex();
		JavaMethodMember varargMember = method(flex(), List.of(vararg));
		// A CN vararg parameter is left alone, so the member is unchanged.
		assertSame(varargMember, convert(varargMember));
		JavaMethodMember erased = method(flex(), List.of(param(flex(), ann(NN))));
		erased.userData.put(JavaMethodMember.ERASED_FLAG_KEY, true);
		// The erased flag with STRICT for the package leaves the member unchanged, while the
		// default context changes it.
		assertSame(erased, convert(context(ReportLevel.STRICT, Map.of(), ReportLevel.STRICT), erased));
		assertNotSame(erased, convert(erased));
	}

	@Test
	public void warningQualifiersKeepTheTypeAndRecordTheEnhancement() {
		// Meta-annotated with TypeQualifierNickname and Nonnull, a.MyNonnull acts as not-null.
		LazyJavaAnnotation nickname = ann("a.MyNonnull", new JavaAnnotationSource("javax.annotation.meta.TypeQualifierNickname"),
				new JavaAnnotationSource(NN));
		JavaMethodMember member = method(flex(), List.of(), nickname);
		// Under WARN the type stays flexible and the non-null String is recorded as its
		// enhancement.
		CallableMember warned = convert(context(ReportLevel.WARN, Map.of(), ReportLevel.WARN), member);
		assertEquals(flex(), warned.returnType);
		assertEquals(str(false), EnhancementAccess.getEnhancement(warned.returnType));
		Map<QualifiedName, ReportLevel> strict = Map.of(new QualifiedName("a.MyNonnull"), ReportLevel.STRICT);
		// A STRICT level for the nickname's name overrides the global WARN and changes the type
		// itself.
		assertEquals(str(false), convert(context(ReportLevel.WARN, strict, ReportLevel.WARN), member).returnType);
		// IGNORE leaves the member as it is.
		assertSame(member, convert(context(ReportLevel.IGNORE, Map.of(), ReportLevel.WARN), member));
		// An overridden type whose nullability is only an enhancement passes on a warning.
		UnwrappedTypeValue superType = ((UnwrappedTypeValue) flex()).withEnhancement(str(true));
		JavaMethodMember sub = method(flex(), List.of());
		sub.overridden.add(method(superType, List.of()));
		TypeValue type = convert(sub).returnType;
		assertEquals(flex(), type);
		assertEquals(str(true), EnhancementAccess.getEnhancement(type));
	}

	@Test
	public void mutabilityAnnotationsSwitchTheCollectionClassAndConflictingOnesCancel() {
		// javaList is flexible between a non-null MutableList and a nullable List.
		TypeConstructorValue list = PlatformClassMap.declarations.get("kotlin.collections.List").constructor;
		TypeConstructorValue mutable = PlatformClassMap.declarations.get("kotlin.collections.MutableList").constructor;
		List<TypeProjection> arguments = List.of(new TypeProjectionImpl(flex()));
		TypeValue javaList = new FlexibleTypeValue(new SimpleTypeValue(mutable, arguments, false), new SimpleTypeValue(list, arguments, true));
		Object readOnly = ann(MutabilityAnnotationNames.READ_ONLY.unsafeName), mutableAnn = ann(MutabilityAnnotationNames.MUTABLE.unsafeName);
		// The read-only annotation turns the lower bound into List as well.
		assertEquals(new FlexibleTypeValue(new SimpleTypeValue(list, arguments, false), new SimpleTypeValue(list, arguments, true)),
				convert(method(javaList, List.of(), readOnly)).returnType);
		// The mutable annotation with NN gives a plain non-null MutableList.
		assertEquals(new SimpleTypeValue(mutable, arguments, false), convert(method(javaList, List.of(), mutableAnn, ann(NN))).returnType);
		JavaMethodMember both = method(javaList, List.of(), readOnly, mutableAnn);
		// Read-only and mutable together cancel, and the member is unchanged.
		assertSame(both, convert(both));
	}

	@Test
	public void conflictingNullabilityAnnotationsLeaveItToTheDefaults() {
		JavaMethodMember member = method(flex(), List.of(param(flex(), ann(NN), ann(CN))));
		// NN and CN together cancel, leaving the member unchanged.
		assertSame(member, convert(member));
		JavaMethodMember defaulted = method(flex(), List.of(param(flex(), ann(NN), ann(CN))), ann("javax.annotation.ParametersAreNonnullByDefault"));
		// The method's ParametersAreNonnullByDefault then decides, making the parameter non-null.
		assertEquals(str(false), paramType(convert(defaulted)));
		// The default from a Java class's additional annotations is a warning only.
		JavaClassDescriptor owner = new JavaClassDescriptor("a.Java", List.of(),
				List.of(new JavaAnnotationSource("javax.annotation.ParametersAreNonnullByDefault")));
		TypeValue type = paramType(convert(method(owner, "m", flex(), List.of(param(flex())))));
		assertEquals(flex(), type);
		assertEquals(str(false), EnhancementAccess.getEnhancement(type));
		// It does not weaken the member's own default.
		assertEquals(str(false), paramType(convert(method(owner, "m", flex(), List.of(param(flex())), ann("javax.annotation.ParametersAreNonnullByDefault")))));
	}

	@Test
	public void predefinedTableEnhancesKnownMethodsAndChecksItsVersions() {
		// The predefined table makes both the parameter and the return of String.concat non-null.
		CallableMember concat = convert(method(new ClassDeclaration("java.lang.String", List.of(), List.of(), true), "concat", flex(),
				List.of(param(flex()))));
		assertEquals(str(false), concat.returnType);
		assertEquals(str(false), paramType(concat));
		ClassDeclaration iterable = new ClassDeclaration("java.lang.Iterable", List.of(), List.of(), false);
		TypeConstructorValue iterator = PlatformClassMap.declarations.get("kotlin.collections.Iterator").constructor;
		TypeConstructorValue mutableIterator = PlatformClassMap.declarations.get("kotlin.collections.MutableIterator").constructor;
		List<TypeProjection> arguments = List.of(new TypeProjectionImpl(flex()));
		TypeValue type = new FlexibleTypeValue(new SimpleTypeValue(mutableIterator, arguments, false), new SimpleTypeValue(iterator, arguments, true));
		// The predefined entry for Iterable.iterator makes the upper bound non-null.
		assertEquals(new FlexibleTypeValue(new SimpleTypeValue(mutableIterator, arguments, false), new SimpleTypeValue(iterator, arguments, false)),
				convert(method(iterable, "iterator", type, List.of())).returnType);
		// Keys are the owner's internal name, the method name and its descriptor.
		String key = "a/Owner.m()Ljava/lang/String;";
		JavaMethodMember member = method(flex(), List.of());
		try {
			PredefinedEnhancements.BY_SIGNATURE.put(key, new PredefinedEnhancement(null, List.of(), "1.9", null));
			// The first entry has no fallback, and conversion fails this check.
			assertEquals("Check failed.", assertThrows(IllegalStateException.class, () -> convert(member)).getMessage());
			PredefinedEnhancement fallback = PredefinedEnhancements.BY_SIGNATURE.get("java/lang/String.trim()Ljava/lang/String;");
			PredefinedEnhancements.BY_SIGNATURE.put(key, new PredefinedEnhancement(null, List.of(), "2.1", fallback));
			// The second entry falls back to the entry for String.trim, which gives a non-null
			// return.
			assertEquals(str(false), convert(member).returnType);
		} finally {
			// BY_SIGNATURE is a shared static map, so the test entry is removed whatever happens.
			PredefinedEnhancements.BY_SIGNATURE.remove(key);
		}
	}

	@Test
	public void unchangedMembersStayTheSameObject() {
		JavaMethodMember plain = method(flex(), List.of(param(flex())));
		assertSame(plain, convert(plain));
		PropertyMember notJava = new PropertyMember("p", OWNER, flex(), anns(ann(NN)), null);
		// A plain PropertyMember is returned as it is, even with NN.
		assertSame(notJava, convert(notJava));
		JavaMethodMember fake = method(flex(), List.of(), ann(NN));
		fake.kind = 2;
		fake.original = method(flex(), List.of());
		fake.original.overridden.add(plain);
		// A member of kind 2 with an original is returned unchanged despite its NN.
		assertSame(fake, convert(fake));
		// A FunctionN type in the signature rebuilds the member with its deprecation only.
		ClassDeclaration functionN = new ClassDeclaration("kotlin.jvm.functions.FunctionN", List.of(), List.of(), false);
		TypeValue function = new SimpleTypeValue(functionN.constructor, List.of(), false);
		// Converting rebuilds the member but keeps the parameter type's exact object, and the user
		// data under DeprecationKeys.KEY holds a FunctionNDeprecation.
		CallableMember deprecated = convert(method(flex(), List.of(param(function))));
		assertSame(function, paramType(deprecated));
		assertEquals(FunctionNDeprecation.class, deprecated.getUserData(DeprecationKeys.KEY).getClass());
	}
}
