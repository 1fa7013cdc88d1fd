package graphics.model;

/** Written new (the first commit holds no such class): the object whose segments a SegmentVisitor visits. */
public interface DrillInfoCompanion {
}
