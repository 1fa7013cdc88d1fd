/*
 * Describes the survey summary screen through a single shared instance with fixed ResultItem
 * answers: id 182, a light theme, a transparent status bar style with dark icons, a bottom bar and
 * no top bar. The static block sets the instance and its two fields once, when the class loads,
 * and hasBottomBar and getBackgroundStyle read them back.
 */
package app.routes.survey;

import android.os.Bundle;

import app.filter.ResultItem;
import app.filter.ThemeMode;

import theme.BackgroundStyle;
import theme.BackgroundStyle;

import util.LaunchMode;

public final class SurveySummaryRoute implements ResultItem {
    public static final SurveySummaryRoute INSTANCE;
    public static final BackgroundStyle statusBarStyle;
    public static final boolean showBottomBar;

    static {
        INSTANCE = new SurveySummaryRoute();
        statusBarStyle = BackgroundStyle.TRANSPARENT_DARK_ICONS;
        showBottomBar = true;
    }

    @Override // app.filter.ResultItem
    public final Integer getId() {
        // The id is fixed at 182 and is never null, unlike the completed-workouts route.
        return 182;
    }

    @Override // app.filter.ResultItem
    public final String getName() {
        return "surveySummary";
    }

    @Override // app.filter.ResultItem
    public final String getVersion() {
        return "1";
    }

    @Override // app.filter.ResultItem
    public final String getTitle(Bundle bundle) {
        return null;
    }

    /**
     * The bottom bar is shown, while hasTopBar below reports false, so only the lower bar appears.
     */
    @Override // app.filter.ResultItem
    public final boolean hasBottomBar() {
        return showBottomBar;
    }

    public final boolean isDialog() {
        return false;
    }

    @Override // app.filter.ResultItem
    public final BackgroundStyle getBackgroundStyle() {
        return statusBarStyle;
    }

    @Override // app.filter.ResultItem
    public final LaunchMode getLaunchMode() {
        return LaunchMode.DEFAULT;
    }

    @Override // app.filter.ResultItem
    public final boolean isFullScreen() {
        return false;
    }

    @Override // app.filter.ResultItem
    public final boolean isModal() {
        return false;
    }

    @Override // app.filter.ResultItem
    public final ThemeMode getThemeMode() {
        return ThemeMode.LIGHT;
    }

    @Override // app.filter.ResultItem
    public final boolean hasTopBar() {
        return false;
    }

    @Override // app.filter.ResultItem
    public final String getSubtitle(Bundle bundle) {
        return null;
    }

    @Override // app.filter.ResultItem
    public final String getRoute() {
        // The path is fixed and has no placeholders, so navigating here needs no arguments.
        return "/surveySummary";
    }
}
