/*
 * Parsed stream metadata entry that keeps the raw bytes plus an optional title and URL; identity
 * depends on the bytes alone.
 */
package app.streammeta;

import java.util.Arrays;

import app.ui.util.MetadataBuilder;
import app.ui.util.MetadataEntry;

public final class IcyMetadata implements MetadataEntry {
    public final byte[] rawMetadata;
    public final String title;
    public final String url;

    public IcyMetadata(byte[] rawMetadata, String title, String url) {
        this.rawMetadata = rawMetadata;
        this.title = title;
        this.url = url;
    }

    @Override
    public void apply(MetadataBuilder builder) {
        // A null title leaves whatever title the builder already has, and url is never applied.
        if (title != null) {
            builder.title = title;
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        IcyMetadata o = (IcyMetadata) other;
        // Title and url are ignored: two entries with identical bytes are equal even if parsed
        // differently, and hashCode uses the same bytes so the two stay consistent.
        return Arrays.equals(rawMetadata, o.rawMetadata);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(rawMetadata);
    }

    @Override
    public String toString() {
        return "ICY:"
                + " title=\"" + title + "\","
                + " url=\"" + url + "\","
                + " rawMetadata.length=\"" + rawMetadata.length + "\"";
    }
}
