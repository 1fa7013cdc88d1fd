/*
 * Field-free TimeDisplay variant with a shared INSTANCE, separate from EmptyValue.
 */
package drill.info;

import app.ui3.TimeDisplay;

public final class ZeroValue extends TimeDisplay {
    public static final ZeroValue INSTANCE = new ZeroValue();
}
