/*
 * Immutable pair of child indices, before and after, with equality, hashing and a readable string
 * over both fields.
 */
package xml.serial;

/**
 * Ordering constraint between the child at index "before" and the child at index "after"
 */
public final class XmlOrderConstraint {
	public final int before;
	public final int after;

	public XmlOrderConstraint(int before, int after) {
		this.before = before;
		this.after = after;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}

		if (!(o instanceof XmlOrderConstraint)) {
			return false;
		}

		XmlOrderConstraint that = (XmlOrderConstraint) o;

		if (this.before != that.before) {
			return false;
		}

		return this.after == that.after;
	}

	@Override
	public int hashCode() {
		// Integer.hashCode returns the value itself. For example, before 1 and after 2 give 1*31+2
		// = 33, while the swapped pair gives 2*31+1 = 63, so the order of the two indices matters.
		return Integer.hashCode(this.before) * 31 + Integer.hashCode(this.after);
	}

	@Override
	public String toString() {
		return "XmlOrderConstraint(before=" + this.before + ", after=" + this.after + ')';
	}
}
