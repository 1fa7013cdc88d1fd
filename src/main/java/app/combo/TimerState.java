/*
 * Immutable pair of start and end times compared by value; the text form labels them startTimeMs
 * and endTimeMs through shared string-builder helpers.
 */
package app.combo;

import app.compat.effects.BuilderUtil;

import app.util3.AppUtils;

public final class TimerState {
    public final long startTime;
    public final long endTime;

    public TimerState(long startTime, long endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TimerState)) {
            return false;
        }
        TimerState timerState = (TimerState) obj;
        return this.startTime == timerState.startTime && this.endTime == timerState.endTime;
    }

    @Override
    public final int hashCode() {
        // Standard 31-based combination: 31 times the start hash plus the end hash, so swapping
        // start and end usually changes the result.
        return Long.hashCode(this.endTime) + (Long.hashCode(this.startTime) * 31);
    }

    @Override
    public final String toString() {
        return BuilderUtil.finishWithLong(AppUtils.buildLongSegment(this.startTime, "TimerState(startTimeMs=", ", endTimeMs="), this.endTime, ")");
    }
}
