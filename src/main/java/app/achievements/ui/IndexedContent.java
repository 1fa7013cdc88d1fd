/*
 * Stores the arguments for one UiComponentsKt.RowGrid call and replays them whenever it is invoked
 * with a Composer, so the grid can be redrawn from this object alone.
 */
package app.achievements.ui;

import ax.Unit;

import app.runtime.Composer;

import qx.Function2;

public final class IndexedContent implements Function2 {
    public final k1.c_2 content;
    public final int changedBits;
    public final int count;
    public final int extraFlags;
    public final int index;
    public final float weight;

    public IndexedContent(int i, int i2, float f, k1.c_2 contentLambda, int i3, int i4) {
        this.count = i;
        this.index = i2;
        this.weight = f;
        this.content = contentLambda;
        this.changedBits = i3;
        this.extraFlags = i4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is forced on in the stored changedBits before D; for example changedBits 6 becomes
        // 7. extraFlags is passed unchanged as the last argument.
        int iD = c1.b_2.D(this.changedBits | 1);
        int i = this.count;
        int i2 = this.index;
        float f = this.weight;
        k1.c_2 contentLambda = this.content;
        int i3 = this.extraFlags;
        UiComponentsKt.RowGrid(i, i2, f, contentLambda, composer, iD, i3);
        return Unit.INSTANCE;
    }
}
