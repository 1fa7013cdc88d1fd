/*
 * Describes one screen destination through a single shared instance that answers every ResultItem
 * query with fixed values, so callers can read its route, name, bars, style and theme without
 * building anything. The static block sets the instance and three fields once, when the class
 * loads. hasBottomBar, hasTopBar and getBackgroundStyle read those fields, and the other methods
 * return literals directly.
 */
package app.calendar;

import android.os.Bundle;

import app.filter.ResultItem;
import app.filter.ThemeMode;

import theme.BackgroundStyle;
import theme.BackgroundStyle;

import util.LaunchMode;

public final class CompletedWorkoutsRoute implements ResultItem {
    public static final CompletedWorkoutsRoute INSTANCE;
    /**
     * getBackgroundStyle reads this field, which the static block sets once to the light variant.
     */
    public static final BackgroundStyle statusBarStyle;
    public static final boolean showBottomBar;
    public static final boolean showTopBar;

    static {
        INSTANCE = new CompletedWorkoutsRoute();
        statusBarStyle = BackgroundStyle.LIGHT_VARIANT;
        showBottomBar = true;
        showTopBar = true;
    }

    @Override // app.filter.ResultItem
    public final Integer getId() {
        // This destination has no numeric id, so callers get null rather than a number.
        return null;
    }

    @Override // app.filter.ResultItem
    public final String getName() {
        return "Completed Workouts";
    }

    @Override // app.filter.ResultItem
    public final String getVersion() {
        return "1";
    }

    @Override // app.filter.ResultItem
    public final String getTitle(Bundle bundle) {
        return null;
    }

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
        return showTopBar;
    }

    @Override // app.filter.ResultItem
    public final String getSubtitle(Bundle bundle) {
        return null;
    }

    @Override // app.filter.ResultItem
    public final String getRoute() {
        // The route is a template whose one placeholder is {date}, which the caller fills in when
        // building a path to this screen.
        return "/completedWorkouts?date={date}";
    }
}
