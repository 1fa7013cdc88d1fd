/*
 * Value holder for an icon resource id and a text. Its equals, hashCode and toString all use both
 * fields.
 */
package app.section;

public final class SectionEmptyState {
    public final int iconResId;
    public final String text;

    public SectionEmptyState(int iconResId, String text) {
        super();
        this.iconResId = iconResId;
        this.text = text;
    }

    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        if(!(other instanceof SectionEmptyState)) {
            return false;
        }

        if(this.iconResId != ((SectionEmptyState)other).iconResId) {
            return false;
        }

        String otherText = ((SectionEmptyState)other).text;
        // text is dereferenced without a null check, so a null text makes equals, and also
        // hashCode, throw NullPointerException.
        if(!this.text.equals(otherText)) {
            return false;
        }

        return true;
    }

    public final int hashCode() {
        // Example: iconResId 2 and text "a", whose hashCode is 97, give 2 * 31 + 97 = 159.
        return this.iconResId * 31 + this.text.hashCode();
    }

    public final String toString() {
        return "SectionEmptyState(iconResId=" + this.iconResId + ", text=" + this.text + ")";
    }
}
