/*
 * Re-invocation callback for sectionTitle that keeps the count, size, changed flags and mask it
 * was built with and passes them back unchanged apart from the flags.
 */
package app.filter2;

import base.Unit;

import runtime.Composer;
import app.runtime.ComposerUtils;

import functions.Function2;

public final class SizedContentUpdater implements Function2 {

    public final int count;
    public final float size;
    public final int changedFlags;
    public final int mask;

    public SizedContentUpdater(int count, float size, int changedFlags, int mask) {
        this.count = count;
        this.size = size;
        this.changedFlags = changedFlags;
        this.mask = mask;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // | 1 sets bit 0 before conversion, e.g. stored flags 4 become 5; mask goes through
        // untouched as the last argument.
        int updateChanged = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
        FilterScreenKt.sectionTitle(this.count, this.size, composer, updateChanged, this.mask);
        return Unit.INSTANCE;
    }
}
