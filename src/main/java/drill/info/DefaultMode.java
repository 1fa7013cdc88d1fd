/*
 * Provides one shared, eagerly created instance of the mode that changes nothing.
 */
package drill.info;

import app.mode.CollectionUtils;

/**
 * Stateless singleton mode that leaves the element as the drill has it.
 */
public final class DefaultMode extends CollectionUtils {
    public static final DefaultMode INSTANCE = new DefaultMode();
}
