/*
 * Pairs an integer multiplier with a metric type as a value; two rules are equal when both match,
 * and the hash combines the same two fields.
 */
package app.graphql;

import api.enums.MetricType;

public final class Rule {
    public final int multiplier;
    public final MetricType metric;

    public Rule(int multiplier, MetricType metric) {
        this.multiplier = multiplier;
        this.metric = metric;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Rule)) return false;
        Rule rule = (Rule) other;
        // The metric is compared by reference with ==, so equal rules must share the same metric
        // instance, as enum constants do.
        return this.multiplier == rule.multiplier && this.metric == rule.metric;
    }

    @Override
    public final int hashCode() {
        // The multiplier is scaled by 31 before the metric hash is added: multiplier 2 contributes
        // 62, and metric must be non-null here.
        return this.metric.hashCode() + (Integer.hashCode(this.multiplier) * 31);
    }

    @Override
    public final String toString() {
        return "Rule(multiplier=" + this.multiplier + ", metric=" + this.metric + ")";
    }
}
