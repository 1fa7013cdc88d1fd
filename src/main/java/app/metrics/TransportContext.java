/*
 * Value object naming a transport backend, with a priority and an optional byte payload. equals
 * and hashCode compare the payload's contents, not array identity. builder() returns a k1.i_2 with
 * the default priority preset.
 */
package app.metrics;

import android.util.Base64;

import java.util.Arrays;

public final class TransportContext {

    public final String name;
    public final tn.d_2 priority;
    public final byte[] payload;

    public TransportContext(String name, byte[] payload, tn.d_2 priority) {
        this.name     = name;
        this.payload  = payload;
        this.priority = priority;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof TransportContext)) return false;

        TransportContext other = (TransportContext) obj;
        // Arrays.equals treats two null payloads as equal and otherwise compares byte by byte, so
        // separately built contexts with the same bytes match.
        return name.equals(other.name)
                && Arrays.equals(payload, other.payload)
                && priority.equals(other.priority);
    }

    @Override
    public int hashCode() {
        int result = name.hashCode() ^ 1_000_003;
        // Arrays.hashCode hashes the payload by content, which keeps hashCode consistent with
        // equals; a null payload hashes to 0.
        result = result * 1_000_003 ^ Arrays.hashCode(payload);
        return result * 1_000_003 ^ priority.hashCode();
    }

    @Override
    public String toString() {
        // Payload is shown as Base64 without line wraps, or "" if absent
        String payloadStr = (payload == null)
                ? ""
                : Base64.encodeToString(payload, 2);

        return "TransportContext("
                + name    + ", "
                + priority + ", "
                + payloadStr
                + ")";
    }

    public static k1.i_2 builder() {
        k1.i_2 builder = new k1.i_2(22, false);
        // Only the priority is preset; the name and payload are left for the caller to set.
        builder.t = tn.d_2.DEFAULT;
        return builder;
    }
}
