package app.filter;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import theme.BackgroundStyle;

import util.LaunchMode;

/**
 * Describes one navigable result item: its route, titles, launch mode and which screen chrome it
 * shows. A screen has no titles and no extra chrome unless it says so.
 */
public interface ResultItem {

    LaunchMode getLaunchMode();

    Integer getId();

    String getName();

    default String getTitle(Bundle args) {
        return null;
    }

    String getRoute();

    ThemeMode getThemeMode();

    default String getSubtitle(Bundle args) {
        return null;
    }

    String getVersion();

    BackgroundStyle getBackgroundStyle();

    default boolean hasBottomBar() {
        return false;
    }

    default boolean isModal() {
        return false;
    }

    default boolean isFullScreen() {
        return false;
    }

    default boolean keepScreenOn() {
        return false;
    }

    default boolean hasTopBar() {
        return false;
    }

    /** The style that paints the window behind the screen. */
    default BackgroundStyle background() {
        return getBackgroundStyle();
    }

    /** The style of the status bar over the screen: its colour and icon shade. */
    default BackgroundStyle statusBar() {
        return getBackgroundStyle();
    }

    /** A modal screen handles the back press itself. */
    default boolean handlesBackPress() {
        return isModal();
    }

    /** A full-screen route hides the system bars when the activity starts on it. */
    default boolean requiresSystemUiSetup() {
        return isFullScreen();
    }

    /** Called once the screen shows: turns the activity to the route's orientation. */
    default void onShown(Activity activity) {
        activity.setRequestedOrientation(getLaunchMode() == LaunchMode.LANDSCAPE
                ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }
}
