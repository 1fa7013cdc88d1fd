/*
 * Holds what one icon needs: a Drawable, an enabled flag, a g9.f_2 placeholder and a content
 * description. Each is stored exactly as passed, with no null checks.
 */
package app.render2;

import android.graphics.drawable.Drawable;

public final class IconState {
    public final Drawable icon;
    public final boolean enabled;
    public final g9.f_2 placeholder;
    public final String contentDescription;

    public IconState(Drawable icon, boolean enabled, g9.f_2 placeholder, String contentDescription) {
        this.icon = icon;
        this.enabled = enabled;
        this.placeholder = placeholder;
        this.contentDescription = contentDescription;
    }
}
