package app.filter;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import theme.BackgroundStyle;

import util.LaunchMode;

/**
 * Describes one navigable result item: its route, titles, launch mode and which screen chrome it
 * shows.
 */
public interface ResultItem {

    LaunchMode getLaunchMode();

    Integer getId();

    String getName();

    String getTitle(Bundle args);

    String getRoute();

    ThemeMode getThemeMode();

    String getSubtitle(Bundle args);

    String getVersion();

    BackgroundStyle getBackgroundStyle();

    boolean hasBottomBar();

    boolean isModal();

    boolean isFullScreen();

    boolean keepScreenOn();

    boolean hasTopBar();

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
