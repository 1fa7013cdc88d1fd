/*
 * Singleton marker whose equals accepts any TransparentMarker. Its hash code is constant and its
 * string form is TRANSPARENT.
 */
package xml.serial;

public final class TransparentMarker extends gu.r0_2 {

	public static final TransparentMarker INSTANCE = new TransparentMarker();

	@Override
	public boolean equals(Object o) {
		return this == o || o instanceof TransparentMarker;
	}

	@Override
	public int hashCode() {
		return -618808016;
	}

	@Override
	public String toString() {
		return "TRANSPARENT";
	}
}
