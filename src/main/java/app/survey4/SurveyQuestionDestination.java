/*
 * Singleton describing the survey question screen: its route, id, name, version, and display and
 * launch settings. createRoute encodes a SurveyQuestionParams with ParamsEncoder, which wraps a
 * Moshi adapter, and URL-encodes the result as UTF-8 into the path. getTitle and getSubtitle
 * reverse both steps on the bundle's "params" entry to build the title and subtitle. Checked
 * exceptions from the URL coder are rethrown unchanged through sneakyThrow.
 */
package app.survey4;

import android.os.Bundle;

import app.filter.ResultItem;
import app.filter.ThemeMode;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

import json.ParamsEncoder;

import java.net.URLDecoder;
import java.net.URLEncoder;

import theme.BackgroundStyle;

import util.LaunchMode;

public final class SurveyQuestionDestination implements ResultItem {
    public static final SurveyQuestionDestination INSTANCE = new SurveyQuestionDestination();
    public static final BackgroundStyle statusBarStyle;
    public static final boolean fullScreen;
    /**
     * Built in the static block below, so the encoder is ready before any route is built or
     * decoded.
     */
    public static final ParamsEncoder encoder;

    static {
        statusBarStyle = BackgroundStyle.TRANSPARENT_DARK_ICONS;
        fullScreen = true;
        Moshi.Builder builder = new Moshi.Builder();
        // KotlinJsonAdapterFactory lets Moshi adapt the Kotlin params class by reflection.
        builder.add(new KotlinJsonAdapterFactory());
        encoder = new ParamsEncoder(builder.build().adapter(SurveyQuestionParams.class));
    }

    @Override
    public final Integer getId() {
        return 181;
    }

    @Override
    public final String getName() {
        return "surveyQuestion";
    }

    @Override
    public final String getVersion() {
        return "1";
    }

    @Override
    public final String getTitle(Bundle bundle) {
        try {
            String title;
            Integer totalCount = null;
            if(bundle == null) {
                title = null;
            }
            else {
                // The entry is URL-decoded before being handed to the encoder, matching the
                // encoding done in createRoute.
                String string = bundle.getString("params");
                if(string == null) {
                    title = null;
                }
                else {
                    SurveyQuestionParams params = (SurveyQuestionParams) SurveyQuestionDestination.encoder.decode(URLDecoder.decode(string, kotlin.text.Charsets.UTF_8.name()));
                    Integer questionNumber;
                    if(params == null) {
                        questionNumber = null;
                    }
                    else {
                        // questionIndex counts from zero, so index 0 out of 5 questions gives the
                        // title "1/5".
                        questionNumber = params.getQuestionIndex() + 1;
                    }

                    if(params != null) {
                        totalCount = params.getTotalQuestionCount();
                    }

                    // If decode returns null, both parts are null and StringBuilder appends them
                    // as "null/null".
                    StringBuilder sb = new StringBuilder();
                    sb.append(questionNumber);
                    sb.append("/");
                    sb.append(totalCount);
                    title = sb.toString();
                }
            }

            return title;
        }
        catch(Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final boolean hasTopBar() {
        // Returns the fullScreen constant, which is true, while isFullScreen below returns false.
        return fullScreen;
    }

    @Override
    public final boolean isModal() {
        return false;
    }

    @Override
    public final BackgroundStyle getBackgroundStyle() {
        return (BackgroundStyle) SurveyQuestionDestination.statusBarStyle;
    }

    @Override
    public final LaunchMode getLaunchMode() {
        return LaunchMode.DEFAULT;
    }

    @Override
    public final boolean isFullScreen() {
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
    public final boolean hasBottomBar() {
        return false;
    }

    @Override
    public final String getSubtitle(Bundle bundle) {
        try {
            String contentId;
            if(bundle == null) {
            }
            else {
                String string = bundle.getString("params");
                if(string == null) {
                }
                else {
                    SurveyQuestionParams params = (SurveyQuestionParams)SurveyQuestionDestination.encoder.decode(URLDecoder.decode(string, kotlin.text.Charsets.UTF_8.name()));
                    if(params == null) {
                    }
                    else {
                        // The subtitle is the question id. It is null when the bundle, the
                        // "params" entry or the decoded params is missing.
                        contentId = params.getQuestionId();
                        return contentId;
                    }
                }
            }

            contentId = null;
            return contentId;
        }
        catch(Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final String getRoute() {
        // The {params} placeholder is the segment that createRoute fills with the URL-encoded
        // params.
        return "/surveyQuestion/{params}";
    }

    public static String createRoute(SurveyQuestionParams params) {
        try {
            // The encoded string is URL-encoded as UTF-8 so that it fits as a single path segment.
            return "/surveyQuestion/" + URLEncoder.encode(SurveyQuestionDestination.encoder.encode(params), kotlin.text.Charsets.UTF_8.name());
        }
        catch(Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and has no effect at run time, so the original throwable is
        // thrown as it is. The RuntimeException return type lets callers write throw
        // sneakyThrow(thrown).
        throw (T) thrown;
    }
}
