/*
 * Field-free CollectionUtils subtype with a shared INSTANCE; it carries no ModeOption.
 */
package drill.info;

import app.mode.CollectionUtils;

public final class ExcludedMode extends CollectionUtils {
    public static final ExcludedMode INSTANCE = new ExcludedMode();
}
