/*
 * A named key for values held in a PropertyRegistry's map. Equality and hash code use only the
 * name, so two Property objects with the same name address the same entry. getValue throws
 * NullPointerException carrying the name when nothing is stored, and setValue with null removes
 * the entry.
 */
package app.text.spans;

import app.compat.effects.BuilderUtil;

import java.util.HashMap;

public final class Property {
    public final String name;

    public Property(String name) {
        this.name = name;
    }

    public final Object getValue(PropertyRegistry registry) {
        Object value = registry.entries.get(this);
        // An absent key and a stored null both lead to the exception, but setValue never stores
        // null.
        if (value == null) {
            throw new NullPointerException(this.name);
        } else {
            return value;
        }
    }

    public final void setValue(PropertyRegistry registry, Object value) {
        HashMap entries = registry.entries;
        // Null removes the entry, so setValue never leaves a null value under a Property key.
        if (value != null) {
            entries.put(this, value);
        } else {
            entries.remove(this);
        }

    }

    @Override
    public final boolean equals(Object other) {
        boolean result = false;
        if (this == other) {
            result = true;
        } else if (other != null && Property.class == other.getClass()) {
            return this.name.equals(((Property) other).name);
        }

        return result;
    }

    @Override
    public final int hashCode() {
        // Consistent with equals, because both depend only on name.
        return this.name.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Prop{name='");
        String name = this.name;
        return BuilderUtil.appendTwoStrings(builder, name, "'}");
    }
}
