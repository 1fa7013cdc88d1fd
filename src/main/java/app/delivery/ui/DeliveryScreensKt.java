package app.delivery.ui;

/**
 * Written new: the delivery screens' event type that app/events/LoadingState.java extends and
 * app/events/ActivationAppEvent.kt wraps. app/delivery/ui/DeliveryScreensKt.kt (out, see left-out.txt) has no
 * JvmName, so its facade would be DeliveryScreensKtKt and this name is free.
 */
public class DeliveryScreensKt {
}
