package app.challenge;

import util.LaunchMode;

import android.os.Bundle;

import com.cynenix.base.model.Challenge;
import com.cynenix.base.util.LocalDateTimeAdapter;

import theme.ColorScheme;
import theme.BackgroundStyle;

import es.e0_2;
import es.f_2;
import es.h0_2;
import es.p_2;
import es.r_2;

import app.filter.ThemeMode;

/**
 * Route entry for the badge celebration screen. Its Challenge argument goes through ADAPTER.
 */
public final class BadgeEarnedChallenge implements app.filter.ResultItem {
    public static final BadgeEarnedChallenge INSTANCE = new BadgeEarnedChallenge();
    public static final ColorScheme COLOR = BackgroundStyle.WHITE;
    public static final int ID = 1200;
    /**
     * Converter for the Challenge argument. It is built once, when the class loads.
     */
    public static final p_2 ADAPTER;

    static {
        e0_2 builder = new e0_2();

        // Register adapters before the builder is turned into h0_2, or Challenge fields of those
        // types will not convert.
        builder.b(new LocalDateTimeAdapter());
        builder.c(new f_2(6));

        h0_2 moshi = new h0_2(builder);
        r_2 jsonAdapter = moshi.a(Challenge.class);

        ADAPTER = new p_2(jsonAdapter);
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
        // The {challenge} placeholder must match the argument name ADAPTER reads and writes.
        return "/challengeCelebration/{challenge}";
    }

    @Override
    public final String getSubtitle(Bundle bundle) {
        return null;
    }

    @Override
    public final String getTitle(Bundle bundle) {
        return null;
    }

    @Override
    public final BackgroundStyle getBackground() {
        // The cast holds only while COLOR refers to a BackgroundStyle constant.
        return (BackgroundStyle) COLOR;
    }

    @Override
    public final boolean isDialog() {
        return false;
    }

    @Override
    public final boolean keepsScreenOn() {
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

    @Override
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

    @Override
    public final boolean hidesBottomBar() {
        return false;
    }
}
