/*
 * A one-argument callback that reads items at the given index and returns null; all nine branches
 * of the variant switch do the same thing.
 */
package app.companion;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ListItemAccessor implements Function1 {
   public final int variant;
   public final List items;

   public ListItemAccessor(List items, int variant) {
      this.variant = variant;
      this.items = items;
   }

   @Override
   public final Object invoke(Object index) {
      switch(this.variant) {
      case 0:
         // The read result is discarded, so the only effect is that an index outside 0 to size
         // minus one throws IndexOutOfBoundsException, and a non-Number argument throws
         // ClassCastException.
         this.items.get(((Number)index).intValue());
         return null;
      case 1:
         this.items.get(((Number)index).intValue());
         return null;
      case 2:
         this.items.get(((Number)index).intValue());
         return null;
      case 3:
         this.items.get(((Number)index).intValue());
         return null;
      case 4:
         this.items.get(((Number)index).intValue());
         return null;
      case 5:
         this.items.get(((Number)index).intValue());
         return null;
      case 6:
         this.items.get(((Number)index).intValue());
         return null;
      case 7:
         this.items.get(((Number)index).intValue());
         return null;
      default:
         this.items.get(((Number)index).intValue());
         return null;
      }
   }
}
