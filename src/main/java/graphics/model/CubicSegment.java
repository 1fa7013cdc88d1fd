package graphics.model;

import android.graphics.PointF;

/**
 One cubic segment of a curve: two control points and the end vertex.
 */
public final class CubicSegment {
	public final PointF control1, control2, vertex;

	public CubicSegment() {
		// The no-argument form allocates three fresh points at the origin, so fields are never
		// null.
		control1 = new PointF();
		control2 = new PointF();
		vertex = new PointF();
	} /*CubicSegment*/

	/**
	 * Points are stored as given, not copied; later changes to the caller's points show through
	 * here.
	 */
	public CubicSegment(PointF control1, PointF control2, PointF vertex) {
		this.control1 = control1;
		this.control2 = control2;
		this.vertex = vertex;
	} /*CubicSegment*/

	@Override
	public String toString() {
		// Vertex prints first although it is declared last, each coordinate to two decimals.
		return String.format
			(
				"v=%.2f,%.2f cp1=%.2f,%.2f cp2=%.2f,%.2f",
				vertex.x, vertex.y,
				control1.x, control1.y,
				control2.x, control2.y
			);
	} /*toString*/

} /*CubicSegment*/
