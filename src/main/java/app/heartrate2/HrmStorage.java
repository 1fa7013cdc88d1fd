package app.heartrate2;

import android.content.Context;

import app.settings3.LazyProvider;

public final class HrmStorage {
    public final ax.q deferredValue;

    public final Context context;

    public HrmStorage(Context context) {
        this.context = context;
        // context is assigned first, so the provider handed this never sees it unset.
        this.deferredValue = sx.b_2.F(new LazyProvider(25, this));
    }
}
