/*
 * Holds the JSON key names read for a shape group: nm, hd and it.
 */
package shape;

public abstract class ShapeKeys {
  public static final json.JsonReaderOptions NAMES = json.JsonReaderOptions.of("nm", "hd", "it");
}
