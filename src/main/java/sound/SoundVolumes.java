/*
 * Looks up the playback volume for an AudioConfig by its ordinal. The lookup reads a shared static
 * SoundConfig that starts with the defaults and can be replaced at runtime, because the field is
 * not final. The class also holds a TraceLogger tagged SoundVolumeManager and a lazily built
 * value.
 */
package sound;

import kotlin.Lazy;

import videoplayer.ScreenFactory;

import tracing.TraceLogger;

import kotlin.LazyKt;

public abstract class SoundVolumes {

    public static final TraceLogger logger = new TraceLogger("SoundVolumeManager", 16, false);
    public static final Lazy lazyValue = LazyKt.lazy(new ScreenFactory(10));
    public static SoundConfig config = new SoundConfig();

    /**
     * Ordinals 6 to 28 each map to one SoundConfig field. Ordinals 0 to 5 and anything above 28
     * fall through to default and play at 1.0. For example, ordinal 18 returns config.roundBell,
     * which is 0.8 with default settings. Because the switch uses the ordinal, reordering
     * AudioConfig constants changes which volume each constant gets.
     */
    public static float volumeFor(AudioConfig audioConfig) {
        switch (audioConfig.ordinal()) {
            case 6:
                return config.trackerUp;
            case 7:
                return config.trackerDown;
            case 8:
                return config.audioMixChanged;
            case 9:
                return config.allTrackersReady;
            case 10:
                return config.correctStrike;
            case 11:
                return config.wrongStrike;
            case 12:
                return config.oneTwoComplete;
            case 13:
                return config.playerReady;
            case 14:
                return config.achievementsPresented;
            case 15:
                return config.workoutComplete;
            case 16:
                return config.countdown;
            case 17:
                return config.goalAchieved;
            case 18:
                return config.roundBell;
            case 19:
                return config.pause;
            case 20:
                return config.resume;
            case 21:
                return config.userTakingLead;
            case 22:
                return config.userLosingLead;
            case 23:
                return config.exerciseTransition;
            case 24:
                return config.error;
            case 25:
                return config.panelPresented;
            case 26:
                return config.panelUpdate;
            case 27:
                return config.statsRefresh;
            case 28:
                return config.userWins;
            default:
                return 1.0f;
        }
    }
}
