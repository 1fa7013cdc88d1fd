/*
 * Helpers over LoadRequest. canReuse decides from the ordinal of the request's mode.
 * resolveDrawable returns a given drawable or loads one from a resource ID, and throws when a
 * non-zero ID loads nothing.
 */
package app.imageload;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.fragment.app.i0_2;

import request.LoadRequest;
import request.RequestDefaults;

import app.display.DisplaySizeSource;

import station.StationExtKt;

public abstract class RequestUtils {

    public static final RequestDefaults emptyRequest = new RequestDefaults();

    public static final boolean canReuse(LoadRequest $this$canReuse) {
        // Relies on the ordinal order of mode: 0 never reuses, 1 always reuses, and 2 reuses only
        // with a null placeholder value and a DisplaySizeSource target. Any other ordinal throws.
        switch ($this$canReuse.mode.ordinal()) {
            case 0:
                return false;
            case 1:
                return true;
            case 2:
                return $this$canReuse.placeholder.value == null && ($this$canReuse.target instanceof DisplaySizeSource);
            default:
                throw new i0_2(0);
        }
    }

    public static final Drawable resolveDrawable(LoadRequest $this$resolveDrawable, Drawable drawable, Integer resId) {
        // An explicit drawable wins even when a resource ID is also given.
        if (drawable != null) {
            return drawable;
        }
        if (resId == null) {
            return null;
        }
        int resId2 = resId;
        // Zero is treated like null, meaning no resource, and yields null rather than an error.
        if (resId2 == 0) {
            return null;
        }
        Context context = $this$resolveDrawable.context;
        int id = resId;
        Drawable resolved = StationExtKt.loadDrawable(context, id);
        if (resolved != null) {
            return resolved;
        }
        // A non-zero ID that loads to null throws. For example, ID 42 gives "Invalid resource ID:
        // 42".
        StringBuilder sb2 = new StringBuilder("Invalid resource ID: ");
        String message = sb2.append(id).toString();
        throw new IllegalStateException(message.toString());
    }
}
