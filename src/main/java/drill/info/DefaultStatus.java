/*
 * Stateless StatusOption subtype that exposes one shared instance as INSTANCE.
 */
package drill.info;

import app.status.StatusOption;

public final class DefaultStatus extends StatusOption {
    public static final DefaultStatus INSTANCE = new DefaultStatus();
}
