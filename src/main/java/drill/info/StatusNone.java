/*
 * Field-free StatusOption subtype with a shared INSTANCE, separate from DefaultStatus.
 */
package drill.info;

import app.status.StatusOption;

public final class StatusNone extends StatusOption {
    public static final StatusNone INSTANCE = new StatusNone();
}
