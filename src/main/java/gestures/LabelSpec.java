/*
 * Shares one SpecBase subclass instance through the static field and adds no members.
 */
package gestures;

import specs.SpecBase;

public final class LabelSpec extends SpecBase {
    public static final LabelSpec instance = new LabelSpec();
}
