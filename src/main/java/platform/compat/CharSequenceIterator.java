/*
 * Adapts the first endIndex characters of a CharSequence to java.text.CharacterIterator, so code
 * written against that interface can walk any CharSequence. Every navigation method shares one
 * mutable index that starts at 0. Valid positions run from 0 to endIndex inclusive, and position
 * endIndex reads as DONE. The text is not copied, so it must stay unchanged while it is being
 * iterated.
 */
package platform.compat;

import java.text.CharacterIterator;

public final class CharSequenceIterator implements CharacterIterator {
    public final int endIndex;
    public final CharSequence text;

    /**
     * Current position; every method keeps it within 0..endIndex.
     */
    public int index;

    public CharSequenceIterator(int endIndex, CharSequence text) {
        super();

        this.text = text;
        this.endIndex = endIndex;
        this.index = 0;
    }

    @Override
    public Object clone() {
        try {
            // The copy is shallow: the clone shares the text but has its own index.
            return super.clone();
        } catch (CloneNotSupportedException exception) {
            throw new InternalError();
        }
    }

    @Override
    public char current() {
        return this.index == this.endIndex ? DONE : this.text.charAt(this.index);
    }

    @Override
    public char first() {
        this.index = 0;
        return this.current();
    }

    @Override
    public int getBeginIndex() {
        return 0;
    }

    @Override
    public int getEndIndex() {
        return this.endIndex;
    }

    @Override
    public int getIndex() {
        return this.index;
    }

    @Override
    public char last() {
        // With an empty range (endIndex 0), the index is left at 0 and DONE is returned, so
        // charAt(-1) is never read.
        if (this.endIndex != 0) {
            int index = this.endIndex - 1;
            this.index = index;
            return this.text.charAt(index);
        }

        this.index = this.endIndex;
        return DONE;
    }

    @Override
    public char next() {
        // Stepping forward from endIndex-1, or from endIndex itself, clamps the index back to
        // endIndex. Repeated calls then keep returning DONE.
        ++this.index;

        if (this.index < this.endIndex) {
            return this.text.charAt(index);
        }

        this.index = this.endIndex;
        return DONE;
    }

    @Override
    public char previous() {
        // At position 0 the index does not move and DONE is returned.
        if (this.index <= 0) {
            return DONE;
        }

        int index = this.index - 1;
        this.index = index;
        return this.text.charAt(index);
    }

    @Override
    public char setIndex(int index) {
        // endIndex itself is accepted; current() then gives DONE.
        if ((index > this.endIndex) || (index < 0)) {
            throw new IllegalArgumentException("invalid position");
        }

        this.index = index;
        return this.current();
    }
}
