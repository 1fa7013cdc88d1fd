package app.adapters;

/**
 * Selection2 with no members of its own added.
 */
public interface FieldSpecExt extends Selection2 {
}
