/*
 * Fixed ResultItem singleton describing the delivery-update screen: route "/deliveryUpdate", name
 * "Delivery Update", version "1", light theme and a white background. Every boolean method returns
 * false. The id, title and subtitle are all null, so no result depends on the Bundle passed in.
 */
package app.notify;

import android.os.Bundle;

import app.filter.ResultItem;
import app.filter.ThemeMode;

import theme.ColorScheme;
import theme.BackgroundStyle;

import util.LaunchMode;

public final class DeliveryUpdateNotification implements ResultItem {
    public static final DeliveryUpdateNotification INSTANCE = new DeliveryUpdateNotification();
    /**
     * Static background shared by all callers and returned by getBackgroundStyle.
     */
    public static final ColorScheme color = BackgroundStyle.WHITE;

    @Override
    public final Integer getId() {
        // Returns null, so unboxing the result to an int would throw NullPointerException.
        return null;
    }

    @Override
    public final String getName() {
        return "Delivery Update";
    }

    @Override
    public final String getVersion() {
        return "1";
    }

    @Override
    public final String getTitle(Bundle bundle) {
        return null;
    }

    @Override
    public final boolean isFullScreen() {
        return false;
    }

    @Override
    public final boolean isModal() {
        return false;
    }

    @Override
    public final BackgroundStyle getBackgroundStyle() {
        return color;
    }

    @Override
    public final LaunchMode getLaunchMode() {
        return LaunchMode.DEFAULT;
    }

    public final boolean hidesBottomBar() {
        return false;
    }

    @Override
    public final boolean keepScreenOn() {
        return false;
    }

    @Override
    public final ThemeMode getThemeMode() {
        return ThemeMode.LIGHT;
    }

    public final boolean isSecure() {
        return false;
    }

    @Override
    public final String getSubtitle(Bundle bundle) {
        return null;
    }

    @Override
    public final String getRoute() {
        return "/deliveryUpdate";
    }
}
