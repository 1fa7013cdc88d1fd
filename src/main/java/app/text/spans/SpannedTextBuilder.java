/*
 * Collects plain text in a StringBuilder and keeps spans apart from it as SpanRange entries on a
 * deque used as a stack. Appending a Spanned copies its spans, shifted by the current text length,
 * before the text itself is appended. subSequence rebuilds a SpannableStringBuilder that holds the
 * spans overlapping the requested window, clipped to it and applied oldest first. toString returns
 * only the plain text.
 */
package app.text.spans;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class SpannedTextBuilder implements Appendable, CharSequence {
    /**
     * push adds at the head, so the newest span comes first. Iterating descending or reversing a
     * copy gives insertion order.
     */
    public final ArrayDeque spans;
    public final StringBuilder text;

    public SpannedTextBuilder() {
        ArrayDeque spanStack = new ArrayDeque(8);
        this.spans = spanStack;
        CharSequence initial = "";
        StringBuilder builder = new StringBuilder(initial);
        this.text = builder;
        this.addSpansFrom(0, initial);
    }

    // Records the given span (or each element of an array of spans, recursively) with flags 33,
    // which is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
    public static void setSpans(SpannedTextBuilder builder, Object spans, int start, int end) {
        if (spans != null) {
            if (spans.getClass().isArray()) {
                Object[] spanArray = (Object[]) spans;
                for (Object span : spanArray) {
                    setSpans(builder, span, start, end);
                }
            } else {
                // Any array element that is itself an array is expanded by the recursive call
                // above, so nested arrays are flattened.
                builder.spans.push(new SpanRange(spans, start, end, 33));
            }
        }
    }

    @Override
    public final char charAt(int index) {
        return this.text.charAt(index);
    }

    @Override
    public final int length() {
        return this.text.length();
    }

    @Override
    public final CharSequence subSequence(int start, int end) {
        StringBuilder text = this.text;
        int length = text.length();
        List ranges;
        // For an invalid or empty window no spans are collected. The StringBuilder.subSequence
        // call below then throws for bad bounds and returns an empty sequence when start equals
        // end.
        if (end <= start || start < 0 || end > length) {
            ranges = Collections.EMPTY_LIST;
        } else {
            ArrayDeque spans = this.spans;
            if (start == 0 && length == end) {
                // Covers the whole text, so every span is kept, and reversing the head-first copy
                // restores oldest-first order.
                ArrayList copy = new ArrayList(spans);
                Collections.reverse(copy);
                ranges = Collections.unmodifiableList(copy);
            } else {
                ArrayList matching = new ArrayList(0);
                Iterator iterator = spans.descendingIterator();

                while (iterator.hasNext()) {
                    SpanRange range = (SpanRange) iterator.next();
                    // Keeps spans that start inside the range, end inside it, or cover it completely.
                    if (range.start < start || range.start >= end) {
                        int rangeEnd = range.end;
                        // For window 5 to 10: span 2..7 is kept because it ends inside, and 2..12
                        // is kept because it covers the window. Span 10..12 is dropped because it
                        // starts at the end, and 2..5 is dropped because it ends at the start.
                        if ((rangeEnd > end || rangeEnd <= start) && (range.start >= start || rangeEnd <= end)) {
                            continue;
                        }
                    }

                    matching.add(range);
                }

                ranges = Collections.unmodifiableList(matching);
            }
        }

        if (ranges.isEmpty()) {
            // Without any spans the result is the plain StringBuilder slice, not a Spanned.
            return text.subSequence(start, end);
        }

        SpannableStringBuilder builder = new SpannableStringBuilder(text.subSequence(start, end));
        int builderLength = builder.length();
        Iterator rangeIterator = ranges.iterator();

        while (rangeIterator.hasNext()) {
            SpanRange range = (SpanRange) rangeIterator.next();
            // Shifts each span into the window's coordinates and clips it. Example: span 2..7 in
            // window 5..10 becomes max(0,-3)=0 to min(5,2)=2.
            int spanStart = Math.max(0, range.start - start);
            int spanEnd = Math.min(builderLength, range.end - start);
            builder.setSpan(range.span, spanStart, spanEnd, range.flags);
        }

        return builder;
    }

    @Override
    public final String toString() {
        String result = this.text.toString();
        return result;
    }

    public final void addSpansFrom(int offset, CharSequence sequence) {
        if (sequence instanceof Spanned) {
            Spanned spanned = (Spanned) sequence;
            // Spans of a RichTextBuilder are pushed last to first and all others first to last.
            // Because push prepends and later reads reverse the order, a RichTextBuilder's spans
            // end up in reversed array order.
            boolean reverse = spanned instanceof RichTextBuilder;
            int length = spanned.length();
            Object[] found = spanned.getSpans(0, length, Object.class);
            // A null array from getSpans is treated as no spans.
            length = found != null ? found.length : 0;
            if (length > 0) {
                ArrayDeque stack = this.spans;
                int index;
                Object span;
                if (reverse) {
                    for (index = length - 1; index >= 0; --index) {
                        span = found[index];
                        // offset moves the span to its place in this text. For example, a 0..3
                        // span appended at length 4 is recorded as 4..7.
                        int spanStart = spanned.getSpanStart(span) + offset;
                        int spanEnd = spanned.getSpanEnd(span) + offset;
                        int flags = spanned.getSpanFlags(span);
                        SpanRange range = new SpanRange(span, spanStart, spanEnd, flags);
                        stack.push(range);
                    }
                } else {
                    for (index = 0; index < length; ++index) {
                        span = found[index];
                        int spanStart = spanned.getSpanStart(span) + offset;
                        int spanEnd = spanned.getSpanEnd(span) + offset;
                        int flags = spanned.getSpanFlags(span);
                        SpanRange range = new SpanRange(span, spanStart, spanEnd, flags);
                        stack.push(range);
                    }
                }
            }
        }

    }

    public final void appendChar(char c) {
        // Appends a single char and records no spans.
        this.text.append(c);
    }

    @Override
    public final Appendable append(char c) {
        this.text.append(c);
        return this;
    }

    @Override
    public final Appendable append(CharSequence sequence) {
        StringBuilder text = this.text;
        int length = text.length();
        // Takes the length before appending, so copied spans start where the new text will begin.
        this.addSpansFrom(length, sequence);
        text.append(sequence);
        return this;
    }

    @Override
    public final Appendable append(CharSequence sequence, int start, int end) {
        // Cuts the part first, so its spans are measured from the part's own start before being
        // offset.
        CharSequence part = sequence.subSequence(start, end);
        StringBuilder text = this.text;
        int length = text.length();
        this.addSpansFrom(length, part);
        text.append(part);
        return this;
    }
}
