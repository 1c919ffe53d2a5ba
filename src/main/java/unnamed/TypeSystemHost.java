/*
 * Adapts a marker-based type system to concrete type values, and hosts a nullability and
 * mutability enhancement pipeline for Java-declared members, with a few Android media and window
 * helpers. Most type queries hand straight off to `TypeOps`, sometimes passing this host as
 * context. For enhancement, `convertDeclarations` builds an annotation context per member and
 * calls `resolveWithCallback` for the receiver, each value parameter and the return type. That
 * method gathers the member's own type and its overridden types through a callback and passes them
 * to `finalizeType`, which works out qualifiers per type position and calls
 * `TypeEnhancer.enhance`. The only per-instance state is the immutable `variant`, which
 * `createInstance` reads.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.view.Display;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

/**
 * Every interface method is served by one shared instance. Apart from `variant`, no method reads
 * or writes instance state, so the static constants and the lazily created singleton can be used
 * interchangeably for everything except `createInstance`.
 */
public final class TypeSystemHost implements TypeSystemOps, MediaDataSourceBinder, ComponentProvider, TypeCheckerContextOps,
    CapturedTypeOps, ReturnTypeProvider, FlexibleTypeOps, ByteBufferCodec, ItemListener, ValueMapper,
    WindowBoundsCalculator, SizeReader, InstanceCreator {
  /**
   * Read only by `createInstance`: 22 yields a `DefaultComponent` and any other value a
   * `LookupComponent`. The singleton uses 0, the constants 1 to 7 and the enhancer constructor 19,
   * so none of these instances produce the 22 branch.
   */
  public final int variant;
  /**
   * Assigned on the first `getInstance` call with variant 0. It is public and non-final, so code
   * outside this class can also replace it.
   */
  public static TypeSystemHost instance;

  public TypeSystemHost(int variant) {
    this.variant = variant;
  }

  // Instances built from an enhancer always use variant 19.
  public TypeSystemHost(TypeEnhancer enhancer) {
    variant = 19;
  }

  /**
   * Shared constants. `finalizeType` uses `VARIANT_SIX` as the host for its constructor and
   * flexible-bound queries, and any of them would do, because those methods ignore `variant`.
   */
  public static final TypeSystemHost VARIANT_ONE = new TypeSystemHost(1);
  public static final TypeSystemHost VARIANT_TWO = new TypeSystemHost(2);
  public static final TypeSystemHost VARIANT_THREE = new TypeSystemHost(3);
  public static final TypeSystemHost VARIANT_FOUR = new TypeSystemHost(4);
  public static final TypeSystemHost VARIANT_FIVE = new TypeSystemHost(5);
  public static final TypeSystemHost VARIANT_SIX = new TypeSystemHost(6);
  public static final TypeSystemHost VARIANT_SEVEN = new TypeSystemHost(7);

  /**
   * A static synchronized method locks the class object, so concurrent first callers cannot each
   * create an instance. Every caller after the first gets the same variant-0 object.
   */
  public static synchronized TypeSystemHost getInstance() {
    if (instance == null) {
      instance = new TypeSystemHost(0);
    }
    return instance;
  }

  @Override
  public boolean isDenotable(TypeConstructorMarker constructor) {
    return TypeOps.isDenotable(constructor);
  }

  @Override
  public void notifyConstructor(RigidTypeMarker type, TypeConstructorMarker constructor) {}

  @Override
  public SimpleTypeValue lowerBound(FlexibleTypeValue type) {
    return TypeOps.lowerBound(type);
  }

  @Override
  public TypeArgumentListMarker asArgumentList(RigidTypeMarker type) {
    return TypeOps.asArgumentList(type);
  }

  @Override
  public TypeConstructorValue simpleTypeConstructor(RigidTypeMarker type) {
    return TypeOps.typeConstructor(type);
  }

  @Override
  public UnwrappedTypeValue createFlexibleType(SimpleTypeMarker lowerBound, SimpleTypeMarker upperBound) {
    // Passes this host as the type-system context, so flexible-type construction resolves its
    // marker queries through the methods below.
    return TypeOps.createFlexibleType(this, lowerBound, upperBound);
  }

  @Override
  public CapturedTypeConstructorValue capturedTypeConstructor(CapturedTypeMarker type) {
    return TypeOps.capturedTypeConstructor(type);
  }

  @Override
  public TypeMarker refineType(TypeMarker argument) {
    return TypeOps.refineType(this, argument);
  }

  @Override
  public boolean isDefinitelyNotNull(TypeMarker subType) {
    SimpleTypeValue simple = TypeOps.asSimpleType(subType);
    // Only simple types can qualify. Flexible or other non-simple types make `asSimpleType` return
    // null, and the method then answers false without checking further.
    return (simple != null ? TypeOps.asDefinitelyNotNullType(simple) : null) != null;
  }

  @Override
  public boolean isEnabledFor(TrackedItem item) {
    // Tracking is never enabled: this always answers false, and `setEnabled` ignores its
    // arguments.
    return false;
  }

  @Override
  public void release() {}

  /**
   * Collects the type in one slot (receiver, a parameter or the return type, depending on the
   * callback) for the method and for every member it overrides, then merges them in
   * `finalizeType`. `isCovariant` is true only for return types, and `erased` true clears
   * nullability at every position in `finalizeType`.
   * The callback must return a `TypeValue` for both the method and each overridden member; a null
   * own type would later fail in `toIndexed`.
   */
  public TypeValue resolveWithCallback(JavaCallable method, CallableElement typeContainer, boolean isCovariant,
      ResolverContext context, ApplicabilityType applicability, EnhancementInfo predefined, boolean erased,
      Function1 typeOf) {
    // Wraps the annotated element, covariance, annotation context and applicability.
    // `finalizeType` reads all of these back instead of taking them as separate arguments.
    SignatureParts parts = new SignatureParts(typeContainer, isCovariant, context, applicability, false);
    TypeValue ownType = (TypeValue) typeOf.invoke(method);
    Collection overridden = method.getOverridden();
    // The list is presized, and its order follows the overridden collection. `finalizeType` keeps
    // that order when pairing overridden types with positions.
    ArrayList overriddenTypes = new ArrayList<>(IterableSizes.collectionSizeOrDefault(overridden, 10));
    for (CallableMember overriddenMember : (Iterable<CallableMember>) overridden) {
      overriddenTypes.add((TypeValue) typeOf.invoke(overriddenMember));
    }
    return finalizeType(parts, ownType, overriddenTypes, predefined, erased);
  }

  @Override
  public SimpleTypeValue asSimpleKotlinType(TypeValue type) {
    return TypeOps.asSimpleType(type);
  }

  /**
   * Flattens the own type and each overridden type into indexed positions and computes a
   * `TypeQualifiers` entry per own position. It then asks `TypeEnhancer` to apply them. Callers in
   * `convertDeclarations` treat a null result as no change.
   */
  public TypeValue finalizeType(SignatureParts parts, TypeValue ownType, List types, EnhancementInfo predefined,
      boolean erased) {
    AnnotatedContainer container = parts.typeContainer;
    ResolverContext context = parts.context;
    Iterable overridden = types;
    boolean covariant = parts.isCovariant;
    // The own type's positions. Index 0 is the top-level type, and each
    // entry carries the position's type (possibly null), its type parameter and its default
    // qualifiers.
    ArrayList ownParts = parts.toIndexed(ownType);
    // One flattened list per overridden type, parallel to the `types` argument. A list may be
    // shorter than the own list, so later lookups use `getOrNull`.
    ArrayList overriddenParts = new ArrayList<>(IterableSizes.collectionSizeOrDefault(overridden, 10));
    for (TypeMarker overriddenType : (Iterable<TypeMarker>) overridden) {
      overriddenParts.add(parts.toIndexed(overriddenType));
    }
    int positionCount;
    // Sets `positionCount`, the number of positions to compute. Non-covariant slots, and
    // covariant ones whose overridden types all equal the own type, get every position. For
    // example, a return type `List<String>` overriding `List<String>` gets all positions, while
    // overriding `Collection<String>` gets only position 0.
    countComputed: {
      allPositions: {
        // A covariant override whose type differs from an overridden one only gets the top-level position.
        if (covariant && (!(overridden instanceof Collection) || !((Collection) overridden).isEmpty())) {
          Iterator iterator = overridden.iterator();
          TypeEquality equality;
          TypeValue overriddenValue;
          // Stops at the first overridden type not equal to `ownType`, which takes the
          // single-position branch. Running out of overridden types means all were equal, and
          // control breaks out to use the full size.
          do {
            if (!iterator.hasNext()) {
              break allPositions;
            }
            TypeMarker next = (TypeMarker) iterator.next();
            equality = context.components.typeEquality;
            overriddenValue = (TypeValue) next;
          } while (equality.equalTypes(ownType, overriddenValue));
          positionCount = 1;
          break countComputed;
        }
      }
      positionCount = ownParts.size();
    }
    // Only the first `positionCount` positions receive computed qualifiers, and the array
    // length is passed on to the enhancer through `QualifierLambda`.
    TypeQualifiers[] computed = new TypeQualifiers[positionCount];
    for (int i = 0; i < positionCount; i++) {
      TypeAndDefaults part = (TypeAndDefaults) ownParts.get(i);
      ApplicabilityType applicability = parts.applicability;
      TypeMarker type = part.type;
      TypeParameterMarker parameter = part.typeParameter;
      NullabilityKind forceFlexibility = NullabilityKind.FORCE_FLEXIBILITY;
      MutabilityKind mutable = MutabilityKind.MUTABLE;
      MutabilityKind readOnly = MutabilityKind.READ_ONLY;
      NullabilityKind nullable = NullabilityKind.NULLABLE;
      NullabilityKind notNull = NullabilityKind.NOT_NULL;
      // Any instance would serve here, since the bound and constructor queries used below ignore
      // `variant`.
      TypeSystemHost host = TypeSystemHost.VARIANT_SIX;
      TypeQualifiers own;
      ownComputed: {
        // A position with no type that belongs to an `in` type parameter gets empty qualifiers at
        // once, skipping annotation and default lookup. A position with neither a type nor a
        // parameter continues with empty annotations.
        if (type == null) {
          TypeVariance variance;
          if (parameter != null) {
            Variance parameterVariance = parameter.getVariance();
            variance = VarianceMapper.toTypeVariance(parameterVariance);
          } else {
            variance = null;
          }
          if (variance == TypeVariance.IN) {
            own = TypeQualifiers.NONE;
            break ownComputed;
          }
        }
        // True when the position has no type parameter, as at the top level. Only such positions
        // inherit the container's annotations, and only they keep the caller's applicability
        // instead of `TYPE_USE`.
        boolean isTopLevel = parameter == null;
        Iterable fallbackAnnotations = EmptyIterables.EMPTY;
        Iterable annotations;
        if (type != null) {
          annotations = ((TypeValue) type).getAnnotations();
        } else {
          annotations = fallbackAnnotations;
        }
        TypeConstructorValue constructor;
        TypeParameterMarker referencedParameter;
        // The type parameter that this position's type refers to, if its constructor names one. It
        // turns a NOT_NULL result into a definitely-not-null one and supplies the bounds qualifier
        // below.
        if (type != null && (constructor = host.typeConstructor(type)) != null) {
          referencedParameter = TypeOps.typeParameterOf(constructor);
        } else {
          referencedParameter = null;
        }
        boolean forBounds = applicability == ApplicabilityType.TYPE_PARAMETER_BOUNDS;
        // Container annotations are placed before the type's own annotations. A missing container,
        // or one whose annotations are null, leaves the empty iterable in front.
        if (isTopLevel) {
          if (container != null) {
            Iterable containerAnnotations = container.getAnnotations();
            if (containerAnnotations != null) {
              fallbackAnnotations = containerAnnotations;
            }
          }
          annotations = CollectionOps.plus(fallbackAnnotations, annotations);
        }
        // Scans for mutability annotations. Non-mutability names and repeats of the kind already
        // found loop back, and the first conflicting kind ends the scan with null. The part after
        // the `if` runs exactly once and always leaves the loop through one of the two `break`s
        // below. For example, read-only, mutable, read-only stops at the second entry with null
        // and never looks at the third.
        Iterator iterator = annotations.iterator();
        MutabilityKind parameterMutability = null;
        while (true) {
          if (iterator.hasNext()) {
            QualifiedName name = QualifierResolver.nameOf(iterator.next());
            MutabilityKind found;
            if (CollectionOps.areEqual(MutabilityAnnotationNames.READ_ONLY, name)) {
              found = readOnly;
            } else {
              if (!CollectionOps.areEqual(MutabilityAnnotationNames.MUTABLE, name)) {
                continue;
              }
              found = mutable;
            }
            if (parameterMutability == null || parameterMutability == found) {
              parameterMutability = found;
              continue;
            }
            // Conflicting mutability annotations cancel each other out.
            parameterMutability = null;
          }
          // Unlike the mutability scan, this walks every annotation again from the start. Each
          // annotation is resolved directly first, then through its nickname, subject to the
          // nickname's report level.
          QualifierResolver resolver = context.components.qualifierResolver;
          QualifierLambda warningOf = new QualifierLambda(0, parts, part);
          QualifierWithMigration agg = null;
          for (Object annotation : annotations) {
            QualifierWithMigration anAgg =
                resolver.nullabilityQualifier(annotation, (Boolean) warningOf.invoke(annotation));
            if (anAgg == null) {
              Object nickname = resolver.resolveNickname(annotation);
              if (nickname != null) {
                // A per-annotation report level overrides the global JSR-305 level. IGNORE
                // discards the nickname entirely, and WARN is passed on when the qualifier is
                // copied, so it stays a warning.
                ReportLevel level = resolver.reportLevel(annotation);
                if (level == null) {
                  level = resolver.javaState.jsr305.globalLevel;
                }
                if (level == ReportLevel.IGNORE) {
                  anAgg = null;
                } else {
                  QualifierWithMigration resolved =
                      resolver.nullabilityQualifier(nickname, (Boolean) warningOf.invoke(nickname));
                  if (resolved != null) {
                    anAgg = QualifierWithMigration.copy(resolved, null, level == ReportLevel.WARN, 1);
                  } else {
                    anAgg = null;
                  }
                }
              } else {
                anAgg = null;
              }
            }
            // Merge rule: null and equal qualifiers are skipped, and a non-warning qualifier
            // replaces a warning one but not the other way round. Two different qualifiers with
            // the same warning status conflict, so the result is null and the loop stops. For
            // example, non-warning NULLABLE and NOT_NULL on one type yield no annotation
            // qualifier, and the defaults below decide.
            if (agg != null) {
              boolean aggForWarning = agg.forWarning;
              if (anAgg == null || anAgg.equals(agg)) {
                continue;
              }
              boolean current = anAgg.forWarning;
              if (current && !aggForWarning) {
                continue;
              }
              if (current || !aggForWarning) {
                agg = null;
                break;
              }
            }
            agg = anAgg;
          }
          if (agg != null) {
            NullabilityKind aggNullability;
            // An annotation-derived NOT_NULL on a type-parameter type is also marked
            // definitely-not-null. The warning flag comes straight from the merged qualifier.
            own = new TypeQualifiers(aggNullability = agg.nullability, parameterMutability,
                aggNullability == notNull && referencedParameter != null, agg.forWarning);
            break;
          }
          // With no usable annotation, defaults decide. Nested positions look up the `TYPE_USE`
          // default unless the applicability is type-parameter bounds; top-level positions use the
          // caller's applicability.
          ApplicabilityType defaultApplicability = !isTopLevel && !forBounds ? ApplicabilityType.TYPE_USE : applicability;
          DefaultQualifiers defaults = part.defaults;
          DefaultQualifier defaultImpl;
          if (defaults != null) {
            defaultImpl = defaults.byApplicability.get(defaultApplicability);
          } else {
            defaultImpl = null;
          }
          QualifierWithMigration upperAgg;
          // Priority for the fallback qualifier is the bound qualifier of the referenced type
          // parameter first, then the applicable default, then none.
          if (referencedParameter != null) {
            upperAgg = SignatureParts.boundsQualifier(referencedParameter);
          } else {
            upperAgg = null;
          }
          QualifierWithMigration reasonAgg;
          if (upperAgg != null) {
            reasonAgg = QualifierWithMigration.copy(upperAgg, notNull, false, 2);
          } else if (defaultImpl != null) {
            reasonAgg = defaultImpl.qualifier;
          } else {
            reasonAgg = null;
          }
          // Becomes the definitely-not-null flag of the own qualifiers. It is set when the
          // referenced parameter's bound is NOT_NULL, or when a default applies to type parameters
          // and this position's type is one.
          boolean ownDefinitelyNotNull = (upperAgg != null ? upperAgg.nullability : null) == notNull
              || referencedParameter != null && defaultImpl != null && defaultImpl.appliesToTypeParameters;
          QualifierWithMigration parameterAgg;
          // The position's own type parameter bound is the last candidate. A NULLABLE bound is
          // converted with `FORCE_FLEXIBILITY` before it competes.
          if (parameter != null && (parameterAgg = SignatureParts.boundsQualifier(parameter)) != null) {
            if (parameterAgg.nullability == nullable) {
              parameterAgg = QualifierWithMigration.copy(parameterAgg, forceFlexibility, false, 2);
            }
          } else {
            parameterAgg = null;
          }
          if (parameterAgg != null) {
            NullabilityKind parameterNullability = parameterAgg.nullability;
            if (reasonAgg != null) {
              NullabilityKind reasonNullability = reasonAgg.nullability;
              boolean reasonForWarning = reasonAgg.forWarning;
              boolean parameterForWarning = parameterAgg.forWarning;
              // The bound candidate wins over the fallback when it is non-warning and the fallback
              // is a warning. When both have the same warning status, it wins if its
              // `NullabilityKind` has the greater enum ordinal; a non-warning fallback always
              // beats a warning bound.
              if ((!parameterForWarning || reasonForWarning) && (!parameterForWarning && reasonForWarning
                  || parameterNullability.compareTo(reasonNullability) >= 0
                  && parameterNullability.compareTo(reasonNullability) > 0)) {
                reasonAgg = parameterAgg;
              }
            } else {
              reasonAgg = parameterAgg;
            }
          }
          own = new TypeQualifiers(reasonAgg != null ? reasonAgg.nullability : null, parameterMutability,
              ownDefinitelyNotNull, reasonAgg != null && reasonAgg.forWarning);
          break;
        }
      }
      boolean ownForWarning = own.forWarning;
      ArrayList<TypeQualifiers> overriddenQualifiers = new ArrayList<>();
      // Collects qualifiers for the same position `i` from each overridden type. Overridden types
      // with fewer positions, or with no type at `i`, contribute nothing.
      for (List overriddenList : (ArrayList<List>) overriddenParts) {
        TypeAndDefaults overriddenPart = (TypeAndDefaults) CollectionOps.getOrNull(overriddenList, i);
        TypeMarker overriddenType;
        TypeQualifiers qualifiers;
        if (overriddenPart != null && (overriddenType = overriddenPart.type) != null) {
          NullabilityKind direct = SignatureParts.nullabilityOf(overriddenType);
          NullabilityKind nullability;
          // Nullability is read from the type itself, or else from its enhancement. A value found
          // only through the enhancement is flagged for warning, because `nullability != direct`
          // is then true.
          if (direct == null) {
            TypeValue enhancement = EnhancementAccess.getEnhancement((TypeValue) overriddenType);
            if (enhancement != null) {
              nullability = SignatureParts.nullabilityOf(enhancement);
            } else {
              nullability = null;
            }
          } else {
            nullability = direct;
          }
          TypeValue lowerBound = host.lowerBoundIfFlexible(overriddenType);
          ClassifierDeclaration lowerDeclaration = lowerBound.getConstructor().getDeclaration();
          ClassDeclaration lowerClass;
          if (lowerDeclaration instanceof ClassDeclaration) {
            lowerClass = (ClassDeclaration) lowerDeclaration;
          } else {
            lowerClass = null;
          }
          ClassFqName lowerName = lowerClass != null ? DescriptorNames.fqNameOf(lowerClass) : null;
          MutabilityKind mutability;
          // Mutability comes from the platform class map. A lower bound whose class is a read-only
          // key means read-only, an upper bound whose class is a mutable key means mutable, and
          // anything else means unknown.
          if (PlatformClassMap.readOnlyToMutable.containsKey(lowerName)) {
            mutability = readOnly;
          } else {
            ClassifierDeclaration upperDeclaration =
                host.upperBoundIfFlexible(overriddenType).getConstructor().getDeclaration();
            ClassDeclaration upperClass;
            if (upperDeclaration instanceof ClassDeclaration) {
              upperClass = (ClassDeclaration) upperDeclaration;
            } else {
              upperClass = null;
            }
            ClassFqName upperName = upperClass != null ? DescriptorNames.fqNameOf(upperClass) : null;
            mutability = PlatformClassMap.mutableToReadOnly.containsKey(upperName) ? mutable : null;
          }
          boolean definitelyNotNull = host.isDefinitelyNotNull(overriddenType)
              || ((TypeValue) overriddenType).unwrap() instanceof NotNullTypeParameterValue;
          qualifiers = new TypeQualifiers(nullability, mutability, definitelyNotNull, nullability != direct);
        } else {
          qualifiers = null;
        }
        if (qualifiers != null) {
          overriddenQualifiers.add(qualifiers);
        }
      }
      boolean isHeadCovariant;
      // Only the top-level position of a covariant (return) slot is treated as covariant during
      // selection.
      if (i == 0 && covariant) {
        isHeadCovariant = true;
      } else {
        isHeadCovariant = false;
      }
      // True only for the top-level type of a vararg value parameter. There a NULLABLE result is
      // dropped below.
      boolean isVarargParameter =
          i == 0 && container instanceof ValueParameter && ((ValueParameter) container).varargElementType != null;
      NullabilityKind ownNullability = own.nullability;
      ArrayList nonWarningNullabilities = new ArrayList<>();
      for (TypeQualifiers qualifiers : overriddenQualifiers) {
        NullabilityKind candidate;
        if (qualifiers.forWarning) {
          candidate = null;
        } else {
          candidate = qualifiers.nullability;
        }
        if (candidate != null) {
          nonWarningNullabilities.add(candidate);
        }
      }
      Set nonWarningSet = CollectionOps.toSet(nonWarningNullabilities);
      NullabilityKind ownNonWarning;
      // First pass: only non-warning qualifiers from the own type and the overridden types take
      // part. An own non-warning `FORCE_FLEXIBILITY` wins outright without consulting the
      // overridden ones.
      if (ownForWarning) {
        ownNonWarning = null;
      } else {
        ownNonWarning = ownNullability;
      }
      NullabilityKind firstPassNullability;
      if (ownNonWarning == forceFlexibility) {
        firstPassNullability = forceFlexibility;
      } else {
        firstPassNullability = (NullabilityKind) QualifierSelection.select(nonWarningSet, notNull, nullable, ownNonWarning,
            isHeadCovariant);
      }
      NullabilityKind nullability = forceFlexibility;
      // If the first pass selects nothing, a second pass also counts warning qualifiers. An own
      // `FORCE_FLEXIBILITY` that is itself a warning keeps the initial `FORCE_FLEXIBILITY` value
      // and skips the second pass.
      if (firstPassNullability == null) {
        ArrayList allNullabilities = new ArrayList<>();
        for (TypeQualifiers qualifiers : overriddenQualifiers) {
          NullabilityKind candidate = qualifiers.nullability;
          if (candidate != null) {
            allNullabilities.add(candidate);
          }
        }
        Set allSet = CollectionOps.toSet(allNullabilities);
        if (ownNullability != forceFlexibility) {
          nullability = (NullabilityKind) QualifierSelection.select(allSet, notNull, nullable, ownNullability,
              isHeadCovariant);
        }
      } else {
        nullability = firstPassNullability;
      }
      ArrayList mutabilities = new ArrayList<>();
      for (TypeQualifiers qualifiers : overriddenQualifiers) {
        MutabilityKind candidate = qualifiers.mutability;
        if (candidate != null) {
          mutabilities.add(candidate);
        }
      }
      // Mutability uses a single pass with no warning distinction, choosing between mutable and
      // read-only the same way nullability chooses between not-null and nullable.
      MutabilityKind mutability = (MutabilityKind) QualifierSelection.select(CollectionOps.toSet(mutabilities), mutable,
          readOnly, own.mutability, isHeadCovariant);
      // Erased parameter slots, as `convertDeclarations` passes them, lose nullability at every
      // position. Vararg top-level types lose only a NULLABLE result.
      if (nullability == null || erased || isVarargParameter && nullability == nullable) {
        nullability = null;
      }
      boolean forWarning;
      // A result that exists only because the second pass counted warnings is itself recorded as a
      // warning.
      if (nullability != null && firstPassNullability == null) {
        forWarning = true;
      } else {
        forWarning = false;
      }
      boolean definitelyNotNull;
      // Definitely-not-null requires a NOT_NULL result plus a source with the same warning status
      // that was definitely-not-null: either the own qualifiers, or at least one overridden
      // qualifier. With no overridden qualifiers, only the own qualifiers can supply it.
      decided: {
        notDefinitelyNotNull: {
          if (nullability == notNull) {
            if (ownForWarning != forWarning || !own.definitelyNotNull) {
              if (overriddenQualifiers.isEmpty()) {
                break notDefinitelyNotNull;
              }
              Iterator iterator = overriddenQualifiers.iterator();
              TypeQualifiers qualifiers;
              do {
                if (!iterator.hasNext()) {
                  break notDefinitelyNotNull;
                }
                qualifiers = (TypeQualifiers) iterator.next();
              } while (qualifiers.forWarning != forWarning || !qualifiers.definitelyNotNull);
            }
            definitelyNotNull = true;
            break decided;
          }
        }
        definitelyNotNull = false;
      }
      computed[i] = new TypeQualifiers(nullability, mutability, definitelyNotNull, forWarning);
    }
    // Bundles the predefined enhancement info and the computed per-position qualifiers into the
    // callback that the enhancer queries, starting at position 0.
    QualifierLambda overrides = new QualifierLambda(1, predefined, computed);
    boolean keepOriginalWhenJoiningTypeParameters = parts.keepOriginal;
    return (TypeValue) TypeEnhancer.enhance(ownType.unwrap(), overrides, 0, keepOriginalWhenJoiningTypeParameters).enhancedType;
  }

  @Override
  public boolean isDefinitelyNotNullSimple(RigidTypeMarker type) {
    return TypeOps.asDefinitelyNotNullType(type) != null;
  }

  /**
   * Returns a list with one entry per input member, in the same order. Each entry is either the
   * member unchanged or an enhanced copy with resolved receiver, parameter and return types and an
   * optional deprecation entry.
   */
  public ArrayList convertDeclarations(ResolverContext context, Collection methods) {
    // Later used to test whether any declared type contains a type matching this filter, which
    // triggers the deprecation pair.
    TypeLambda functionNFilter = TypeLambda.TYPE_FILTER;
    Iterable iterable = (Iterable) methods;
    ArrayList result = new ArrayList<>(IterableSizes.collectionSizeOrDefault(iterable, 10));
    for (CallableMember member : (Iterable<CallableMember>) iterable) {
      enhanced: {
        // Only Java callables are enhanced. Among them, members of kind 2 whose original overrides
        // exactly one member are passed through unchanged.
        if (member instanceof JavaCallable
            && (member.getKind() != 2 || member.getOriginal().getOverridden().size() != 1)) {
          // Annotations come from the member plus any additional annotations of its owning Java
          // class, each wrapped lazily against the resolver context. A member with no containing
          // classifier uses only its own annotations.
          ClassifierDeclaration owner = ContainerLookup.containingClassifier(member);
          AnnotationSet annotationsWithAdditional;
          if (owner == null) {
            annotationsWithAdditional = ((AnnotatedMember) member).getAnnotations();
          } else {
            JavaClassDescriptor javaClass;
            if (owner instanceof JavaClassDescriptor) {
              javaClass = (JavaClassDescriptor) owner;
            } else {
              javaClass = null;
            }
            List additional;
            if (javaClass != null) {
              additional = (List) javaClass.additionalAnnotations.getValue();
            } else {
              additional = null;
            }
            Collection additionalCollection = (Collection) additional;
            if (additionalCollection != null && !additionalCollection.isEmpty()) {
              Iterable additionalIterable = (Iterable) additional;
              ArrayList wrapped = new ArrayList<>(IterableSizes.collectionSizeOrDefault(additionalIterable, 10));
              for (JavaAnnotationSource annotation : (Iterable<JavaAnnotationSource>) additionalIterable) {
                wrapped.add(new LazyJavaAnnotation(context, annotation, true));
              }
              ArrayList combined = CollectionOps.plus(((AnnotatedMember) member).getAnnotations(), wrapped);
              annotationsWithAdditional = combined.isEmpty() ? EmptyAnnotationSet.INSTANCE : new AnnotationList(combined, 0);
            } else {
              annotationsWithAdditional = ((AnnotatedMember) member).getAnnotations();
            }
          }
          // Every slot of this member resolves under this context. The receiver and each parameter
          // add their own annotations on top of it.
          ResolverContext memberContext = ContextAnnotations.withAnnotations(context, annotationsWithAdditional);
          PropertyGetter getter;
          CallableElement typeSource;
          // A property with a non-default getter takes its parameters and return type from the
          // getter. The extension receiver still comes from the member itself.
          if (member instanceof JavaPropertyMember && (getter = ((PropertyMember) member).getter) != null
              && !getter.isDefault) {
            typeSource = getter;
          } else {
            typeSource = member;
          }
          ReceiverParameter receiver = member.getExtensionReceiver();
          ApplicabilityType parameterApplicability = ApplicabilityType.VALUE_PARAMETER;
          TypeValue receiverType;
          if (receiver != null) {
            CallableElement userDataHolder;
            if (typeSource instanceof UserDataCallable) {
              userDataHolder = (UserDataCallable) typeSource;
            } else {
              userDataHolder = null;
            }
            ValueParameter receiverParameter;
            if (userDataHolder != null) {
              // The receiver's annotations come from a `ValueParameter` stored as user data on the
              // type source. Without it, the member context is used as is.
              receiverParameter = (ValueParameter) userDataHolder.getUserData(JavaMethodMember.RECEIVER_PARAMETER_KEY);
            } else {
              receiverParameter = null;
            }
            TypeLambda receiverTypeCallback = TypeLambda.EXTENSION_RECEIVER;
            receiverType = resolveWithCallback((JavaCallable) member, receiverParameter, false,
                receiverParameter != null
                    ? ContextAnnotations.withAnnotations(memberContext, receiverParameter.getAnnotations())
                    : memberContext,
                parameterApplicability, null, false, receiverTypeCallback);
          } else {
            receiverType = null;
          }
          JavaMethodMember javaMethod;
          if (member instanceof JavaMethodMember) {
            javaMethod = (JavaMethodMember) member;
          } else {
            javaMethod = null;
          }
          PredefinedEnhancement predefined;
          if (javaMethod != null) {
            DeclarationOwner containing = javaMethod.getContainingDeclaration();
            ClassDeclaration ownerClass = (ClassDeclaration) containing;
            // The lookup key is the owner's internal name, or its Kotlin-mapped class id if one
            // exists, joined by a dot to the method signature. A match supplies per-parameter and
            // return-type enhancement info.
            String signature = SignatureFormatter.computeSignature(javaMethod, 3);
            ClassIdRef classId = PlatformClassMap.mapJavaToKotlin(DescriptorFqNames.fqNameOf(ownerClass).unsafeName);
            String className = (classId != null
                ? InternalNames.internalNameOf(classId)
                : SignatureNames.classSignature(ownerClass, TypeMappingModes.DEFAULT_MODE)) + "." + signature;
            predefined = PredefinedEnhancements.BY_SIGNATURE.get(className);
            if (predefined != null) {
              String sinceVersion = predefined.sinceVersion;
              // An entry with a `sinceVersion` that does not start with "2." fails the check. One
              // that does is replaced by its fallback entry.
              if (sinceVersion != null && !StringChecks.startsWith(sinceVersion, "2.", false)) {
                Checks.fail("Check failed.");
                return null;
              }
              if (sinceVersion != null) {
                predefined = predefined.fallback;
              }
            } else {
              predefined = null;
            }
          } else {
            predefined = null;
          }
          if (predefined != null) {
            predefined.parameterInfos.size();
            ((JavaMethodMember) member).getValueParameters().size();
          }
          JavaSettingsState javaSettings = context.components.javaSettings;
          boolean erased;
          // Erasure applies only under STRICT for the default annotation package, and only to
          // members flagged erased in their user data. The flag reaches `finalizeType`, so every
          // parameter type of such a member loses nullability.
          if (javaSettings.levelProvider.invoke(JavaAnnotationPackages.DEFAULT_PACKAGE)
              == ReportLevel.STRICT) {
            if (member instanceof UserDataCallable
                && Equality.areEqual(member.getUserData(JavaMethodMember.ERASED_FLAG_KEY), Boolean.TRUE)) {
              erased = true;
            } else {
              erased = false;
            }
          } else {
            erased = false;
          }
          List parameters = typeSource.getValueParameters();
          Iterable parameterIterable = (Iterable) parameters;
          ArrayList valueParameterTypes = new ArrayList<>(IterableSizes.collectionSizeOrDefault(parameterIterable, 10));
          for (ValueParameter valueParameter : (Iterable<ValueParameter>) parameterIterable) {
            // Predefined parameter info is looked up by the parameter's own index, so a shorter
            // info list leaves later parameters without it.
            EnhancementInfo parameterInfo = predefined != null
                ? (EnhancementInfo) CollectionOps.getOrNull(predefined.parameterInfos, valueParameter.index)
                : null;
            ParameterLambda parameterLambda = new ParameterLambda(1, valueParameter);
            valueParameterTypes.add(resolveWithCallback((JavaCallable) member, valueParameter, false,
                valueParameter != null
                    ? ContextAnnotations.withAnnotations(memberContext, valueParameter.getAnnotations())
                    : memberContext,
                parameterApplicability, parameterInfo, erased, parameterLambda));
          }
          FieldLikeMember fieldLike;
          if (member instanceof FieldLikeMember) {
            fieldLike = (FieldLikeMember) member;
          } else {
            fieldLike = null;
          }
          // Java fields resolve their type under `FIELD` applicability, and everything else under
          // `METHOD_RETURN_TYPE`. The return slot is the only one resolved as covariant.
          ApplicabilityType returnApplicability = fieldLike != null && FieldChecks.isJavaField(fieldLike)
              ? ApplicabilityType.FIELD
              : ApplicabilityType.METHOD_RETURN_TYPE;
          EnhancementInfo returnInfo = predefined != null ? predefined.returnInfo : null;
          TypeLambda returnTypeCallback = TypeLambda.RETURN_TYPE;
          JavaCallable callable = (JavaCallable) member;
          TypeValue returnType = resolveWithCallback(callable, typeSource, true, memberContext, returnApplicability,
              returnInfo, false, returnTypeCallback);
          TypeValue declaredReturnType = member.getReturnType();
          Pair pair;
          // A deprecation pair is created when the declared return type, the extension receiver
          // type or any declared parameter type contains a type matching the filter. The checks go
          // in that order and stop at the first hit, and the pair is null otherwise.
          pairComputed: {
            needsPair: {
              if (!TypeUtilsOps.contains(declaredReturnType, functionNFilter, null)) {
                ReceiverParameter currentReceiver = member.getExtensionReceiver();
                if (currentReceiver != null
                    ? !TypeUtilsOps.contains(currentReceiver.getType(), functionNFilter, null)
                    : true) {
                  List currentParameters = member.getValueParameters();
                  Iterable currentIterable = (Iterable) currentParameters;
                  noMatch: {
                    if (!(currentIterable instanceof Collection) || !((Collection) currentIterable).isEmpty()) {
                      Iterator iterator = currentIterable.iterator();
                      TypeValue parameterType;
                      do {
                        if (!iterator.hasNext()) {
                          break noMatch;
                        }
                        parameterType = ((ValueParameter) iterator.next()).getType();
                      } while (!TypeUtilsOps.contains(parameterType, functionNFilter, null));
                      break needsPair;
                    }
                  }
                  pair = null;
                  break pairComputed;
                }
              }
            }
            FunctionNDeprecation deprecation = new FunctionNDeprecation();
            pair = new Pair<>(DeprecationKeys.KEY, deprecation);
          }
          changed: {
            // The member is rebuilt if any slot resolved to a non-null type or a deprecation pair
            // exists. For example, a method whose receiver, return type and parameters all resolve
            // to null, with no pair, is kept as the original object.
            if (receiverType == null && returnType == null) {
              noneChanged: {
                if (!valueParameterTypes.isEmpty()) {
                  Iterator iterator = valueParameterTypes.iterator();
                  do {
                    if (!iterator.hasNext()) {
                      break noneChanged;
                    }
                  } while ((TypeValue) iterator.next() == null);
                  break changed;
                }
              }
              // Nothing was enhanced, so the member is kept as it is.
              if (pair == null) {
                break enhanced;
              }
            }
          }
          // Slots that resolved to null keep the member's declared types, so `enhance` always
          // receives a complete signature.
          if (receiverType == null) {
            ReceiverParameter currentReceiver = member.getExtensionReceiver();
            if (currentReceiver != null) {
              receiverType = currentReceiver.getType();
            } else {
              receiverType = null;
            }
          }
          ArrayList parameterTypes = new ArrayList<>(IterableSizes.collectionSizeOrDefault(valueParameterTypes, 10));
          int index = 0;
          for (Object o : valueParameterTypes) {
            int next = index + 1;
            // Guards against the index wrapping negative after more than `Integer.MAX_VALUE`
            // increments.
            if (index < 0) {
              IndexChecks.throwIndexOverflow();
              throw null;
            }
            TypeValue parameterType = (TypeValue) o;
            if (parameterType == null) {
              // Assumes the type source and the member list their parameters in the same order and
              // number, since the index of a resolved type is reused on the member's own list.
              parameterType = ((ValueParameter) member.getValueParameters().get(index)).getType();
            }
            parameterTypes.add(parameterType);
            index = next;
          }
          if (returnType == null) {
            returnType = member.getReturnType();
          }
          member = callable.enhance(receiverType, parameterTypes, returnType, pair);
        }
      }
      result.add(member);
    }
    return result;
  }

  @Override
  public void onItem(int position, Object item) {}

  @Override
  public TypeVariance getArgumentVariance(TypeArgumentMarker argument) {
    return TypeOps.getArgumentVariance(argument);
  }

  public TypeMarker lowerToBase(TypeMarker type) {
    final SimpleTypeValue simple = TypeOps.asSimpleType(type);
    if (simple != null) {
      // Returns the nullable form of a simple type, or the input itself when it is not simple or
      // the nullable form comes back null.
      final SimpleTypeValue nullable = TypeOps.withNullability(simple, true);
      return (nullable != null) ? nullable : type;
    }

    return type;
  }

  @Override
  public boolean isClassType(RigidTypeMarker type) {
    return TypeOps.isClassConstructor(TypeOps.typeConstructor(type));
  }

  public TypeCheckState newTypeCheckState() {
    // Builds a fresh state bound to this host on every call, so no checking state is shared
    // between callers.
    return TypeCheckStates.create(false, this, null, 24);
  }

  @Override
  public CapturedTypeMarker asCapturedType(SimpleTypeValue type) {
    return TypeOps.asCapturedType(this, type);
  }

  public SimpleTypeMarker unwrapDefinitelyNotNull(RigidTypeMarker type) {
    final DefinitelyNotNullTypeValue definitelyNotNull = TypeOps.asDefinitelyNotNullType(type);
    // A definitely-not-null wrapper is replaced by the type it wraps. Any other input must already
    // be a `SimpleTypeMarker`, or the cast throws `ClassCastException`.
    return (definitelyNotNull != null && definitelyNotNull.original != null) ? definitelyNotNull.original : (SimpleTypeMarker) type;
  }

  @Override
  public SupertypesPolicy substitutionPolicy(RigidTypeMarker type) {
    return TypeOps.substitutionPolicy(this, type);
  }

  public void onTypeVisited(VisitedType type) {}

  @Override
  public void setExtractorSource(MediaExtractor mediaExtractor, Object o) throws IOException {
    // The value must be a `ByteBuffer`, matching `getDataClass` and `fromBytes`. Any other object
    // fails the cast before the extractor is touched.
    mediaExtractor.setDataSource(new ByteBufferDataSource((ByteBuffer) o));
  }

  @Override
  public Set integerLiteralTypes(RigidTypeMarker type) {
    return TypeOps.integerLiteralTypes(this, type);
  }

  @Override
  public UnwrappedTypeValue makeDefinitelyNotNullOrNotNull(TypeMarker type) {
    return TypeOps.makeDefinitelyNotNullOrNotNull(type);
  }

  @Override
  public UnwrappedTypeValue argumentType(TypeArgumentMarker argument) {
    return TypeOps.argumentType(this, argument);
  }

  @Override
  public void visitStubType(RigidTypeMarker type) {
    TypeOps.isStubType(type);
  }

  @Override
  public int parametersCount(TypeConstructorMarker constructor) {
    return TypeOps.parametersCount(constructor);
  }

  @Override
  public boolean hasRecursiveBounds(TypeParameterMarker parameter, TypeConstructorMarker constructor) {
    return TypeOps.hasRecursiveBounds(parameter, constructor);
  }

  @Override
  public SimpleTypeValue upperBoundIfFlexible(TypeMarker type) {
    // Flexible types give their upper bound. Everything else, including a flexible type whose
    // upper bound is null, goes through `asSimpleType`.
    final FlexibleTypeValue flexibleType = TypeOps.asFlexibleType(type);
    if (flexibleType != null) {
      final SimpleTypeValue delegateType = TypeOps.upperBound(flexibleType);
      if (delegateType != null) {
        return delegateType;
      }
    }
    return TypeOps.asSimpleType(type);
  }

  @Override
  public NodeMarker asMarker(CompositeNode node) {
    return node;
  }

  @Override
  public SimpleTypeValue makeNonNullable(RigidTypeMarker type) {
    return TypeOps.withNullability(type, false);
  }

  @Override
  public SimpleTypeValue makeNullable(RigidTypeMarker type) {
    return TypeOps.withNullability(type, true);
  }

  @Override
  public Object transform(Object value) {
    // Null passes through unchanged, and any other value ends in `Unsupported.fail()`.
    if (value == null) {
      return null;
    }
    Unsupported.fail();
    return null;
  }

  @Override
  public void onEventSource(EventSource source) {}

  @Override
  public Class getDataClass() {
    return ByteBuffer.class;
  }

  @Override
  public UnwrappedTypeValue intersectTypes(ArrayList types) {
    // Empty input fails with "Expected some types", and a single type is returned as is. Two or
    // more are intersected by lower bounds; if any was flexible, upper bounds are intersected too
    // and the two results form a new flexible type.
    int size = types.size();
    if (size != 0) {
      if (size != 1) {
        ArrayList lowerBounds = new ArrayList<>(IterableSizes.collectionSizeOrDefault(types, 10));
        Iterator iterator = types.iterator();
        boolean hasErrorType = false;
        boolean hasFlexibleType = false;
        while (iterator.hasNext()) {
          UnwrappedTypeValue type = (UnwrappedTypeValue) iterator.next();
          // Once set, the error flag stays set, so one error type anywhere in the list produces an
          // error type that carries the whole list's text.
          if (!hasErrorType && !ErrorTypes.isError(type)) {
            hasErrorType = false;
          } else {
            hasErrorType = true;
          }
          SimpleTypeValue lower;
          if (type instanceof SimpleTypeValue) {
            lower = (SimpleTypeValue) type;
          } else {
            // Only simple and flexible values are accepted. Any other unwrapped type stops the
            // intersection with a failure.
            if (!(type instanceof FlexibleTypeValue)) {
              Failures.raise();
              return null;
            }
            lower = ((FlexibleTypeValue) type).lower;
            hasFlexibleType = true;
          }
          lowerBounds.add(lower);
        }
        if (hasErrorType) {
          String[] details = {types.toString()};
          return ErrorTypeFactory.create(ErrorKind.INTERSECTION_OF_ERROR_TYPES, details);
        }
        IntersectionFactory factory = IntersectionFactory.INSTANCE;
        if (!hasFlexibleType) {
          return factory.intersect(lowerBounds);
        }
        ArrayList upperBounds = new ArrayList<>(IterableSizes.collectionSizeOrDefault(types, 10));
        Iterator upperIterator = types.iterator();
        while (upperIterator.hasNext()) {
          upperBounds.add(FlexibleBounds.upperOf((UnwrappedTypeValue) upperIterator.next()));
        }
        return FlexibleTypes.flexible(factory.intersect(lowerBounds), factory.intersect(upperBounds));
      }
      return (UnwrappedTypeValue) CollectionOps.single(types);
    }
    Checks.fail("Expected some types");
    return null;
  }

  @Override
  public int argumentsCount(TypeMarker type) {
    return TypeOps.argumentsCount(type);
  }

  @Override
  public RawTypeMarker asRawType(TypeMarker type) {
    return TypeOps.asRawType(type);
  }

  @Override
  public boolean isOldCapturedType(CapturedTypeMarker type) {
    // Only instances of `LegacyCapturedType` count, regardless of what `asCapturedType` would
    // report.
    return type instanceof LegacyCapturedType;
  }

  @Override
  public SimpleTypeValue upperBound(FlexibleTypeValue type) {
    return TypeOps.upperBound(type);
  }

  @Override
  public Object create() {
    // Each call creates a new `MapHolder`, in keeping with `getReturnType` reporting a map.
    return new MapHolder();
  }

  @Override
  public void dispose() {}

  @Override
  public boolean identicalArguments(RigidTypeMarker first, RigidTypeMarker second) {
    return TypeOps.identicalArguments(first, second);
  }

  @Override
  public boolean isNullableType(RigidTypeMarker type) {
    return TypeOps.isNullableType(type);
  }

  @Override
  public TypeParameterMarker getParameter(TypeConstructorMarker constructor, int index) {
    return TypeOps.getParameter(constructor, index);
  }

  @Override
  public void setEnabled(TrackedItem item, boolean enabled) {}

  @Override
  public boolean areEqualConstructors(TypeConstructorMarker first, TypeConstructorMarker second) {
    return TypeOps.areEqualConstructors(first, second);
  }

  @Override
  public int argumentListSize(TypeArgumentListMarker list) {
    // Rigid types answer with their argument count and `ArgumentList` with its size. Anything else
    // fails with a message naming its class.
    if (list instanceof RigidTypeMarker) {
      return TypeOps.argumentsCount((TypeMarker) list);
    }
    if (list instanceof ArgumentList) {
      return ((ArgumentList) list).size();
    }
    StringBuilder builder = new StringBuilder("unknown type argument list type: ").append(list);
    Class listClass = list.getClass();
    ErrorReporting.failWith(builder, ClassRefs.FACTORY.classOf(listClass));
    return 0;
  }

  @Override
  public boolean isCapturedType(RigidTypeMarker type) {
    SimpleTypeValue simple = TypeOps.asSimpleType(type);
    // Non-simple types answer false. Simple ones are first unwrapped from a definitely-not-null
    // wrapper, so such a wrapper around a captured type still counts.
    return (simple != null ? TypeOps.asCapturedType(this, unwrapDefinitelyNotNull(simple)) : null) != null;
  }

  @Override
  public ReturnKind getReturnType() {
    return ReturnKind.MAP;
  }

  @Override
  public void inspectFlexible(TypeMarker type) {
    TypeOps.asFlexibleType(type);
  }

  @Override
  public boolean isNotNullTypeParameter(TypeMarker type) {
    return type instanceof NotNullTypeParameterValue;
  }

  @Override
  public boolean isIntersection(TypeConstructorMarker constructor) {
    return TypeOps.isIntersection(constructor);
  }

  @Override
  public void visitSingleClassifierType(RigidTypeMarker type) {
    TypeOps.isSingleClassifierType(type);
  }

  @Override
  public CaptureStatusKind captureStatus(CapturedTypeMarker type) {
    return TypeOps.captureStatus(type);
  }

  @Override
  public boolean isStarProjection(TypeArgumentMarker argument) {
    return TypeOps.isStarProjection(argument);
  }

  @Override
  public TypeVariance getParameterVariance(TypeParameterMarker parameter) {
    Variance variance = parameter.getVariance();
    return VarianceMapper.toTypeVariance(variance);
  }

  @Override
  public FlexibleTypeValue asFlexibleType(TypeMarker type) {
    return TypeOps.asFlexibleType(type);
  }

  @Override
  public void onEvent(int position, EventSource source, EventPayload payload) {}

  @Override
  public TypeConstructorValue typeConstructor(TypeMarker type) {
    final SimpleTypeValue simple = TypeOps.asSimpleType(type);
    // Simple types give their own constructor, and other types give their flexible lower bound's
    // constructor.
    return TypeOps.typeConstructor((simple == null) ? this.lowerBoundIfFlexible(type) : simple);
  }

  @Override
  public Object createInstance(ComponentLookup lookup) {
    // No dependency is looked up for variant 22. Every other variant fetches `LookupDependency`
    // from the lookup on each call.
    switch (variant) {
      case 22 -> {
        return new DefaultComponent();
      }
      default -> {
        return new LookupComponent(lookup.get(LookupDependency.class));
      }
    }
  }

  @Override
  public Object fromBytes(byte[] data) {
    // `ByteBuffer.wrap` shares the array rather than copying it, so later writes to `data` show
    // through the buffer.
    return ByteBuffer.wrap(data);
  }

  @Override
  public TypeArgumentMarker typeConstructorProjection(CapturedTypeConstructorMarker constructor) {
    return TypeOps.typeConstructorProjection(constructor);
  }

  @Override
  public boolean isClassConstructor(TypeConstructorMarker constructor) {
    return TypeOps.isClassConstructor(constructor);
  }

  @Override
  public Rect getVisibleFrame(Activity activity) {

    // `getRectSize` fills the rectangle from the origin, so `bottom` and `right` equal the usable
    // height and width. In multi-window mode that area is returned without adjustment.
    Rect frame = new Rect();
    Display display = activity.getWindowManager().getDefaultDisplay();
    display.getRectSize(frame);
    if (activity.isInMultiWindowMode()) {
      return frame;
    }

    Point screenSize = new Point();
    display.getRealSize(screenSize);

    Resources resources = activity.getResources();
    // `getIdentifier` returns 0 when the platform resource is absent. The height then stays 0, and
    // the frame can grow only by nothing.
    int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
    int navBarHeight = 0;
    if (resourceId > 0) {
      navBarHeight = resources.getDimensionPixelSize(resourceId);
    }
    // The navigation bar is added to whichever edge makes the frame reach the full screen size.
    if (frame.bottom + navBarHeight == screenSize.y) {
      // Portrait example: real size 1080x2340, usable 1080x2214 and bar height 126 give 2214 + 126
      // = 2340, so the bottom grows to 2340. If neither edge matches, the frame is returned as
      // measured.
      frame.bottom += navBarHeight;
    } else if (frame.right + navBarHeight == screenSize.x) {
      frame.right += navBarHeight;
    }

    return frame;
  }

  @Override
  public SimpleTypeValue makeDefinitelyNotNull(RigidTypeMarker type) {
    return TypeOps.makeDefinitelyNotNull(type);
  }

  @Override
  public boolean isFinalClassConstructor(TypeConstructorMarker constructor) {
    return TypeOps.isFinalClassConstructor(constructor);
  }

  @Override
  public SimpleTypeValue asSimpleType(TypeMarker type) {
    return TypeOps.asSimpleType(type);
  }

  @Override
  public int getSize(Object item) {
    // The item must implement `Measurable`. Any other object makes the cast throw.
    return ((Measurable) item).size();
  }

  @Override
  public CapturedTypeMarker asCapturedTypeUnwrapped(RigidTypeMarker type) {
    return TypeOps.asCapturedType(this, unwrapDefinitelyNotNull(type));
  }

  @Override
  public boolean isNotNullAny(RigidTypeMarker type) {
    // True only for the Any constructor when the type is not marked nullable.
    return TypeOps.isAnyConstructor(typeConstructor(type)) && !TypeOps.isMarkedNullableSimple(type);
  }

  @Override
  public boolean isNothingConstructor(TypeConstructorMarker constructor) {
    return TypeOps.isNothingConstructor(constructor);
  }

  @Override
  public boolean isFinalClassType(RigidTypeMarker type) {
    return TypeOps.isFinalClassConstructor(TypeOps.typeConstructor(type));
  }

  @Override
  public boolean isProjectionNotNull(CapturedTypeMarker type) {
    return TypeOps.isProjectionNotNull(type);
  }

  @Override
  public boolean hasFlexibleNullability(UnwrappedTypeValue type) {
    // For a flexible type like `String..String?`, the bounds differ in marked nullability, so this
    // is true. A simple type compares with itself and gives false.
    return TypeOps.isMarkedNullable(lowerBoundIfFlexible(type)) != TypeOps.isMarkedNullable(upperBoundIfFlexible(type));
  }

  @Override
  public boolean isAnyConstructor(TypeConstructorMarker constructor) {
    return TypeOps.isAnyConstructor(constructor);
  }

  @Override
  public TypeArgumentMarker getArgumentOrNull(RigidTypeMarker type, int index) {
    // Out-of-range indexes, negative ones included, return null instead of reaching `getArgument`.
    if (index >= 0 && index < TypeOps.argumentsCount(type)) {
      return TypeOps.getArgument(type, index);
    }
    return null;
  }

  @Override
  public TypeArgumentMarker getTypeArgument(TypeArgumentListMarker list, int index) {
    // Simple-type lists delegate to `getArgument` and `ArgumentList` indexes directly. Any other
    // list fails with a message naming its class.
    if (list instanceof SimpleTypeMarker) {
      return TypeOps.getArgument((TypeMarker) list, index);
    }
    if (list instanceof ArgumentList) {
      Object argument = ((ArgumentList) list).get(index);
      return (TypeArgumentMarker) argument;
    }
    StringBuilder builder = new StringBuilder("unknown type argument list type: ").append(list);
    Class listClass = list.getClass();
    ErrorReporting.failWith(builder, ClassRefs.FACTORY.classOf(listClass));
    return null;
  }

  @Override
  public SimpleTypeValue lowerBoundOf(FlexibleTypeValue type) {
    return TypeOps.lowerBound(type);
  }

  @Override
  public boolean isTypeVariableConstructor(TypeConstructorMarker constructor) {
    return TypeOps.isTypeVariableConstructor(constructor);
  }

  @Override
  public SimpleTypeValue upperBoundOf(FlexibleTypeValue type) {
    return TypeOps.upperBound(type);
  }

  @Override
  public TypeArgumentMarker getArgument(TypeMarker type, int index) {
    return TypeOps.getArgument(type, index);
  }

  @Override
  public SimpleTypeValue lowerBoundIfFlexible(TypeMarker type) {
    final FlexibleTypeValue value = TypeOps.asFlexibleType(type);
    if (value != null) {
      final SimpleTypeValue delegateType = TypeOps.lowerBound(value);
      if (delegateType != null) {
        return delegateType;
      }
    }
    return TypeOps.asSimpleType(type);
  }

  @Override
  public void setRetrieverSource(MediaMetadataRetriever mediaMetadataRetriever, Object o) {
    // Same contract as `setExtractorSource`: the value must be a `ByteBuffer`, which is exposed to
    // the retriever through `ByteBufferDataSource`.
    mediaMetadataRetriever.setDataSource(new ByteBufferDataSource((ByteBuffer) o));
  }

  @Override
  public UnwrappedTypeValue lowerType(CapturedTypeMarker type) {
    return TypeOps.lowerType(type);
  }

  @Override
  public boolean isFlexibleWithDifferentConstructors(TypeMarker type) {
    // Non-flexible types use the same simple type for both bounds and give false. A flexible type
    // gives true only when its two bounds are built on different constructors.
    return !Equality.areEqual(TypeOps.typeConstructor(lowerBoundIfFlexible(type)),
        TypeOps.typeConstructor(upperBoundIfFlexible(type)));
  }

  @Override
  public Collection supertypes(TypeConstructorMarker constructor) {
    return TypeOps.supertypes(constructor);
  }

  @Override
  public boolean isMarkedNullable(TypeMarker type) {
    return TypeOps.isMarkedNullable(type);
  }
}
