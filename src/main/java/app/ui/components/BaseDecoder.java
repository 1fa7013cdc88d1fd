/*
 * A holder class, never instantiated, with one static that Java callers use to format a
 * millisecond duration through the tracker game's Kotlin toTimeString.
 */
package app.ui.components;

import app.events.filter.TrackerGameKt;

/**
 * Written new: the app's static that the shrinker put in BaseDecoder (app/ui/components/BaseDecoder.kt, the
 * kotlinx-serialization decoder copy, stays out as such). app/events/filter/TrackerViewModel.java formats its
 * elapsed time with it, as the tracker game's view model does with toTimeString.
 */
public final class BaseDecoder {
    private BaseDecoder() {
    }

    public static String formatTrackTime(long millis) {
        return TrackerGameKt.toTimeString(millis);
    }
}
