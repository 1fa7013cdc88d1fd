/*
 * Holds an immutable set of 24 float volume levels, one per sound event, and gives each a default
 * value. The no-argument constructor sets every field to its default. The mask constructor takes
 * values from its arguments and falls back to the same defaults for any field whose bit is clear,
 * so both constructors must list identical defaults. equals, hashCode and toString each cover all
 * 24 fields in declaration order. The Companion supplies the KSerializer for this type.
 * SoundVolumes reads these fields to pick the volume for each AudioConfig.
 */
package sound;

import app.ui.helpers.HashHelper;

import serialization.SerialMarker;

@SerialMarker
public final class SoundConfig {

    /**
     * Field order matters. Counting from 0, the Nth field owns bit 1<<N in the mask constructor:
     * audioMixChanged is bit value 1 and userWins is bit value 8388608. Reordering or inserting
     * fields means renumbering every mask test to match.
     */
    public final float audioMixChanged;
    public final float correctStrike;
    public final float wrongStrike;
    public final float oneTwoComplete;
    public final float playerReady;
    public final float countdown;
    public final float error;
    public final float pause;
    public final float achievementsPresented;
    public final float goalAchieved;
    public final float punchToStartComplete;
    public final float allTrackersReady;
    public final float trackerUp;
    public final float trackerDown;
    public final float resume;
    public final float roundBell;
    public final float userTakingLead;
    public final float userLosingLead;
    public final float exerciseTransition;
    public final float workoutComplete;
    public final float panelPresented;
    public final float panelUpdate;
    public final float statsRefresh;
    public final float userWins;
    /**
     * SoundConfig.Companion.serializer() returns SoundVolumeConfigSerializer.INSTANCE, which is
     * the entry point for serializing this class.
     */
    public static final ConfigCompanion Companion = new ConfigCompanion();

    /**
     * The most common default is 0.7. wrongStrike and exerciseTransition default to full 1.0, and
     * panelPresented is the quietest at 0.18. The mask constructor repeats each of these numbers,
     * so a changed default must be edited in both places.
     */
    public SoundConfig() {
        this.audioMixChanged = 0.7f;
        this.correctStrike = 0.7f;
        this.wrongStrike = 1.0f;
        this.oneTwoComplete = 0.5f;
        this.playerReady = 0.65f;
        this.countdown = 0.7f;
        this.error = 0.7f;
        this.pause = 0.5f;
        this.achievementsPresented = 0.4f;
        this.goalAchieved = 0.5f;
        this.punchToStartComplete = 0.7f;
        this.allTrackersReady = 0.7f;
        this.trackerUp = 0.7f;
        this.trackerDown = 0.7f;
        this.resume = 0.6f;
        this.roundBell = 0.8f;
        this.userTakingLead = 0.2f;
        this.userLosingLead = 0.25f;
        this.exerciseTransition = 1.0f;
        this.workoutComplete = 0.6f;
        this.panelPresented = 0.18f;
        this.panelUpdate = 0.25f;
        this.statsRefresh = 0.5f;
        this.userWins = 0.4f;
    }

    // Deserialization constructor: fields whose bit is not set in the mask take their defaults.
    public SoundConfig(int mask, float audioMixChanged, float correctStrike, float wrongStrike, float oneTwoComplete, float playerReady, float countdown, float error, float pause, float achievementsPresented, float goalAchieved, float punchToStartComplete, float allTrackersReady, float trackerUp, float trackerDown, float resume, float roundBell, float userTakingLead, float userLosingLead, float exerciseTransition, float workoutComplete, float panelPresented, float panelUpdate, float statsRefresh, float userWins) {
        // Worked example: mask 5 sets bit values 1 and 4. audioMixChanged and wrongStrike then
        // come from the arguments, while every other field, including correctStrike, gets its
        // default. Mask 0 gives the same object as the no-argument constructor, and mask 16777215
        // (all 24 bits set) takes every argument as passed.
        if ((mask & 1) == 0) {
            this.audioMixChanged = 0.7f;
        } else {
            this.audioMixChanged = audioMixChanged;
        }
        // Each later block tests the next power of two, doubling once per field: 2 for
        // correctStrike, 4 for wrongStrike, 8 for oneTwoComplete, and so on.
        if ((mask & 2) == 0) {
            this.correctStrike = 0.7f;
        } else {
            this.correctStrike = correctStrike;
        }
        if ((mask & 4) == 0) {
            this.wrongStrike = 1.0f;
        } else {
            this.wrongStrike = wrongStrike;
        }
        if ((mask & 8) == 0) {
            this.oneTwoComplete = 0.5f;
        } else {
            this.oneTwoComplete = oneTwoComplete;
        }
        if ((mask & 16) == 0) {
            this.playerReady = 0.65f;
        } else {
            this.playerReady = playerReady;
        }
        if ((mask & 32) == 0) {
            this.countdown = 0.7f;
        } else {
            this.countdown = countdown;
        }
        if ((mask & 64) == 0) {
            this.error = 0.7f;
        } else {
            this.error = error;
        }
        if ((mask & 128) == 0) {
            this.pause = 0.5f;
        } else {
            this.pause = pause;
        }
        if ((mask & 256) == 0) {
            this.achievementsPresented = 0.4f;
        } else {
            this.achievementsPresented = achievementsPresented;
        }
        if ((mask & 512) == 0) {
            this.goalAchieved = 0.5f;
        } else {
            this.goalAchieved = goalAchieved;
        }
        if ((mask & 1024) == 0) {
            this.punchToStartComplete = 0.7f;
        } else {
            this.punchToStartComplete = punchToStartComplete;
        }
        if ((mask & 2048) == 0) {
            this.allTrackersReady = 0.7f;
        } else {
            this.allTrackersReady = allTrackersReady;
        }
        if ((mask & 4096) == 0) {
            this.trackerUp = 0.7f;
        } else {
            this.trackerUp = trackerUp;
        }
        if ((mask & 8192) == 0) {
            this.trackerDown = 0.7f;
        } else {
            this.trackerDown = trackerDown;
        }
        // 16384 is 1<<14, which matches resume as the fifteenth field.
        if ((mask & 16384) == 0) {
            this.resume = 0.6f;
        } else {
            this.resume = resume;
        }
        // This ternary behaves exactly like the if/else blocks around it: bit 32768 takes
        // roundBell from the argument, otherwise the field is 0.8.
        this.roundBell = (32768 & mask) == 0 ? 0.8f : roundBell;
        this.userTakingLead = (65536 & mask) == 0 ? 0.2f : userTakingLead;
        if ((131072 & mask) == 0) {
            this.userLosingLead = 0.25f;
        } else {
            this.userLosingLead = userLosingLead;
        }
        if ((262144 & mask) == 0) {
            this.exerciseTransition = 1.0f;
        } else {
            this.exerciseTransition = exerciseTransition;
        }
        if ((524288 & mask) == 0) {
            this.workoutComplete = 0.6f;
        } else {
            this.workoutComplete = workoutComplete;
        }
        this.panelPresented = (1048576 & mask) == 0 ? 0.18f : panelPresented;
        if ((mask & 2097152) == 0) {
            this.panelUpdate = 0.25f;
        } else {
            this.panelUpdate = panelUpdate;
        }
        if ((mask & 4194304) == 0) {
            this.statsRefresh = 0.5f;
        } else {
            this.statsRefresh = statsRefresh;
        }
        // 8388608 (1<<23) is the highest bit tested. Any higher bits in mask are ignored.
        if ((mask & 8388608) == 0) {
            this.userWins = 0.4f;
        } else {
            this.userWins = userWins;
        }
    }

    /**
     * Compares all 24 fields with Float.compare, so two NaN values count as equal while 0.0f and
     * -0.0f do not. This is the same bit-level view of floats that Float.hashCode uses. The method
     * returns false at the first field that differs.
     */
    @Override
    public final boolean equals(Object obj) {
        // Identity shortcut that returns before any field is read.
        if (this == obj) {
            return true;
        }
        // instanceof also rejects null, so equals(null) is false without a separate check.
        if (obj instanceof SoundConfig) {
            SoundConfig soundConfig = (SoundConfig) obj;
            if (Float.compare(this.audioMixChanged, soundConfig.audioMixChanged) != 0) {
                return false;
            }
            if (Float.compare(this.correctStrike, soundConfig.correctStrike) != 0) {
                return false;
            }
            if (Float.compare(this.wrongStrike, soundConfig.wrongStrike) != 0) {
                return false;
            }
            if (Float.compare(this.oneTwoComplete, soundConfig.oneTwoComplete) != 0) {
                return false;
            }
            if (Float.compare(this.playerReady, soundConfig.playerReady) != 0) {
                return false;
            }
            if (Float.compare(this.countdown, soundConfig.countdown) != 0) {
                return false;
            }
            if (Float.compare(this.error, soundConfig.error) != 0) {
                return false;
            }
            if (Float.compare(this.pause, soundConfig.pause) != 0) {
                return false;
            }
            if (Float.compare(this.achievementsPresented, soundConfig.achievementsPresented) != 0) {
                return false;
            }
            if (Float.compare(this.goalAchieved, soundConfig.goalAchieved) != 0) {
                return false;
            }
            if (Float.compare(this.punchToStartComplete, soundConfig.punchToStartComplete) != 0) {
                return false;
            }
            if (Float.compare(this.allTrackersReady, soundConfig.allTrackersReady) != 0) {
                return false;
            }
            if (Float.compare(this.trackerUp, soundConfig.trackerUp) != 0) {
                return false;
            }
            if (Float.compare(this.trackerDown, soundConfig.trackerDown) != 0) {
                return false;
            }
            if (Float.compare(this.resume, soundConfig.resume) != 0) {
                return false;
            }
            if (Float.compare(this.roundBell, soundConfig.roundBell) != 0) {
                return false;
            }
            if (Float.compare(this.userTakingLead, soundConfig.userTakingLead) != 0) {
                return false;
            }
            if (Float.compare(this.userLosingLead, soundConfig.userLosingLead) != 0) {
                return false;
            }
            if (Float.compare(this.exerciseTransition, soundConfig.exerciseTransition) != 0) {
                return false;
            }
            if (Float.compare(this.workoutComplete, soundConfig.workoutComplete) != 0) {
                return false;
            }
            if (Float.compare(this.panelPresented, soundConfig.panelPresented) != 0) {
                return false;
            }
            if (Float.compare(this.panelUpdate, soundConfig.panelUpdate) != 0) {
                return false;
            }
            if (Float.compare(this.statsRefresh, soundConfig.statsRefresh) != 0) {
                return false;
            }
            // The last field's comparison result is returned directly, since no further field
            // follows.
            return Float.compare(this.userWins, soundConfig.userWins) == 0;
        }
        return false;
    }

    /**
     * Folds the fields in declaration order into one int. A new field should be added to equals,
     * hashCode and toString together so all three stay in step.
     */
    @Override
    public final int hashCode() {
        // Seeds the running result with the first field's Float.hashCode times 31.
        int result = Float.hashCode(this.audioMixChanged) * 31;
        // Each middle field is passed to HashHelper.mix together with the running result and the
        // multiplier 31.
        result = HashHelper.mix(this.correctStrike, result, 31);
        result = HashHelper.mix(this.wrongStrike, result, 31);
        result = HashHelper.mix(this.oneTwoComplete, result, 31);
        result = HashHelper.mix(this.playerReady, result, 31);
        result = HashHelper.mix(this.countdown, result, 31);
        result = HashHelper.mix(this.error, result, 31);
        result = HashHelper.mix(this.pause, result, 31);
        result = HashHelper.mix(this.achievementsPresented, result, 31);
        result = HashHelper.mix(this.goalAchieved, result, 31);
        result = HashHelper.mix(this.punchToStartComplete, result, 31);
        result = HashHelper.mix(this.allTrackersReady, result, 31);
        result = HashHelper.mix(this.trackerUp, result, 31);
        result = HashHelper.mix(this.trackerDown, result, 31);
        result = HashHelper.mix(this.resume, result, 31);
        result = HashHelper.mix(this.roundBell, result, 31);
        result = HashHelper.mix(this.userTakingLead, result, 31);
        result = HashHelper.mix(this.userLosingLead, result, 31);
        result = HashHelper.mix(this.exerciseTransition, result, 31);
        result = HashHelper.mix(this.workoutComplete, result, 31);
        result = HashHelper.mix(this.panelPresented, result, 31);
        result = HashHelper.mix(this.panelUpdate, result, 31);
        result = HashHelper.mix(this.statsRefresh, result, 31);
        // userWins' hash is added to the result at the end, with no extra multiply.
        return Float.hashCode(this.userWins) + result;
    }

    /**
     * Builds one line of the form Config(audioMixChanged=0.7, correctStrike=0.7, ...) that lists
     * all 24 fields in declaration order. Each value uses Float's own text form, so a default of
     * 0.7f prints as 0.7.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Config(audioMixChanged=");
        sb.append(this.audioMixChanged);
        sb.append(", correctStrike=");
        sb.append(this.correctStrike);
        sb.append(", wrongStrike=");
        sb.append(this.wrongStrike);
        sb.append(", oneTwoComplete=");
        sb.append(this.oneTwoComplete);
        sb.append(", playerReady=");
        sb.append(this.playerReady);
        sb.append(", countdown=");
        sb.append(this.countdown);
        sb.append(", error=");
        sb.append(this.error);
        sb.append(", pause=");
        sb.append(this.pause);
        sb.append(", achievementsPresented=");
        sb.append(this.achievementsPresented);
        sb.append(", goalAchieved=");
        sb.append(this.goalAchieved);
        sb.append(", punchToStartComplete=");
        sb.append(this.punchToStartComplete);
        sb.append(", allTrackersReady=");
        sb.append(this.allTrackersReady);
        sb.append(", trackerUp=");
        sb.append(this.trackerUp);
        sb.append(", trackerDown=");
        sb.append(this.trackerDown);
        sb.append(", resume=");
        sb.append(this.resume);
        sb.append(", roundBell=");
        sb.append(this.roundBell);
        sb.append(", userTakingLead=");
        sb.append(this.userTakingLead);
        sb.append(", userLosingLead=");
        sb.append(this.userLosingLead);
        sb.append(", exerciseTransition=");
        sb.append(this.exerciseTransition);
        sb.append(", workoutComplete=");
        sb.append(this.workoutComplete);
        sb.append(", panelPresented=");
        sb.append(this.panelPresented);
        sb.append(", panelUpdate=");
        sb.append(this.panelUpdate);
        sb.append(", statsRefresh=");
        sb.append(this.statsRefresh);
        sb.append(", userWins=");
        sb.append(this.userWins);
        sb.append(")");
        return sb.toString();
    }
}
