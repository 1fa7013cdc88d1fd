/*
 * Wraps a list of JSON items as a JsonValue whose toString shows only the count, e.g. three items
 * give "List (3)".
 */
package app.json;

import java.util.ArrayList;

public final class JsonArray extends JsonValue {
   public final ArrayList items;

   public JsonArray(ArrayList items) {
      this.items = items;
   }

   @Override
   public final String toString() {
      return "List (" + this.items.size() + ')';
   }
}
