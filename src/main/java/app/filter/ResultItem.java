package app.filter;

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

    LiveSettingsState getLiveSettingsState();

    String getSubtitle(Bundle args);

    String getKey();

    BackgroundStyle getBackgroundStyle();

    boolean hasBottomBar();

    boolean isModal();

    boolean isFullScreen();

    boolean keepsScreenOn();

    boolean hasTopBar();
}
