/*
 * Immutable analytics event carrying one connection flag. equals and hashCode both rest on that
 * flag alone, and toJson turns it into a status word.
 */
package analytics;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConsoleConnectionEvent implements AnalyticsEvent {
   public final boolean connected;

   public ConsoleConnectionEvent(boolean connected) {
      this.connected = connected;
   }

   @Override
   public final boolean equals(Object other) {
      // Returns true for the same instance or another ConsoleConnectionEvent with the same flag.
      // Any other object, null included, returns false.
      label19: {
         if(this != other) {
            if(other instanceof ConsoleConnectionEvent) {
               ConsoleConnectionEvent event = (ConsoleConnectionEvent)other;
               if(this.connected == event.connected) {
                  break label19;
               }
            }

            return false;
         }
      }

      return true;
   }

   @Override
   public final String getName() {
      return "Console Connection";
   }

   @Override
   public final int hashCode() {
      // Matches equals: equal flags give equal hashes.
      return Boolean.hashCode(this.connected);
   }

   @Override
   public final String toString() {
      return "ConsoleConnectionAnalyticsEvent(connected=" + this.connected + ")";
   }

   @Override
   public final JSONObject toJson() throws JSONException {
      JSONObject json = new JSONObject();
      String status;
      // true is written as "connect" and false as "disconnect" under the single connectionStatus
      // key.
      if(this.connected) {
         status = "connect";
      } else {
         status = "disconnect";
      }

      json.put("connectionStatus", status);
      return json;
   }
}
