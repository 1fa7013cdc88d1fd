/*
 * Holds a fixed timeout plus a count and two times, kept in volatile fields so other threads can
 * read them.
 */
package timing;

public final class TimerState {
  public final long timeoutMillis;

  public volatile int count;
  public volatile long lastUpdate;
  public volatile long deadline;

  public TimerState(long timeoutMillis) {
    this.timeoutMillis = timeoutMillis;
  }
}
