/*
 * Field-free TimeDisplay variant offered as a shared INSTANCE, holding no time value.
 */
package drill.info;

import app.ui3.TimeDisplay;

public final class EmptyValue extends TimeDisplay {
    public static final EmptyValue INSTANCE = new EmptyValue();
}
