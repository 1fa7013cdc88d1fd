package app.console4;

/**
 * A section ordered by its index.
 */
public abstract class SectionItem {
    public abstract int getIndex();
}
