/*
 * An immutable value that holds a promo section's title, body and image URL, and defines equality,
 * hashing and text output over all three.
 */
package app.promo;

import app.ui.helpers.HashHelper;

import util.BuilderUtil;

public final class Section {
    public final String body;
    public final String imageUrl;
    public final String title;

    public Section(String title, String body, String imageUrl) {
        this.title = title;
        this.body = body;
        this.imageUrl = imageUrl;
    }

    /**
     * Equality needs all three strings to match with String.equals. A null field on this instance
     * throws NullPointerException here.
     */
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (other instanceof Section) {
            Section other2 = (Section) other;
            if (this.title.equals(other2.title) && this.body.equals(other2.body)) {
                if (this.imageUrl.equals(other2.imageUrl)) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    public final int hashCode() {
        // The title's hash is multiplied by 31 and passed to HashHelper.combineHash along with 31
        // and the body, then the image URL's hash is added. Because hashCode is called on every
        // field, all three must be non-null.
        return this.imageUrl.hashCode() + HashHelper.combineHash(this.title.hashCode() * 31, 31, this.body);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Section(title=");
        sb.append(this.title);
        sb.append(", body=");
        sb.append(this.body);
        sb.append(", imageUrl=");
        // BuilderUtil.finish gets the builder, the image URL and the closing parenthesis to
        // complete the text.
        return BuilderUtil.finish(sb, this.imageUrl, ")");
    }
}
