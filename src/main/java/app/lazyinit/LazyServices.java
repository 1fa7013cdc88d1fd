package app.lazyinit;

import android.content.Context;

import app.compose.state.StateFactory;
import app.permission.dialog.ContextProvider;

import ax.q;

/**
 * Two services created lazily on first access, not when this object is constructed.
 */
public final class LazyServices {
   public final q storage$delegate;
   public final q network$delegate;

   public LazyServices(Context context) {
      this.storage$delegate = sx.b_2.F(new ContextProvider(context, 10));
      this.network$delegate = sx.b_2.F(new StateFactory(2));
   }
}
