/*
 * Holds a JSON object's entries in insertion order as a JsonValue. It also keeps a mutable lastKey
 * that starts as null and is the only part toString includes.
 */
package app.json;

import text.BuilderUtil;

import java.util.LinkedHashMap;

public final class JsonObject extends JsonValue {
   public final LinkedHashMap entries;
   public String lastKey;

   public JsonObject(LinkedHashMap entries) {
      this.entries = entries;
      this.lastKey = null;
   }

   @Override
   public final String toString() {
      return BuilderUtil.appendAndBuild(new StringBuilder("Map ("), this.lastKey, ')');
   }
}
