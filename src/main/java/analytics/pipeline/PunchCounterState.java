/*
 * Describes a punch counter: its goal, current value, progress, and whether the goal is shown,
 * plus two flags derived from progress. The five-argument constructor resolves defaults from a bit
 * mask and then computes isGoalReached and isGoalDoubled, so those two always agree with the
 * stored progress. equals and hashCode look only at the four stored inputs.
 */
package analytics.pipeline;

import app.ui.helpers.HashHelper;
import app.util3.AppUtils;

public final class PunchCounterState {
    public final int goal;
    public final int value;
    public final float progress;
    public final boolean isGoalVisible;
    public final boolean isGoalReached;
    public final boolean isGoalDoubled;

    public PunchCounterState() {
        // The mask 31 has bits 1, 2, 4, 8 and 16 set, so goal, value and progress become 0 and
        // isGoalVisible becomes true. Bit 8 is never read.
        this(0, 0, 0.0F, false, 31);
    }

    // defaults is a bit mask of the arguments that take their default value
    public PunchCounterState(int goal, int value, float progress, boolean isGoalVisible, int defaults) {
        if ((defaults & 1) != 0) {
            goal = 0;
        }

        if ((defaults & 2) != 0) {
            value = 0;
        }

        if ((defaults & 4) != 0) {
            progress = 0.0F;
        }

        if ((defaults & 16) != 0) {
            isGoalVisible = true;
        }

        this.goal = goal;
        this.value = value;
        this.progress = progress;
        this.isGoalVisible = isGoalVisible;
        // For example, progress 1.5 gives reached true and doubled false, 2.0 gives both true, and
        // NaN gives both false.
        this.isGoalReached = progress >= 1.0F;
        this.isGoalDoubled = progress >= 2.0F;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof PunchCounterState)) {
                return false;
            }

            PunchCounterState state = (PunchCounterState) other;
            if (this.goal != state.goal) {
                return false;
            }

            if (this.value != state.value) {
                return false;
            }

            if (Float.compare(this.progress, state.progress) != 0) {
                return false;
            }

            if (this.isGoalVisible != state.isGoalVisible) {
                return false;
            }
        }

        return true;
    }

    /**
     * Hashes goal, value and progress through HashHelper, then adds isGoalVisible's
     * Boolean.hashCode. These match the fields equals compares, so equal states hash alike.
     */
    @Override
    public final int hashCode() {
        int hash = Integer.hashCode(this.goal) * 31;
        int next = HashHelper.mixInt(this.value, hash, 31);
        int mixed = HashHelper.mixBoolean(HashHelper.mixFloat(this.progress, next, 31), 31, true);
        return Boolean.hashCode(this.isGoalVisible) + mixed;
    }

    @Override
    public final String toString() {
        StringBuilder builder = AppUtils.buildMixedSegments("PunchCounterState(goal=", ", value=", ", progress=", this.goal, this.value);
        builder.append(this.progress);
        builder.append(", isEnabled=");
        builder.append(true);
        builder.append(", isGoalVisible=");
        builder.append(this.isGoalVisible);
        builder.append(")");
        return builder.toString();
    }
}
