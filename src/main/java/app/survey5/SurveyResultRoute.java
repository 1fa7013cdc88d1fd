/*
 * Describes the survey result screen as a ResultItem with fixed settings: name surveyResult, id
 * 183, version 1, a top bar but no bottom bar, light theme, transparent status bar with dark
 * icons, and default launch mode. Its parameters are handled by a Moshi adapter for
 * SurveyResultParams, wrapped in a ParamsEncoder at class load. getSubtitle reverses the route
 * encoding to read the recommended program id back out of the navigation arguments.
 */
package app.survey5;

import android.os.Bundle;

import app.filter.ThemeMode;
import app.filter.ResultItem;
import theme.BackgroundStyle;
import util.LaunchMode;

import com.cynenix.android.screen.useronboarding.survey.result.SurveyResultParams;

import java.net.URLDecoder;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;
import json.ParamsEncoder;

import kotlin.text.Charsets;

/**
 * Route to the survey result screen; its params travel URL-encoded in the path.
 */
public final class SurveyResultRoute implements ResultItem {
    public static final SurveyResultRoute INSTANCE = new SurveyResultRoute();
    /**
     * Returned by hasTopBar; being final, it fixes the top bar setting at true.
     */
    public static final boolean enabled = true;

    public static final BackgroundStyle statusBarStyle = BackgroundStyle.TRANSPARENT_DARK_ICONS;
    public static final ParamsEncoder paramsAdapter;

    static {
        Moshi.Builder builder = new Moshi.Builder();
        // KotlinJsonAdapterFactory must be added before build so that the adapter for the Kotlin
        // params class can be created by reflection.
        builder.add(new KotlinJsonAdapterFactory());
        JsonAdapter adapter = builder.build().adapter(SurveyResultParams.class);
        paramsAdapter = new ParamsEncoder(adapter);
    }

    /** The params' encoder under the name the survey's submission (app.onboarding3.OnboardingCoroutine) encodes them with. */
    public static final ParamsEncoder<SurveyResultParams> codec = paramsAdapter;

    @Override
    public String getVersion() {
        return "1";
    }

    @Override
    public boolean hasTopBar() {
        return enabled;
    }

    @Override
    public Integer getId() {
        return 183;
    }

    @Override
    public String getName() {
        return "surveyResult";
    }

    @Override
    public String getRoute() {
        // The {params} placeholder is filled with URL-encoded JSON of SurveyResultParams, read
        // back in getSubtitle.
        return "/surveyResult/{params}";
    }

    @Override
    public String getSubtitle(Bundle bundle) {
        try {
            // A null bundle or a missing params key yields null without decoding anything.
            final String paramsString = bundle == null ? null : bundle.getString("params");
            final SurveyResultParams params = paramsString == null ? null
                    : (SurveyResultParams) paramsAdapter.decode(URLDecoder.decode(paramsString, Charsets.UTF_8.name()));
            return (params == null) ? null : params.getRecommendedProgramId();
        } catch (Throwable thrown) {
            // Decoding failures leave here unchanged, checked ones included, by way of rethrow's
            // declared RuntimeException return type.
            throw rethrow(thrown);
        }
    }

    @Override
    public String getTitle(Bundle bundle) {
        return null;
    }

    @Override
    public boolean isModal() {
        return false;
    }

    @Override
    public BackgroundStyle getBackgroundStyle() {
        return statusBarStyle;
    }

    @Override
    public boolean keepScreenOn() {
        return false;
    }

    @Override
    public boolean hasBottomBar() {
        return false;
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public LaunchMode getLaunchMode() {
        return LaunchMode.DEFAULT;
    }

    @Override
    public ThemeMode getThemeMode() {
        return ThemeMode.LIGHT;
    }

    // Passes the checked decoding exception on unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable object is thrown rather
        // than a wrapper.
        throw (T) thrown;
    }
}
