/*
 * Immutable delay setting for one priority: a base delta, a cap on any delay, and a set of flags,
 * compared by value.
 */
package app.scheduling;

import java.util.Set;

public final class ConfigValue {
    public final long delta;
    public final long maxAllowedDelay;
    public final Set flags;

    public ConfigValue(long delta, long maxAllowedDelay, Set flags) {
        this.delta = delta;
        this.maxAllowedDelay = maxAllowedDelay;
        this.flags = flags;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ConfigValue) {
            ConfigValue configValue = (ConfigValue) obj;
            // flags is compared with equals, so a value built with null flags throws here instead
            // of returning false.
            if (this.delta == configValue.delta && this.maxAllowedDelay == configValue.maxAllowedDelay && this.flags.equals(configValue.flags)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long delta = this.delta;
        // Each field's hash is XORed into the running value and multiplied by 1000003; a long is
        // first folded by XORing its high and low 32 bits, as Long.hashCode does.
        int hash = (((int) (delta ^ (delta >>> 32))) ^ 1000003) * 1000003;
        long maxDelay = this.maxAllowedDelay;
        return this.flags.hashCode() ^ ((((int) (maxDelay ^ (maxDelay >>> 32))) ^ hash) * 1000003);
    }

    @Override
    public final String toString() {
        return "ConfigValue{delta=" + this.delta + ", maxAllowedDelay=" + this.maxAllowedDelay + ", flags=" + this.flags + "}";
    }
}
