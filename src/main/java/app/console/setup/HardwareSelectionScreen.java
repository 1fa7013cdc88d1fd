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
    public static final es.p_2 codec;

    static {
        INSTANCE = new HardwareSelectionScreen();
        background = BackgroundStyle.WHITE;
        es.e0_2 builder = new es.e0_2();
        // The builder is configured before the adapter is created, so the adapter is built with
        // this setting.
        builder.c(new es.f_2(6));
        es.r_2 adapter = new es.h0_2(builder).a(TalbeRexParams.class);
        // Built once in the static block and shared by every toPath call.
        codec = new es.p_2(adapter);
    }

    /**
     * Builds the path by serializing params, URL-encoding the result and appending it to the
     * prefix, so characters such as slashes cannot split the route.
     */
    public final String toPath(TalbeRexParams params) {
        try {
            return vz.a_2.e("/hardwareSelection/", URLEncoder.encode(codec.d(params), l00.b_2.a.name()));
        } catch (Throwable thrown) {
            // Any failure from encoding or serializing is rethrown unchanged, without wrapping and
            // without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public String m() {
        return "1";
    }

    @Override
    public String n(Bundle bundle) {
        return null;
    }

    @Override
    public boolean o() {
        return false;
    }

    @Override
    public boolean p() {
        return false;
    }

    @Override
    public BackgroundStyle q() {
        return background;
    }

    @Override
    public LaunchMode r() {
        return LaunchMode.DEFAULT;
    }

    @Override
    public boolean s() {
        return false;
    }

    @Override
    public boolean t() {
        return false;
    }

    @Override
    public ThemeMode u() {
        return ThemeMode.LIGHT;
    }

    @Override
    public boolean v() {
        return false;
    }

    @Override
    public String w(Bundle bundle) {
        return null;
    }

    @Override
    public String x() {
        // The {params} placeholder matches the encoded segment that toPath appends.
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
        throw (T) thrown;
    }
}
