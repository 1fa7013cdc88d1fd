/*
 * Singleton marker whose equals accepts any TagMarker. Its hash code is constant and its string
 * form is TAG.
 */
package xml.serial;

public final class TagMarker extends gu.r0_2 {

	public static final TagMarker INSTANCE = new TagMarker();

	@Override
	public String toString() {
		return "TAG";
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}

		return o instanceof TagMarker;
	}

	@Override
	public int hashCode() {
		return -125702792;
	}
}
