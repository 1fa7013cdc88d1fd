/*
 * Describes the workout overview destination through a single ResultItem instance: a light-themed,
 * non-modal screen with no top or bottom bar, named Workout Overview and registered under a route
 * with a workoutId placeholder. Id, title and subtitle are null whatever Bundle is given, and the
 * version is the fixed string "1".
 */
package app.workout3;

import android.os.Bundle;

import app.filter.ResultItem;
import app.filter.ThemeMode;

import util.LaunchMode;

import theme.Theme;
import theme.BackgroundStyle;

public final class WorkoutOverviewScreen implements ResultItem {
    /**
     * Shared singleton; THEME and WIDTH_MODE are set once when the class loads.
     */
    public static final WorkoutOverviewScreen INSTANCE = new WorkoutOverviewScreen();
    public static final Theme THEME = BackgroundStyle.LIGHT;
    public static final LaunchMode WIDTH_MODE = LaunchMode.DEFAULT;

    @Override // app.filter.ResultItem
    public Integer getId() {
        return null;
    }

    @Override // app.filter.ResultItem
    public String getVersion() {
        return "1";
    }

    @Override // app.filter.ResultItem
    public String getTitle(Bundle bundle) {
        // The Bundle is ignored and the title is always null, as is the subtitle below.
        return null;
    }

    public boolean isDialog() {
        return false;
    }

    @Override // app.filter.ResultItem
    public boolean isFullScreen() {
        return false;
    }

    @Override // app.filter.ResultItem
    public BackgroundStyle getBackgroundStyle() {
        return (Theme) THEME;
    }

    @Override // app.filter.ResultItem
    public LaunchMode getLaunchMode() {
        return WIDTH_MODE;
    }

    @Override // app.filter.ResultItem
    public boolean hasBottomBar() {
        return false;
    }

    @Override // app.filter.ResultItem
    public boolean hasTopBar() {
        return false;
    }

    @Override // app.filter.ResultItem
    public ThemeMode getThemeMode() {
        return ThemeMode.LIGHT;
    }

    @Override // app.filter.ResultItem
    public boolean isModal() {
        return false;
    }

    @Override // app.filter.ResultItem
    public String getSubtitle(Bundle bundle) {
        return null;
    }

    @Override // app.filter.ResultItem
    public String getName() {
        return "Workout Overview";
    }

    @Override // app.filter.ResultItem
    public String getRoute() {
        // The route keeps workoutId in braces as its second segment.
        return "/workoutOverview/{workoutId}";
    }
}
