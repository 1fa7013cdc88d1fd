/*
 * An immutable record of a span object with its start offset, end offset and Spanned flags.
 */
package app.text.spans;

public final class SpanRange {
    public final Object span;
    public final int start;
    public final int end;
    public final int flags;

    public SpanRange(Object span, int start, int end, int flags) {
        this.span = span;
        this.start = start;
        this.end = end;
        this.flags = flags;
    }
}
