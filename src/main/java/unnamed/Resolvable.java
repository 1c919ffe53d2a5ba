/*
 * Reads a value from a ValueHolder or from one of two ValueState markers. A holder yields its
 * value; UNAVAILABLE yields null or an UnavailableException, and ERROR yields a ValueException.
 * Any other implementation reaches the unmatched-branch report.
 */
package unnamed;

public interface Resolvable {


	default Object getValue() throws ValueException {
		if (this instanceof ValueHolder) {
			return ((ValueHolder) this).value;
		} else if (equals(ValueState.UNAVAILABLE)) {
			return null;
		} else if (equals(ValueState.ERROR)) {
			throw new ValueException("getPosition", 27, false);
		} else {
			Unreachable.noWhenBranchMatched();
			return null;
		}
	}

	default Object getValueOrFail(
		String str) {
		try {
			if (this instanceof ValueHolder) {
				return ((ValueHolder) this).value;
			} else if (equals(ValueState.UNAVAILABLE)) {
				throw new UnavailableException(str.concat(" is currently unavailable"), null);
			} else if (equals(ValueState.ERROR)) {
				throw new ValueException(str, 27, false);
			} else {
				Unreachable.noWhenBranchMatched();
				return null;
			}
		} catch (Throwable throwable) {
			// Every failure, checked or not, is rethrown unchanged, so callers see the original
			// exception even though the method declares none.
			throw sneakyThrow(throwable);
		}
	}

	/**
	 * Rethrows the given throwable without declaring its checked type.
	 */
	@SuppressWarnings("unchecked")
	static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}


}
