/*
 * Describes the hardware selection screen to the navigation layer as one shared instance, with a
 * fixed route pattern, id, name and display settings. toPath fills the route's {params}
 * placeholder with the TalbeRexParams turned into JSON by a Moshi adapter and then URL-encoded.
 * createRoute just forwards to toPath on INSTANCE.
 */
package app.console.setup;

import util.LaunchMode;

import android.os.Bundle;

import theme.BackgroundStyle;
import theme.ColorScheme;

import app.filter.ResultItem;
import app.filter.ThemeMode;

import com.cynenix.android.screen.talberex.TalbeRexParams;

import java.net.URLEncoder;

/**
 * Route descriptor for hardware selection; the params segment carries TalbeRexParams
 * serialized by codec.
 */
public final class HardwareSelectionScreen implements ResultItem {
    public static final HardwareSelectionScreen INSTANCE;
    public static final ColorScheme background;
    public static final json.ParamsEncoder<TalbeRexParams> codec;

    static {
        INSTANCE = new HardwareSelectionScreen();
        background = BackgroundStyle.WHITE;
        com.squareup.moshi.Moshi.Builder builder = new com.squareup.moshi.Moshi.Builder();
        // addLast puts the reflection-based Kotlin adapter factory after Moshi's built-in
        // adapters, so it handles Kotlin classes such as TalbeRexParams that no earlier factory
        // claims.
        builder.addLast(new com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory());
        com.squareup.moshi.JsonAdapter<TalbeRexParams> adapter = builder.build().adapter(TalbeRexParams.class);
        codec = new json.ParamsEncoder<>(adapter);
    }

    public final String toPath(TalbeRexParams params) {
        try {
            // URL-encoding keeps the JSON inside one path segment: braces, quotes and slashes
            // become %7B, %22 and %2F, so a value such as a/b cannot split the path, and spaces
            // become plus signs.
            return "/hardwareSelection/" + URLEncoder.encode(codec.encode(params), java.nio.charset.StandardCharsets.UTF_8.name());
        } catch (Throwable thrown) {
            // Checked exceptions such as UnsupportedEncodingException pass through unwrapped, even
            // though toPath declares none.
            throw sneakyThrow(thrown);
        }
    }

    /** Written new: the path as the workout details' start action builds it (the same as toPath). */
    public static String createRoute(TalbeRexParams params) {
        return INSTANCE.toPath(params);
    }

    @Override
    public String getVersion() {
        return "1";
    }

    @Override
    public String getTitle(Bundle bundle) {
        return null;
    }

    @Override
    public boolean hasBottomBar() {
        return false;
    }

    @Override
    public boolean isModal() {
        return false;
    }

    @Override
    public BackgroundStyle getBackgroundStyle() {
        return background;
    }

    @Override
    public LaunchMode getLaunchMode() {
        return LaunchMode.DEFAULT;
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public boolean keepScreenOn() {
        return false;
    }

    @Override
    public ThemeMode getThemeMode() {
        return ThemeMode.LIGHT;
    }

    @Override
    public boolean hasTopBar() {
        return false;
    }

    @Override
    public String getSubtitle(Bundle bundle) {
        return null;
    }

    @Override
    public String getRoute() {
        return "/hardwareSelection/{params}";
    }

    @Override
    public Integer getId() {
        return 1005;
    }

    @Override
    public String getName() {
        return "hardwareSelection";
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as it is; the
        // RuntimeException return type only lets callers put throw in front of the call.
        throw (T) thrown;
    }
}
