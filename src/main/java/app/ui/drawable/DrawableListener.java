/*
 * A callback that receives a Drawable, and its default onDrawable does nothing, so implementers
 * override it only when they need it.
 */
package app.ui.drawable;

import android.graphics.drawable.Drawable;

public interface DrawableListener {
    default void onDrawable(Drawable d) {
    }
}
