/*
 * Singleton screen descriptor for the activation-code route whose getters all return constants: no
 * numeric id, light background and theme mode, no bottom bar, no login, default launch mode,
 * version "1", not modal, screen not kept awake, toolbar shown.
 */
package activation;

import android.os.Bundle;

import app.filter.ResultItem;
import app.filter.ThemeMode;

import theme.BackgroundStyle;
import theme.Theme;

import util.LaunchMode;

public final class ActivationCodeFeature implements ResultItem {
    public static final ActivationCodeFeature INSTANCE = new ActivationCodeFeature();
    public static final Theme theme = BackgroundStyle.LIGHT;

    public final Integer getId() {
        return null;
    }

    public final String getName() {
        return "ActivationCode";
    }

    public final String getRoute() {
        return "/activationCode";
    }

    public final BackgroundStyle getBackgroundStyle() {
        // theme is final and holds BackgroundStyle.LIGHT, so this downcast from Theme cannot fail.
        return (BackgroundStyle) theme;
    }

    public final boolean hasBottomBar() {
        return false;
    }

    public final boolean requiresLogin() {
        return false;
    }

    public final LaunchMode getLaunchMode() {
        return LaunchMode.DEFAULT;
    }

    /**
     * Title and subtitle are null for any bundle, including null.
     */
    public final String getTitle(Bundle bundle) {
        return null;
    }

    public final String getSubtitle(Bundle bundle) {
        return null;
    }

    public final boolean isModal() {
        return false;
    }

    public final boolean keepScreenOn() {
        return false;
    }

    public final ThemeMode getThemeMode() {
        return ThemeMode.LIGHT;
    }

    public final String getVersion() {
        return "1";
    }

    public final boolean hidesToolbar() {
        return false;
    }
}
