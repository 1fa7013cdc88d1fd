/*
 * Stores the arguments for one AchievementTabs.drawTabRow call (modifier, count, item list, color)
 * and replays them on invoke, returning Unit.
 */
package app.achievements.ui;

import ax.Unit;

import app.runtime.Composer;

import java.util.ArrayList;

import o1.Modifier;

import qx.Function2;

public final class ItemsContent implements Function2 {
    public final long color;
    public final int count;
    public final int extraFlags;
    public final int flags;
    public final ArrayList items;
    public final Modifier modifier;

    public ItemsContent(Modifier modifier, int i, ArrayList arrayList, long j, int i2, int i3) {
        this.modifier = modifier;
        this.count = i;
        this.items = arrayList;
        this.color = j;
        this.flags = i2;
        this.extraFlags = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // flags gets bit 0 set before D and feeds the flags parameter; extraFlags goes through
        // unchanged as the last argument. For flags 4 the value handed to D is 5.
        int iD = c1.b_2.D(this.flags | 1);
        Modifier modifier = this.modifier;
        int i = this.count;
        ArrayList arrayList = this.items;
        long j = this.color;
        int i2 = this.extraFlags;
        AchievementTabs.drawTabRow(modifier, i, arrayList, j, composer, iD, i2);
        return Unit.INSTANCE;
    }
}
