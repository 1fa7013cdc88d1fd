/*
 * Record of one transport event: a transport name, an optional integer code, an encoded payload,
 * wall-clock and uptime timestamps, and a string metadata map. Metadata lookups return a default
 * when a key is missing. toBuilder copies every field into a new jb.y1_2 builder. equals, hashCode
 * and toString cover all six fields.
 */
package app.metrics;

import java.util.HashMap;
import java.util.Map;

public final class EventInternal {

    public final String  transportName;
    /**
     * May be null. It is the only field that equals and hashCode handle null-safely.
     */
    public final Integer code;

    public final LiveSettingsState encodedPayload;
    public final long eventMillis;
    public final long uptimeMillis;

    /**
     * Stored as passed, without a copy. toBuilder gives the builder a copy instead.
     */
    public final Map<String, String> autoMetadata;

    public EventInternal(
            String  transportName,
            Integer code,
            LiveSettingsState encodedPayload,
            long eventMillis,
            long uptimeMillis,
            HashMap<String, String> autoMetadata) {
        this.transportName  = transportName;
        this.code           = code;
        this.encodedPayload = encodedPayload;
        this.eventMillis    = eventMillis;
        this.uptimeMillis   = uptimeMillis;
        this.autoMetadata   = autoMetadata;
    }

    public String getMetadataValue(String key) {
        String value = autoMetadata.get(key);
        return value != null ? value : "";
    }

    public int getMetadataInt(String key) {
        String value = autoMetadata.get(key);
        // An absent key gives 0, and a present value is parsed as a decimal int. For example "12"
        // gives 12, and "abc" throws NumberFormatException.
        return value == null ? 0 : Integer.valueOf(value);
    }

    public jb.y1_2 toBuilder() {
        jb.y1_2 builder = new jb.y1_2(14);

        // Null checks run here, not in the constructor. A record with a null name or payload can
        // be created, but rebuilding it through toBuilder throws.
        if (transportName == null) throw new NullPointerException("Null transportName");
        builder.r = transportName;

        builder.s = code;

        if (encodedPayload == null) throw new NullPointerException("Null encodedPayload");
        builder.t = encodedPayload;

        builder.u = eventMillis;
        builder.v = uptimeMillis;

        // Gives the builder its own copy of the map, so edits to the builder's metadata do not
        // reach this record.
        builder.w = new HashMap<>(autoMetadata);

        return builder;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof EventInternal)) return false;

        EventInternal other = (EventInternal) obj;

        boolean namesEqual = transportName.equals(other.transportName);

        Integer otherCode = other.code;
        // Two null codes count as equal; a null code never equals a non-null one.
        boolean codesEqual = code == null
                ? otherCode == null
                : code.equals(otherCode);

        return namesEqual
                && codesEqual
                && encodedPayload.equals(other.encodedPayload)
                && eventMillis  == other.eventMillis
                && uptimeMillis == other.uptimeMillis
                && autoMetadata.equals(other.autoMetadata);
    }

    @Override
    public int hashCode() {
        // Combines the fields with the 1000003 multiplier and XOR, in the same order equals
        // compares them. Each long is folded to an int by XOR-ing its high and low halves. For
        // example, 0x100000002 folds to 1 XOR 2 = 3.
        int h = transportName.hashCode() ^ 1_000_003;
        h = h * 1_000_003 ^ (code == null ? 0 : code.hashCode());
        h = h * 1_000_003 ^ encodedPayload.hashCode();

        long m = eventMillis;
        h = h * 1_000_003 ^ (int) (m ^ (m >>> 32));

        long u = uptimeMillis;
        h = h * 1_000_003 ^ (int) (u ^ (u >>> 32));

        return h * 1_000_003 ^ autoMetadata.hashCode();
    }

    @Override
    public String toString() {
        return "EventInternal{"
                + "transportName="  + transportName
                + ", code="         + code
                + ", encodedPayload="  + encodedPayload
                + ", eventMillis="  + eventMillis
                + ", uptimeMillis=" + uptimeMillis
                + ", autoMetadata=" + autoMetadata
                + "}";
    }
}
