/*
 * A member's extension receiver: its type.
 */
package unnamed;

public class ReceiverParameter {
	public final TypeValue type;

	public ReceiverParameter(TypeValue type) {
		this.type = type;
	}

	public TypeValue getType() {
		return type;
	}
}
