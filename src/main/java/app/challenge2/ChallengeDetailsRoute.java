/*
 * Describes the navigation route for a challenge details screen and builds concrete paths for it.
 * The route attributes are fixed: no modal, top bar, bottom bar, full screen or keep-screen-on, a
 * light theme, a white background, the default launch mode and id 802. buildPath serializes a
 * Params object to JSON with the shared Moshi-based codec built once in the static initializer. It
 * then URL-encodes the result into the {params} slot of the pattern.
 */
package app.challenge2;

import android.os.Bundle;

import app.filter.ResultItem;
import app.filter.ThemeMode;

import kotlin.text.Charsets;

import com.cynenix.android.screen.challenges.details.ChallengeDetailsDestination;
import com.cynenix.base.util.LocalDateTimeAdapter;

import java.net.URLEncoder;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;
import json.ParamsEncoder;

import theme.BackgroundStyle;

import util.LaunchMode;

/** @noinspection ConstantConditions, unused*/
public final class ChallengeDetailsRoute implements ResultItem {

    /**
     * Single shared instance; the class carries no per-instance state, so every caller sees the
     * same answers.
     */
    public static final ChallengeDetailsRoute instance = new ChallengeDetailsRoute();
    public static final BackgroundStyle theme = BackgroundStyle.WHITE;
    public static final int routeId = 802;
    /**
     * Assigned once in the static block below and read by every buildPath call.
     */
    public static final ParamsEncoder paramsCodec;

    static {
        Moshi.Builder builder = new Moshi.Builder();
        // Moshi gives earlier-added adapters precedence, so LocalDateTime fields use this adapter
        // rather than the reflective Kotlin factory added next.
        builder.add(new LocalDateTimeAdapter());
        builder.add(new KotlinJsonAdapterFactory());
        JsonAdapter adapter = builder.build().adapter(ChallengeDetailsDestination.Params.class);
        paramsCodec = new ParamsEncoder(adapter);
    }

    @Override public final String getRoute() {
        // The {params} placeholder is what buildPath fills; the "/challengeDetails/" prefix there
        // must stay identical to this pattern.
        return "/challengeDetails/{params}";
    }

    @Override public final boolean isModal() {
        return false;
    }

    @Override public final boolean hasBottomBar() {
        return false;
    }

    @Override public final boolean isFullScreen() {
        return false;
    }

    @Override public final boolean hasTopBar() {
        return false;
    }

    @Override public final boolean keepScreenOn() {
        return false;
    }

    @Override public final Integer getId() {
        return routeId;
    }

    @Override public final String getName() {
        return "challengeOverview";
    }

    @Override public final String getVersion() {
        return "1";
    }

    @Override public final LaunchMode getLaunchMode() {
        return LaunchMode.DEFAULT;
    }

    /**
     * Both the title and the subtitle ignore the Bundle and return null.
     */
    @Override public final String getTitle(Bundle input) {
        return null;
    }

    @Override public final String getSubtitle(Bundle input) {
        return null;
    }

    @Override public final BackgroundStyle getBackgroundStyle(){
        return theme;
    }

    @Override public final ThemeMode getThemeMode() {
        return ThemeMode.LIGHT;
    }

    public static String buildPath(ChallengeDetailsDestination.Params params) {
        try {
            // URL encoding keeps JSON punctuation from breaking the path segment, e.g. {"a":1}
            // becomes %7B%22a%22%3A1%7D.
            return "/challengeDetails/" + URLEncoder.encode(paramsCodec.encode(params), Charsets.UTF_8.name());
        } catch (Throwable thrown) {
            // Any failure, including the checked encoding exception, propagates unchanged; writing
            // it as a throw tells the compiler this line never falls through.
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so no ClassCastException occurs and the original throwable
        // leaves here as is.
        throw (T) thrown;
    }
}
