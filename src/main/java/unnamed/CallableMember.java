/*
 * A member: a method or a property, with its owner, kind (0 a declaration, 2 a fake override: an
 * inherited member copied into a class, whose original is the inherited one), value parameters,
 * extension receiver, return type, annotations, overridden members and user data.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

public abstract class CallableMember implements CallableElement, AnnotatedMember, Cloneable {
	public final String name;
	public final DeclarationOwner owner;
	public int kind;
	public CallableMember original;
	public List<CallableMember> overridden = new ArrayList<>();
	public ReceiverParameter extensionReceiver;
	public List<ValueParameter> valueParameters;
	public TypeValue returnType;
	public AnnotationSet annotations;
	public Map<Object, Object> userData = new HashMap<>();

	protected CallableMember(String name, DeclarationOwner owner, List<ValueParameter> valueParameters, TypeValue returnType,
			AnnotationSet annotations) {
		this.name = name;
		this.owner = owner;
		this.valueParameters = valueParameters;
		this.returnType = returnType;
		this.annotations = annotations;
	}

	public int getKind() {
		return kind;
	}

	// A member that is no copy is its own original.
	public CallableMember getOriginal() {
		return original != null ? original : this;
	}

	public Collection getOverridden() {
		return overridden;
	}

	public ReceiverParameter getExtensionReceiver() {
		return extensionReceiver;
	}

	public TypeValue getReturnType() {
		return returnType;
	}

	public DeclarationOwner getContainingDeclaration() {
		return owner;
	}

	@Override
	public List getValueParameters() {
		return valueParameters;
	}

	@Override
	public AnnotationSet getAnnotations() {
		return annotations;
	}

	@Override
	public Object getUserData(Object key) {
		return userData.get(key);
	}

	// Parameter types come in the order of the value parameters.
	public CallableMember enhance(TypeValue receiverType, List parameterTypes, TypeValue returnType, Pair pair) {
		CallableMember copy;
		try {
			copy = (CallableMember) clone();
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
		if (receiverType != null) {
			copy.extensionReceiver = new ReceiverParameter(receiverType);
		}
		copy.valueParameters = new ArrayList<>();
		for (int i = 0; i < valueParameters.size(); i++) {
			ValueParameter parameter = valueParameters.get(i);
			ValueParameter enhanced = new ValueParameter(parameter.index, (TypeValue) parameterTypes.get(i), parameter.annotations);
			enhanced.varargElementType = parameter.varargElementType;
			copy.valueParameters.add(enhanced);
		}
		copy.returnType = returnType;
		copy.userData = new HashMap<>(userData);
		if (pair != null) {
			copy.userData.put(pair.getFirst(), pair.getSecond());
		}
		return copy;
	}
}
