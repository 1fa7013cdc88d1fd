/*
 * Shares one SpecBase subclass instance through the static field and adds no members.
 */
package gestures;

import specs.SpecBase;

public final class ButtonSpec extends SpecBase {
    public static final ButtonSpec instance = new ButtonSpec();
}
