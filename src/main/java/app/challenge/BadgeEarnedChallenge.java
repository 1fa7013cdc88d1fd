/*
 * Describes one fixed screen entry with id 1200 and name badgeEarned, reached through a route that
 * carries a challenge parameter. ADAPTER wraps a Moshi adapter for Challenge, built once at class
 * load. Every other property is a constant: no title or subtitle, light theme, white background,
 * default launch mode, and neither modal, full screen, login-gated nor hiding the bottom bar.
 */
package app.challenge;

import util.LaunchMode;

import android.os.Bundle;

import com.cynenix.base.model.Challenge;
import com.cynenix.base.util.LocalDateTimeAdapter;

import theme.ColorScheme;
import theme.BackgroundStyle;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;
import json.ParamsEncoder;
import com.squareup.moshi.JsonAdapter;

import app.filter.ThemeMode;

public final class BadgeEarnedChallenge implements app.filter.ResultItem {
    /**
     * Singleton; the class keeps no state beyond its static constants.
     */
    public static final BadgeEarnedChallenge INSTANCE = new BadgeEarnedChallenge();
    public static final ColorScheme COLOR = BackgroundStyle.WHITE;
    public static final int ID = 1200;
    public static final ParamsEncoder ADAPTER;

    static {
        // LocalDateTimeAdapter is added before KotlinJsonAdapterFactory, so Moshi consults it
        // first for LocalDateTime values. The reflective factory then handles Challenge's Kotlin
        // properties.
        Moshi.Builder builder = new Moshi.Builder();

        builder.add(new LocalDateTimeAdapter());
        builder.add(new KotlinJsonAdapterFactory());

        Moshi moshi = builder.build();
        JsonAdapter jsonAdapter = moshi.adapter(Challenge.class);

        ADAPTER = new ParamsEncoder(jsonAdapter);
    }

    @Override
    public final Integer getId() {
        return ID;
    }

    @Override
    public final String getName() {
        return "badgeEarned";
    }

    @Override
    public final String getRoute() {
        // {challenge} is a placeholder segment in the route pattern.
        return "/challengeCelebration/{challenge}";
    }

    @Override
    public final String getSubtitle(Bundle bundle) {
        // The bundle is ignored; the result is null for any arguments, as in getTitle.
        return null;
    }

    @Override
    public final String getTitle(Bundle bundle) {
        return null;
    }

    public final BackgroundStyle getBackgroundStyle() {
        // The cast holds because COLOR is initialised to BackgroundStyle.WHITE. Any other
        // ColorScheme there would make it throw ClassCastException.
        return (BackgroundStyle) COLOR;
    }

    @Override
    public final boolean isModal() {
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

    @Override
    public final boolean isFullScreen() {
        return false;
    }

    public final boolean requiresLogin() {
        return false;
    }

    @Override
    public final String getVersion() {
        return "1";
    }

    @Override
    public final LaunchMode getLaunchMode() {
        return LaunchMode.DEFAULT;
    }

    public final boolean hidesBottomBar() {
        return false;
    }
}
