/*
 * Runs three jobs of the library on input that it makes, and prints what each returns:
 * approximating a captured type, enhancing the nullability of one Java method, and building a
 * type message whose bytes are parsed back.
 */
package example;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.*;

public final class Example {

	public static void main(String[] args) throws IOException {
		// Inv<Captured(out Number)> lies between Nothing and Inv<out Number>.
		TypeParameter t = new TypeParameter("T", Variance.INVARIANT);
		ClassDeclaration inv = new ClassDeclaration("example.Inv", List.of(t), List.of(), false);
		ClassDeclaration number = new ClassDeclaration("kotlin.Number", List.of(), List.of(), false);
		LegacyCapturedType captured = new LegacyCapturedType(new TypeProjectionImpl(new SimpleTypeValue(number.constructor, List.of(), false),
				Variance.OUT_VARIANCE), false, CaptureStatusKind.FOR_SUBTYPING);
		SimpleTypeValue type = new SimpleTypeValue(inv.constructor, List.of(new TypeProjectionImpl(captured)), false);
		TypePair pair = TypeApproximator.approximate(type);
		System.out.println("approximate(" + type + ") = " + pair.lower + " .. " + pair.upper);

		// A Java method String find(@Nonnull String key, String fallback) annotated @CheckForNull: its return
		// type becomes nullable, its first parameter not-null, and the unannotated one stays flexible.
		ClassDeclaration string = new ClassDeclaration("java.lang.String", List.of(), List.of(), true);
		ClassDeclaration owner = new ClassDeclaration("example.Owner", List.of(), List.of(), false);
		TypeValue flexible = new FlexibleTypeValue(new SimpleTypeValue(string.constructor, List.of(), false),
				new SimpleTypeValue(string.constructor, List.of(), true));
		List<ValueParameter> parameters = List.of(new ValueParameter(0, flexible, annotations("javax.annotation.Nonnull")),
				new ValueParameter(1, flexible, annotations()));
		JavaMethodMember find = new JavaMethodMember("find", owner, parameters, flexible, annotations("javax.annotation.CheckForNull"));
		ResolverContext context = new ResolverContext(new ResolverComponents(new JavaSettingsState(
				new ReportLevelSettings(ReportLevel.STRICT, Map.of()), annotationPackage -> ReportLevel.WARN)), null);
		CallableMember enhanced = (CallableMember) TypeSystemHost.getInstance().convertDeclarations(context, List.of(find)).get(0);
		System.out.println("enhanced find(" + enhanced.valueParameters.get(0).type + ", " + enhanced.valueParameters.get(1).type
				+ "): " + enhanced.returnType);

		// A message with a list and a nested message, written in the wire format and parsed back.
		TypeBuilder nested = TypeBuilder.create();
		nested.count = 7;
		nested.bitField = 0x10;
		TypeBuilder builder = TypeBuilder.create();
		builder.items = new ArrayList<>(List.of(1, 2, 3));
		builder.mode = 4;
		builder.primary = nested.buildPartial();
		builder.bitField = 0x1 | 0x4 | 0x8;
		TypeMessage message = (TypeMessage) builder.build();
		ByteString.Output bytes = ByteString.newOutput();
		CodedOutputStream out = CodedOutputStream.newInstance(bytes);
		for (Object item : message.items) {
			out.writeInt32(1, (Integer) item);
		}
		out.writeInt32(3, message.mode);
		out.writeBytes(4, ByteString.copyFrom(new byte[] {5 << 3, (byte) message.primary.count}));
		out.flush();
		TypeBuilder parsed = TypeBuilder.create();
		parsed.mergeFrom(bytes.toByteString().newCodedInput(), new ExtensionRegistry());
		TypeMessage back = parsed.buildPartial();
		System.out.println("parsed message: items=" + back.items + " mode=" + back.mode + " primary.count=" + back.primary.count
				+ " bits=0x" + Integer.toHexString(back.bitField));
	}

	static AnnotationSet annotations(String... names) {
		List<Object> annotations = new ArrayList<>();
		for (String name : names) {
			annotations.add(new LazyJavaAnnotation(null, new JavaAnnotationSource(name), false));
		}
		return new AnnotationList(annotations, 0);
	}
}
