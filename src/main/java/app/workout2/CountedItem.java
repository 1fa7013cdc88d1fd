/*
 * StatsAdapter variant that holds one integer count, fixed at construction.
 */
package app.workout2;

public final class CountedItem extends StatsAdapter {
    public final int count;

    public CountedItem(int count) {
        this.count = count;
    }
}
