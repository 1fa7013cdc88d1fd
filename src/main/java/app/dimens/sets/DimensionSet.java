/*
 * Five shared constants of one ResultBase subclass. The class adds no fields of its own, so the
 * constants differ only by reference.
 */
package app.dimens.sets;

public final class DimensionSet extends ResultBase {
   public static final DimensionSet first = new DimensionSet();
   public static final DimensionSet second = new DimensionSet();
   public static final DimensionSet third = new DimensionSet();
   public static final DimensionSet fourth = new DimensionSet();
   public static final DimensionSet fifth = new DimensionSet();
}
