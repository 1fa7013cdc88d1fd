/*
 * Holds the JSON key names read for a fill: nm, c, o, fillEnabled, r and hd.
 */
package shape;

public abstract class FillKeys {
  public static final json.JsonReaderOptions NAMES = json.JsonReaderOptions.of("nm", "c", "o", "fillEnabled", "r", "hd");
}
