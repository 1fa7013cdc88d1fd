/*
 * Keeps a mode number, fixed at construction and readable through the final public field.
 */
package app.processing;

/**
 * A processing mode by number (Modes holds modes 0, 1 and 2). Written new: the first commit names it and
 * holds it nowhere; its constructor is the one Modes calls, and it keeps the number.
 */
public final class BadgeType {
    public final int mode;

    public BadgeType(int mode) {
        this.mode = mode;
    }
}
