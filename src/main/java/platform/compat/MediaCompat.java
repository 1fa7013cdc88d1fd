/*
 * Static wrappers for a handful of framework calls: binding a service on an executor, creating
 * named render nodes for the main and shadow offscreen layers, moving a text cursor, and switching
 * offloaded audio playback. None of them keeps state.
 */
package platform.compat;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.RenderNode;
import android.media.AudioTrack;
import android.text.TextPaint;

import java.util.concurrent.Executor;

public abstract class MediaCompat {

	public static boolean bindServiceCompat(
			Context context,
			Intent intent,
			ServiceConnection connection,
			int flags,
			Executor executor
	) {
		// The framework overload takes the flags before the executor and the connection last, so
		// the argument order differs from this method's own.
		return context.bindService(intent, flags, executor, connection);
	}

	public static RenderNode createMainLayer() {
		return new RenderNode("OffscreenLayer.main");
	}

	public static RenderNode createShadowLayer() {
		return new RenderNode("OffscreenLayer.shadow");
	}

	// Cursor option 0: first cursor position after the offset
	public static int nextTextRunCursor(TextPaint paint, CharSequence text, int contextEnd, int offset) {
		// The context starts at 0, so contextEnd must lie within the text and offset within
		// 0..contextEnd. The false argument treats the run as left to right.
		return paint.getTextRunCursor(text, 0, contextEnd, false, offset, 0);
	}

	// Cursor option 2: first cursor position before the offset
	public static int previousTextRunCursor(TextPaint paint, CharSequence text, int contextEnd, int offset) {
		return paint.getTextRunCursor(text, 0, contextEnd, false, offset, 2);
	}

	public static void setOffloadEnabled(AudioTrack.Builder builder, boolean enable) {
		builder.setOffloadedPlayback(enable);
	}
}
