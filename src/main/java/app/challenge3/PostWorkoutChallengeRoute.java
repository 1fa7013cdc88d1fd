/*
 * Describes the post-workout challenge screen as a ResultItem singleton with a fixed name, route
 * pattern and numeric id. Its display settings are a light theme, a white background style, no top
 * or bottom bar, not modal and not full screen. It also holds a shared ParamsEncoder, built once
 * over a Moshi adapter for Challenge. Every getter returns a constant and ignores its arguments.
 */
package app.challenge3;

import android.os.Bundle;

import app.filter.ResultItem;
import app.filter.ThemeMode;
import com.cynenix.base.model.Challenge;
import com.cynenix.base.util.LocalDateTimeAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;
import json.ParamsEncoder;
import com.squareup.moshi.JsonAdapter;
import theme.BackgroundStyle;
import theme.ColorScheme;
import util.LaunchMode;

public final class PostWorkoutChallengeRoute implements ResultItem {
    public static final PostWorkoutChallengeRoute INSTANCE = new PostWorkoutChallengeRoute();

    public static final ColorScheme statusBarStyle = BackgroundStyle.WHITE;

    @Override
    public final Integer getId() {
        // ROUTE_ID is a compile-time constant, so this returns 512 autoboxed; unlike ProfileRoute,
        // this route has a non-null id.
        return ROUTE_ID;
    }

    @Override
    public final String getName() {
        return "postWorkoutChallengeUpdate";
    }

    @Override
    public final String getRoute() {
        return "/challengePostWorkout/{challenge}";
    }

    @Override
    public final String getTitle(Bundle args) {
        return null;
    }

    @Override
    public final String getSubtitle(Bundle args) {
        return null;
    }

    @Override
    public final boolean hasTopBar() {
        return false;
    }

    @Override
    public final boolean hasBottomBar() {
        return false;
    }

    public final boolean isLandscape() {
        return false;
    }

    @Override
    public final ThemeMode getThemeMode() {
        return ThemeMode.LIGHT;
    }

    @Override
    public final BackgroundStyle getBackgroundStyle() {
        return statusBarStyle;
    }

    @Override
    public final boolean isModal() {
        return false;
    }

    @Override
    public final LaunchMode getLaunchMode() {
        return LaunchMode.DEFAULT;
    }

    @Override
    public final String getVersion() {
        return "1";
    }

    @Override
    public final boolean isFullScreen() {
        return false;
    }

    public static final int ROUTE_ID = 512;

    public static final ParamsEncoder service;

    static {
        // Runs once when the class initializes, after INSTANCE and statusBarStyle are assigned, so
        // service is set before any other class can read it.
        Moshi.Builder builder = new Moshi.Builder();
        // Moshi consults added adapters in the order they were added, so registering the
        // LocalDateTime adapter before the reflective Kotlin factory makes it win for
        // LocalDateTime fields of Challenge.
        builder.add(new LocalDateTimeAdapter());
        builder.add(new KotlinJsonAdapterFactory());

        Moshi moshi = builder.build();
        JsonAdapter adapter = moshi.adapter(Challenge.class);

        ParamsEncoder entry = new ParamsEncoder(adapter);
        service = entry;
    }
}
