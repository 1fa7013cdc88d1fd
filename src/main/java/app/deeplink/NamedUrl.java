/*
 * Value type pairing a name with an optional key and url. Equality and hashing both use all three
 * fields, while toString shows only the name and url.
 */
package app.deeplink;

import app.ui.helpers.HashHelper;

import java.util.Objects;

public final class NamedUrl extends SessionEventHandler {

    public final String key;
    public final String url;

    public NamedUrl(String name, String key, String url) {
        super(name);
        this.key = key;
        this.url = url;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || getClass() != other.getClass()) return false;
        NamedUrl that = (NamedUrl) other;
        // name is compared with equals, so it must not be null; key and url may be null.
        return name.equals(that.name)
                && Objects.equals(key, that.key)
                && Objects.equals(url, that.url);
    }

    /** @noinspection ConstantConditions*/
    @Override
    public final int hashCode() {
        int result = HashHelper.mixHash(527, 31, name);
        // A null key or url contributes 0 before the multiply and add steps.
        result = (result + (key != null ? key.hashCode() : 0)) * 31;
        return result + (url != null ? url.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "" + name + ": url=" + url;
    }
}
