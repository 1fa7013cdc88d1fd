/*
 * Builds int tables, once at class load, indexed by enum ordinal, so a switch can branch on small
 * numbers. A listed constant maps to 1, 2 or 3, and any unlisted constant keeps the default 0.
 * Each write has its own try block, so a NoSuchFieldError for a missing constant leaves only that
 * slot at 0.
 */
package app.braveren;

import app.workout2.VolumeMode;

import liveworkout.AudioMix;
import liveworkout.SegmentType;
import liveworkout.WorkoutPhase;

public abstract class WorkoutOrdinalMaps {
    public static final int[] audioMixOrdinals;
    public static final int[] segmentTypeOrdinals;
    public static final int[] workoutPhaseOrdinals;
    static {
        int[] ordinals = new int[AudioMix.values().length];
        try {
            // The table is indexed by ordinal, so audioMixOrdinals[AudioMix.BALANCED.ordinal()]
            // gives 3 whatever position BALANCED holds in the enum.
            ordinals[AudioMix.MORE_MUSIC.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[AudioMix.MORE_TRAINER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[AudioMix.BALANCED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        audioMixOrdinals = ordinals;
        int[] segmentOrdinals = new int[SegmentType.values().length];
        try {
            segmentOrdinals[SegmentType.INTRO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            segmentOrdinals[SegmentType.OUTRO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            segmentOrdinals[SegmentType.TUTORIAL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        segmentTypeOrdinals = segmentOrdinals;
        // Only WARMUP is listed, so every other WorkoutPhase looks up 0.
        int[] phaseOrdinals = new int[WorkoutPhase.values().length];
        try {
            phaseOrdinals[WorkoutPhase.WARMUP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        workoutPhaseOrdinals = phaseOrdinals;
        int[] volumeModeOrdinals = new int[VolumeMode.values().length];
        try {
            volumeModeOrdinals[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            VolumeMode volumeMode = VolumeMode.MORE_TRAINER;
            volumeModeOrdinals[1] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
