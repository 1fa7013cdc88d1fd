/*
 * Replays a stored UiComponentsKt.SectionHeader call built from a modifier, title, subtitle, f_2
 * icon, an int iconTint and a long color.
 */
package app.achievements.ui;

import ax.Unit;

import app.runtime.Composer;

import c2.f_2;

import o1.Modifier;

import qx.Function2;

public final class TitledIconContent implements Function2 {
    public final long color;
    public final int changedBits;
    public final int extraFlags;
    public final f_2 icon;
    public final int iconTint;
    public final Modifier modifier;
    public final String subtitle;
    public final String title;

    public TitledIconContent(Modifier modifier, String str, String str2, f_2 f_2Var, int i, long j, int i2, int i3) {
        this.modifier = modifier;
        this.title = str;
        this.subtitle = str2;
        this.icon = f_2Var;
        this.iconTint = i;
        this.color = j;
        this.changedBits = i2;
        this.extraFlags = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 of changedBits is forced on before D; extraFlags follows unchanged.
        int iD = c1.b_2.D(this.changedBits | 1);
        Modifier modifier = this.modifier;
        String str = this.title;
        String str2 = this.subtitle;
        f_2 f_2Var = this.icon;
        // iconTint is an int while color is a long, and they are passed in that order as separate
        // arguments.
        int i = this.iconTint;
        long j = this.color;
        int i2 = this.extraFlags;
        UiComponentsKt.SectionHeader(modifier, str, str2, f_2Var, i, j, composer, iD, i2);
        return Unit.INSTANCE;
    }
}
