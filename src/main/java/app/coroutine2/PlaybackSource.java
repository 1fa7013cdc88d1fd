/*
 * Subclasses k0_2 by forwarding position, title, live status and listener registration to the
 * wrapped TrackSource. The title passes through l20.d_2.h before it is returned.
 */
package app.coroutine2;

import app.queue.LiveTrackSource;
import app.queue.TrackSource;

import b30.l_2;

import java.util.regex.Pattern;

import l20.b0_2;
import l20.k0_2;

public final class PlaybackSource extends k0_2 {
   public final TrackSource source;

   public PlaybackSource(TrackSource source) {
      this.source = source;
   }

   @Override
   public final long a() {
      return this.source.getPosition();
   }

   @Override
   public final b0_2 b() {
      Pattern pattern = b0_2.d;
      return l20.d_2.h(this.source.getTitle());
   }

   @Override
   public final boolean c() {
      // Live status comes only from the runtime type: any LiveTrackSource, including a subclass,
      // gives true and every other source gives false.
      return this.source instanceof LiveTrackSource;
   }

   @Override
   public final void d(l_2 listener) {
      this.source.setListener(listener);
   }
}
