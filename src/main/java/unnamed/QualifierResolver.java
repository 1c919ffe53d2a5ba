/*
 * Reads nullability from annotations: javax.annotation.Nonnull means not null and
 * javax.annotation.CheckForNull nullable. An annotation whose class is annotated with
 * javax.annotation.meta.TypeQualifierNickname and one of those two is a nickname of it; the
 * JSR-305 settings give report levels per annotation name.
 */
package unnamed;

public final class QualifierResolver {
	public static final QualifiedName NOT_NULL = new QualifiedName("javax.annotation.Nonnull");
	public static final QualifiedName NULLABLE = new QualifiedName("javax.annotation.CheckForNull");
	public static final QualifiedName NICKNAME = new QualifiedName("javax.annotation.meta.TypeQualifierNickname");
	public final JavaSettingsState javaState;

	public QualifierResolver(JavaSettingsState javaState) {
		this.javaState = javaState;
	}

	public static QualifiedName nameOf(Object annotation) {
		return ((LazyJavaAnnotation) annotation).source.name;
	}

	public QualifierWithMigration nullabilityQualifier(Object annotation, boolean forWarning) {
		QualifiedName name = nameOf(annotation);
		NullabilityKind kind = NOT_NULL.equals(name) ? NullabilityKind.NOT_NULL : NULLABLE.equals(name) ? NullabilityKind.NULLABLE : null;
		return kind != null ? new QualifierWithMigration(kind, forWarning) : null;
	}

	// The nullability annotation that a nickname stands for, or null.
	public Object resolveNickname(Object annotation) {
		LazyJavaAnnotation nickname = (LazyJavaAnnotation) annotation;
		boolean marked = false;
		Object found = null;
		for (JavaAnnotationSource meta : nickname.source.classAnnotations) {
			if (NICKNAME.equals(meta.name)) {
				marked = true;
			} else if (NOT_NULL.equals(meta.name) || NULLABLE.equals(meta.name)) {
				found = new LazyJavaAnnotation(nickname.context, meta, nickname.forWarning);
			}
		}
		return marked ? found : null;
	}

	public ReportLevel reportLevel(Object annotation) {
		return javaState.jsr305.byAnnotation.get(nameOf(annotation));
	}
}
