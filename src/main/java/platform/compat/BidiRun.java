/*
 * Immutable value for one run of text, given by a start and an end offset and whether the run
 * reads right to left. Equality and hashing both cover all three fields.
 */
package platform.compat;

public final class BidiRun {
    public final boolean isRtl;

    public final int end;
    public final int start;

    public BidiRun(int start, int end, boolean isRtl) {
        super();

        this.start = start;
        this.end = end;
        this.isRtl = isRtl;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BidiRun)) return false;

        BidiRun bidiRun = (BidiRun) o;

        if (this.start != bidiRun.start) return false;
        if (this.end != bidiRun.end) return false;

        return this.isRtl == bidiRun.isRtl;
    }

    @Override
    public int hashCode() {
        // Folds start, end and direction together with the multiplier 31. Runs that differ only in
        // direction are equal in neither equals nor, in general, the hash.
        int result = Integer.hashCode(this.start);

        result = 31 * result + Integer.hashCode(this.end);

        return 31 * result + Boolean.hashCode(this.isRtl);
    }

    @Override
    public String toString() {
        return "BidiRun(start=" + this.start + ", end=" + this.end + ", isRtl=" + this.isRtl + ')';
    }
}
