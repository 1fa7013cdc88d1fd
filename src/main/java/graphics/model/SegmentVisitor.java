/*
 * Contract that takes source and destination DrillInfoCompanion objects with a source kind and
 * segment list, and draws onto an ArgumentHolder.
 */
package graphics.model;

import java.util.ArrayList;

import app.annotation.ArgumentHolder;

public interface SegmentVisitor {

	public void visitSegment
	  (
		DrillInfoCompanion sourceobj,
		int sourcekind,
		ArrayList segments,
		DrillInfoCompanion destobj
	  );
	public void drawTo
	  (
		ArgumentHolder g
	  );

} /*SegmentVisitor*/
