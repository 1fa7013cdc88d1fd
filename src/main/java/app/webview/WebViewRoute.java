/*
 * Describes the web viewer route and builds the paths that open it. buildWebViewUrl turns a title,
 * a link and option bits into a path that fits the getRoute template, and create calls it with
 * every option bit set. The other ResultItem methods return constants, such as id 1009, a light
 * theme and no top or bottom bar.
 */
package app.webview;

import android.os.Bundle;

import app.filter.ResultItem;

import app.filter.ThemeMode;

import kotlin.text.Charsets;

import java.net.URLEncoder;

import theme.BackgroundStyle;

import theme.ColorScheme;

import util.LaunchMode;

public final class WebViewRoute implements ResultItem {
    public static final WebViewRoute INSTANCE = new WebViewRoute();
    public static final ColorScheme defaultVariant = BackgroundStyle.WHITE;

    /** The route to a page with every option at its default (the flags of buildWebViewUrl all set): no JavaScript, no retry, errors shown. */
    public static String create(String title, String link) {
        // 4 | 8 | 16 is 28, and retry is false, so all three options come out false.
        return buildWebViewUrl(title, link, 4 | 8 | 16, false);
    }

    public static String buildWebViewUrl(String title, String link, int flags, boolean retry) {
        try {
            // Each option is on when its bit is clear: bit 4 controls JavaScript, bit 8 turns
            // retry off even when retry is true, and bit 16 controls ignoreErrors. With flags 8
            // and retry true, javaScriptEnabled and ignoreErrors are true and retry is false.
            boolean javaScriptEnabled = (flags & 4) == 0;
            boolean retryEnabled = retry && (flags & 8) == 0;
            boolean ignoreErrors = (flags & 16) == 0;
            // Only link is URL-encoded; the title is appended as given. Title help with link "a
            // b&c" and flags 28 gives
            // /webViewer/help?link=a+b%26c&javaScriptEnabled=false&retry=false&ignoreErrors=false.
            StringBuilder sb = new StringBuilder("/webViewer/");
            sb.append(title);
            sb.append("?link=");
            sb.append(URLEncoder.encode(link, Charsets.UTF_8.name()));
            sb.append("&javaScriptEnabled=");
            sb.append(javaScriptEnabled);
            sb.append("&retry=");
            sb.append(retryEnabled);
            sb.append("&ignoreErrors=");
            sb.append(ignoreErrors);
            return sb.toString();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final Integer getId() {
        return 1009;
    }

    @Override
    public final String getName() {
        return "webView";
    }

    @Override
    public final String getVersion() {
        return "1";
    }

    @Override
    public final String getTitle(Bundle bundle) {
        // The title is the bundle's link value; with no bundle there is none.
        if (bundle != null) {
            return bundle.getString("link");
        }
        return null;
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
    public final BackgroundStyle getBackgroundStyle() {
        return defaultVariant;
    }

    @Override
    public final LaunchMode getLaunchMode() {
        return LaunchMode.DEFAULT;
    }

    @Override
    public final boolean hasTopBar() {
        return false;
    }

    @Override
    public final boolean hasBottomBar() {
        return false;
    }

    @Override
    public final ThemeMode getThemeMode() {
        return ThemeMode.LIGHT;
    }

    @Override
    public final boolean keepScreenOn() {
        return false;
    }

    @Override
    public final String getSubtitle(Bundle bundle) {
        return null;
    }

    @Override
    public final String getRoute() {
        return "/webViewer/{title}?link={link}&javaScriptEnabled={javaScriptEnabled}&retry={retry}&ignoreErrors={ignoreErrors}";
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the caller needs no throws
        // clause. The unchecked cast passes the original throwable, including the checked
        // UnsupportedEncodingException that URLEncoder.encode declares, through without wrapping
        // it.
        throw (T) thrown;
    }
}
