/*
 * Captures every argument for one FieldFilter.show call and replays them whenever it is invoked
 * with a composer, returning Unit. The second argument to invoke is ignored; the stored flags and
 * duration fill show's last two parameters instead. Because all fields are final, each invocation
 * draws with the same values.
 */
package app.screens.transition;

import app.runtime.Composer;
import app.runtime.ComposerUtils;

import core.Unit;

import components.FieldFilter;

import functions.Function0;
import functions.Function2;

public final class ScreenTransitionAction implements Function2 {
   public final String name;
   public final String path;
   public final String tag;
   public final String key;
   public final String label;
   public final int width;
   public final int height;
   public final Function0 onStart;
   public final Function0 onEnd;
   public final int flags;
   public final int duration;

   public ScreenTransitionAction(String name, String path, String tag, String key, String label, int width, int height, Function0 onStart, Function0 onEnd, int flags, int duration) {
      this.name = name;
      this.path = path;
      this.tag = tag;
      this.key = key;
      this.label = label;
      this.width = width;
      this.height = height;
      this.onStart = onStart;
      this.onEnd = onEnd;
      this.flags = flags;
      this.duration = duration;
   }

   @Override
   public final Object invoke(Object composerObject, Object changedObject) {
      Composer composer = (Composer)composerObject;
      // Sets the low bit of the stored flags before key, e.g. flags 4 becomes 5, while flags 5
      // stays 5.
      int changed = ComposerUtils.key(this.flags | 1);
      // The stored duration goes into show's final parameter, named defaults here.
      int defaults = this.duration;
      FieldFilter.show(this.name, this.path, this.tag, this.key, this.label, this.width, this.height, this.onStart, this.onEnd, composer, changed, defaults);
      return Unit.INSTANCE;
   }
}
