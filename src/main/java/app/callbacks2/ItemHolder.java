/*
 * Immutable wrapper carrying one RemoteNavigator as its payload.
 */
package app.callbacks2;

import app.console3.RemoteNavigator;

public final class ItemHolder {
   public final RemoteNavigator payload;

   public ItemHolder(RemoteNavigator payload) {
      this.payload = payload;
   }
}
