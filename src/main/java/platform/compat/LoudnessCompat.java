/*
 * Two static wrappers: one creates a loudness controller for an audio session using a fixed
 * executor object and the given listener, the other turns off bounds-based width on a static
 * layout builder.
 */
package platform.compat;

import android.media.LoudnessCodecController;
import android.text.StaticLayout;

import m6.h_2;

public abstract class LoudnessCompat {

	public static LoudnessCodecController createLoudnessController(
			int sessionId,
			h_2 callback
	) {
		return LoudnessCodecController.create(sessionId, qp.a_2.INSTANCE, callback);
	}

	public static void disableBoundsForWidth(StaticLayout.Builder builder) {
		builder.setUseBoundsForWidth(false);
	}

}
