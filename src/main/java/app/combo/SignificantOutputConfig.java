/*
 * Immutable set of seven float thresholds, one per strike type, marked for serialization and
 * reached through the Companion serializer. The masked constructor copies only the thresholds
 * whose bit is set, and the no-argument one sets all seven to zero. Equality, hashing and text all
 * cover every threshold in the same declaration order, so a new field must be added to each of
 * them and to both constructors.
 */
package app.combo;

import app.ui.helpers.HashHelper;

import serialization.SerialModel;

@SerialModel
public final class SignificantOutputConfig {
    public static final ConfigCompanion Companion = new ConfigCompanion();
    public final float jabThreshold;
    public final float crossThreshold;
    public final float hookThreshold;
    public final float uppercutThreshold;
    public final float pushKickThreshold;
    public final float sideKickThreshold;
    public final float roundKickThreshold;

    // Each bit of i marks a supplied value; values whose bit is clear default to 0.
    public SignificantOutputConfig(int i, float jabThreshold, float crossThreshold, float hookThreshold, float uppercutThreshold, float pushKickThreshold, float sideKickThreshold, float roundKickThreshold) {
        // Bits follow field order, 1 for jabThreshold up to 64 for roundKickThreshold; for example
        // i = 5 (bits 1 and 4) keeps jabThreshold and hookThreshold and zeroes the other five,
        // whatever was passed for them.
        if ((i & 1) == 0) {
            this.jabThreshold = 0.0f;
        } else {
            this.jabThreshold = jabThreshold;
        }
        if ((i & 2) == 0) {
            this.crossThreshold = 0.0f;
        } else {
            this.crossThreshold = crossThreshold;
        }
        if ((i & 4) == 0) {
            this.hookThreshold = 0.0f;
        } else {
            this.hookThreshold = hookThreshold;
        }
        if ((i & 8) == 0) {
            this.uppercutThreshold = 0.0f;
        } else {
            this.uppercutThreshold = uppercutThreshold;
        }
        if ((i & 16) == 0) {
            this.pushKickThreshold = 0.0f;
        } else {
            this.pushKickThreshold = pushKickThreshold;
        }
        if ((i & 32) == 0) {
            this.sideKickThreshold = 0.0f;
        } else {
            this.sideKickThreshold = sideKickThreshold;
        }
        if ((i & 64) == 0) {
            this.roundKickThreshold = 0.0f;
        } else {
            this.roundKickThreshold = roundKickThreshold;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SignificantOutputConfig)) {
            return false;
        }
        SignificantOutputConfig significantOutputConfig = (SignificantOutputConfig) obj;
        // Float.compare rather than == makes NaN equal to itself and keeps 0.0f and -0.0f apart,
        // the same way Float.hashCode treats them, so configs that compare equal also hash alike.
        return Float.compare(this.jabThreshold, significantOutputConfig.jabThreshold) == 0 && Float.compare(this.crossThreshold, significantOutputConfig.crossThreshold) == 0 && Float.compare(this.hookThreshold, significantOutputConfig.hookThreshold) == 0 && Float.compare(this.uppercutThreshold, significantOutputConfig.uppercutThreshold) == 0 && Float.compare(this.pushKickThreshold, significantOutputConfig.pushKickThreshold) == 0 && Float.compare(this.sideKickThreshold, significantOutputConfig.sideKickThreshold) == 0 && Float.compare(this.roundKickThreshold, significantOutputConfig.roundKickThreshold) == 0;
    }

    @Override
    public final int hashCode() {
        // Folds the thresholds in declaration order, jabThreshold innermost and roundKickThreshold
        // added last, each step weighted by 31; every field compared in equals must also appear
        // here.
        return Float.hashCode(this.roundKickThreshold) + HashHelper.mixFloat(this.sideKickThreshold, HashHelper.mixFloat(this.pushKickThreshold, HashHelper.mixFloat(this.uppercutThreshold, HashHelper.mixFloat(this.hookThreshold, HashHelper.mixFloat(this.crossThreshold, Float.hashCode(this.jabThreshold) * 31, 31), 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        // Output starts with the label Config rather than the full class name.
        return "Config(jabThreshold=" + this.jabThreshold + ", crossThreshold=" + this.crossThreshold + ", hookThreshold=" + this.hookThreshold + ", uppercutThreshold="
                + this.uppercutThreshold + ", pushKickThreshold=" + this.pushKickThreshold + ", sideKickThreshold=" + this.sideKickThreshold + ", roundKickThreshold=" + this.roundKickThreshold + ")";
    }

    /**
     * Gives the same state as the masked constructor called with i = 0.
     */
    public SignificantOutputConfig() {
        this.jabThreshold = 0.0f;
        this.crossThreshold = 0.0f;
        this.hookThreshold = 0.0f;
        this.uppercutThreshold = 0.0f;
        this.pushKickThreshold = 0.0f;
        this.sideKickThreshold = 0.0f;
        this.roundKickThreshold = 0.0f;
    }
}
