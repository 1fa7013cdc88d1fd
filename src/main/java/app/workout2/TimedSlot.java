/*
 * Session event bundling a session payload, its upload result, a position and a selected flag. All
 * four fields are final and set once by the constructor without null checks.
 */
package app.workout2;

import app.events.SessionEvent;

public final class TimedSlot extends SessionEvent {
   public final CreateSessionPayload payload;
   public final SessionUploadResult uploadResult;
   public final int position;
   public final boolean selected;

   public TimedSlot(CreateSessionPayload payload, SessionUploadResult uploadResult, int position, boolean selected) {
      this.payload = payload;
      this.uploadResult = uploadResult;
      this.position = position;
      this.selected = selected;
   }
}
