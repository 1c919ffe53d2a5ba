/* This project's handle on a protobuf CodedInputStream, the reader that messages are parsed from. */
package unnamed;

import com.google.protobuf.CodedInputStream;

public final class CodedInput {
	public final CodedInputStream input;

	public CodedInput(CodedInputStream input) {
		this.input = input;
	}
}
