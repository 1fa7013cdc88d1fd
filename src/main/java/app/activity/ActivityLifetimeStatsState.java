/*
 * Holds two independent expansion flags as an immutable value with value-based equality, so two
 * instances with the same flag pair compare equal and hash alike.
 */
package app.activity;

public final class ActivityLifetimeStatsState {
    public final boolean outputExpanded;
    public final boolean strikesExpanded;

    public ActivityLifetimeStatsState(boolean outputExpanded, boolean strikesExpanded) {
        this.outputExpanded = outputExpanded;
        this.strikesExpanded = strikesExpanded;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ActivityLifetimeStatsState)) return false;
        ActivityLifetimeStatsState board = (ActivityLifetimeStatsState) o;
        if (this.outputExpanded != board.outputExpanded) return false;
        return this.strikesExpanded == board.strikesExpanded;
    }

    @Override
    public int hashCode() {
        // Combines the flags in field order with multiplier 31; with both true, Boolean.hashCode
        // gives 1231 for each, so the result is 1231*31+1231 = 39392.
        int result = Boolean.hashCode(this.outputExpanded);
        return (result * 31) + Boolean.hashCode(this.strikesExpanded);
    }

    @Override
    public String toString() {
        return "ActivityLifetimeStatsState(outputExpanded=" + this.outputExpanded + ", strikesExpanded=" + this.strikesExpanded + ")";
    }
}
