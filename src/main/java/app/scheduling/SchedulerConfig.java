/*
 * Pairs a clock with per-priority ConfigValue settings and turns them into retry delays.
 */
package app.scheduling;

import app.priority.EventPriority;

import app.time.TimeSource;

import java.util.HashMap;

public final class SchedulerConfig {
    public final TimeSource clock;
    public final HashMap values;

    public SchedulerConfig(TimeSource clock, HashMap values) {
        this.clock = clock;
        this.values = values;
    }

    public final long scheduleDelay(EventPriority priority, long minTimestamp, int attempt) {
        long timeDiff = minTimestamp - this.clock.getTime();
        // The priority must have an entry; a missing one gives null and a NullPointerException on
        // the next line.
        ConfigValue configValue = (ConfigValue) this.values.get(priority);
        long delta = configValue.delta;
        long retries = attempt - 1;
        // Backoff grows threefold per retry. For delta 1000 and attempt 2: retries is 1,
        // log(10000)/log(1000) is about 1.33, so the result is about 4000. On attempt 1 the log of
        // 0 is negative infinity, the ratio becomes -0.0, the factor falls to 1 and the result is
        // just delta.
        long max = (long) (Math.pow(3.0d, retries) * delta * Math.max(1.0d, Math.log(10000.0d) / Math.log(Math.max(2L, delta) * retries)));
        if (timeDiff > max) {
            max = timeDiff;
        }
        long maxDelay = configValue.maxAllowedDelay;
        // The result never exceeds maxAllowedDelay; for a backoff of 4000 and a cap of 3000 it
        // returns 3000.
        return maxDelay > max ? max : maxDelay;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof SchedulerConfig) {
            SchedulerConfig schedulerConfig = (SchedulerConfig) obj;
            if (this.clock.equals(schedulerConfig.clock) && this.values.equals(schedulerConfig.values)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return ((this.clock.hashCode() ^ 1000003) * 1000003) ^ this.values.hashCode();
    }

    @Override
    public final String toString() {
        return "SchedulerConfig{clock=" + this.clock + ", values=" + this.values + "}";
    }
}
