/*
 * Describes the leaderboard screen as a route with fixed metadata: id 520, light theme and
 * background, no title or subtitle, and no modal or full-screen flag. Its path template is keyed
 * by workout id and carries userRank, pickOpponent and opponentId parameters. createRoute and
 * buildLeaderboardPath fill that template, writing an absent rank or opponent as -1.
 */
package app.leaderboard2;

import android.os.Bundle;

import app.filter.ResultItem;
import app.filter.ThemeMode;
import app.util3.AppUtils;

import theme.BackgroundStyle;
import theme.Theme;

import util.LaunchMode;

public final class LeaderboardRoute implements ResultItem {
    public static final Theme theme;
    public static final LeaderboardRoute INSTANCE = new LeaderboardRoute();


    @Override
    public final String getTitle(Bundle bundle) {
        return null;
    }

    @Override
    public final String getSubtitle(Bundle bundle) {
        return null;
    }

    @Override
    public final BackgroundStyle getBackgroundStyle() {
        return theme;
    }

    @Override
    public final Integer getId() {
        return 520;
    }

    @Override
    public final LaunchMode getLaunchMode() {
        return LaunchMode.DEFAULT;
    }

    public final boolean showsStatusBar() {
        return false;
    }

    @Override
    public final String getVersion() {
        return "1";
    }

    @Override
    public final boolean keepScreenOn() {
        return false;
    }

    @Override
    public final boolean isModal() {
        return false;
    }

    @Override
    public final boolean isFullScreen() {
        return false;
    }

    @Override
    public final String getRoute() {
        // The parameters after the path are separated by commas, and buildLeaderboardPath writes
        // them in this same order.
        return "/leaderboard/{workoutId}?userRank={userRank},pickOpponent={pickOpponent},opponentId={opponentId}";
    }

    @Override
    public final String getName() {
        return "leaderboard";
    }

    @Override
    public final ThemeMode getThemeMode() {
        return ThemeMode.LIGHT;
    }

    public final boolean showsNavBar() {
        return false;
    }


    static {
        theme = BackgroundStyle.LIGHT;
    }

    /**
     * Written new: the workout's leaderboard as the workout details open it, with the user's rank (-1 when none) and
     * no opponent to pick.
     */
    public static String createRoute(int workoutId, int userRank) {
        // Mask 12 sets bits 4 and 8, so pickOpponent becomes false and opponentId is forced to -1.
        // Bit 2 is clear, so userRank passes through unchanged.
        return buildLeaderboardPath(workoutId, userRank, null, 12);
    }

    /**
     * Each set bit in mask overrides one argument: 2 replaces userRank with -1, 4 turns
     * pickOpponent false (it is true otherwise), and 8 drops opponentId.
     */
    public static String buildLeaderboardPath(int workoutId, int userRank, Integer opponentId, int mask) {
        if ((mask & 2) != 0) {
            userRank = -1;
        }
        boolean pickOpponent = true;
        if ((mask & 4) != 0) {
            pickOpponent = false;
        }
        if ((mask & 8) != 0) {
            opponentId = null;
        }

        StringBuilder stringBuilder = AppUtils.buildMixedSegments("/leaderboard/", "?userRank=", ",pickOpponent=", workoutId, userRank);
        stringBuilder.append(pickOpponent);
        stringBuilder.append(",opponentId=");
        // A null opponent is written as -1. For example, opponentId 42 with mask 0 appends
        // true,opponentId=42 to the builder.
        int opponent = opponentId != null ? opponentId.intValue() : -1;
        stringBuilder.append(opponent);
        return stringBuilder.toString();
    }
}
