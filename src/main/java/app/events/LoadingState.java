/*
 * Two shared loading states, loading and loaded, typed as DeliveryScreensKt values.
 */
package app.events;

import app.delivery.ui.DeliveryScreensKt;

public final class LoadingState extends DeliveryScreensKt {
    public static final LoadingState loading = new LoadingState();
    public static final LoadingState loaded = new LoadingState();
}
