/*
 * Shares one SpecBase subclass instance through the static field and adds no members.
 */
package gestures;

import specs.SpecBase;

public final class IconSpec extends SpecBase {
    public static final IconSpec instance = new IconSpec();
}
