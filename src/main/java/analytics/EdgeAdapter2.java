package analytics;

/**
 * A workout bookmark action; the event reports it by its key.
 */
public enum EdgeAdapter2 {
    ADD("add"),
    REMOVE("remove");

    public final String key;

    EdgeAdapter2(String key) {
        this.key = key;
    }
}
