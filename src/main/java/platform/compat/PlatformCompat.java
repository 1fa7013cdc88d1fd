/*
 * Static wrappers over newer framework overloads. They cover typed parcelable reads from an intent
 * or a bundle, package manager flag objects, measuring and building boring layouts, line break
 * configuration, and casting and registering back callbacks. Each method makes one framework call
 * and keeps no state.
 */
package platform.compat;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.text.LineBreakConfig;
import android.os.Bundle;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import at.b_2;
import i.y_2;

public abstract class PlatformCompat {

	public static Object getRestartIntent(Intent intent) {
		// The extra is read under a fixed key, so whoever writes it must use the same name.
		return intent.getParcelableExtra("phoenix_restart_intent", Intent.class);
	}

	public static Object getNotificationPayload(Bundle bundle) {
		// Typed read under a fixed key; the value is requested as a b_2.
		return bundle.getParcelable("CIO_NotificationPayloadExtras", b_2.class);
	}

	public static PackageManager.PackageInfoFlags getPackageInfoFlags() {
		// A value of 0 sets no flags.
		return PackageManager.PackageInfoFlags.of(0L);
	}

	public static PackageManager.ApplicationInfoFlags getApplicationInfoFlags() {
		return PackageManager.ApplicationInfoFlags.of(128L);
	}

	public static BoringLayout.Metrics getBoringMetrics(CharSequence text, TextPaint paint, TextDirectionHeuristic textDir) {
		// Passing null for the metrics makes the framework allocate a new Metrics object. The
		// result is null when the text cannot be drawn as a boring layout. The true argument turns
		// on fallback line spacing.
		return BoringLayout.isBoring(text, paint, textDir, true, null);
	}

	public static BoringLayout createBoringLayout(
			CharSequence text,
			TextPaint paint,
			int width,
			Layout.Alignment alignment,
			BoringLayout.Metrics metrics,
			boolean includeFontPadding,
			TextUtils.TruncateAt ellipsize,
			int ellipsizedWidth
	) {
		// A spacing multiplier of 1 and an extra of 0 leave line height unchanged. The final true
		// turns on fallback line spacing, the same setting getBoringMetrics measures with, so the
		// metrics match the layout they describe.
		return new BoringLayout(
				text,
				paint,
				width,
				alignment,
				1F,
				0F,
				metrics,
				includeFontPadding,
				ellipsize,
				ellipsizedWidth,
				true
		);
	}

	public static LineBreakConfig.Builder newLineBreakConfigBuilder() {
		return new LineBreakConfig.Builder();
	}

	public static void setLineBreakConfigOn(StaticLayout.Builder builder, LineBreakConfig config) {
		builder.setLineBreakConfig(config);
	}

	public static OnBackInvokedCallback toBackCallback(Object callback) {
		// This is an unchecked cast, so an object of any other type throws ClassCastException.
		return (OnBackInvokedCallback) callback;
	}

	public static void registerBackCallback(OnBackInvokedDispatcher dispatcher, y_2 callback) {
		dispatcher.registerOnBackInvokedCallback(1000000, callback);
	}
}
