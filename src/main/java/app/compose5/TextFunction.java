/*
 * Renders a section's name as tab text, picking a style by whether this tab is the selected one.
 * Both kinds behave the same and differ only in the keys of the replace groups they open, so the
 * two call sites get distinct groups.
 */
package app.compose5;

import ax.Unit;

import app.profile4.ProfileTypography;

import app.program.Section;

import app.runtime.Composer;

import d3.FontFamily;

import d3.FontWeight;

import a.ByteUtils;

import qx.Function2;

import u0.TextKt;

import z2.TextStyle;

public final class TextFunction implements Function2 {
    public final int kind;
    public final Section section;
    /**
     * Index of the tab currently selected, compared with index to pick the style.
     */
    public final int selectedIndex;
    public final int index;

    public TextFunction(Section section, int i, int i2, int i3) {
        this.kind = i3;
        this.section = section;
        this.selectedIndex = i;
        this.index = i2;
    }

    @Override // qx.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int i = ((Integer) obj2).intValue();
                // Skip all work when shouldExecute fails for the low bits of the changed mask,
                // reusing the previous text.
                if (composer.shouldExecute(1 & i, (i & 3) != 2)) {
                    String str = this.section.name;
                    TextStyle textStyle;
                    // The selected tab uses a different weight and line height
                    if (this.selectedIndex == this.index) {
                        // Each branch opens a replace group with its own key, and the single
                        // composer.end(false) after the if closes whichever was opened; dropping
                        // either side would unbalance the groups.
                        composer.startReplaceGroup(-1461617122);
                        // The font family is looked up with the composer on each run rather than
                        // fixed in this code.
                        FontFamily fontFamily = ProfileTypography.fontFamily(composer);
                        // Example: with selectedIndex 2, the tab at index 2 gets FontWeight.x at
                        // 14 sp with 16 sp line height, while tabs 0 and 1 get FontWeight.w at 14
                        // sp with 18 sp line height.
                        FontWeight fontWeight = FontWeight.x;
                        long fontSize = ByteUtils.toSp(14);
                        long lineHeight = ByteUtils.toSp(16);
                        textStyle = new TextStyle(0L, fontSize, fontWeight, fontFamily, 0L, 0, lineHeight, 16646105);
                    } else {
                        composer.startReplaceGroup(-1461616450);
                        FontFamily fontFamily = ProfileTypography.fontFamily(composer);
                        FontWeight fontWeight = FontWeight.w;
                        long fontSize = ByteUtils.toSp(14);
                        long lineHeight = ByteUtils.toSp(18);
                        textStyle = new TextStyle(0L, fontSize, fontWeight, fontFamily, 0L, 0, lineHeight, 16646105);
                    }
                    composer.end(false);
                    // Only the text and style are set; every other Text parameter gets the values
                    // passed here.
                    TextKt.Text(str, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 65534);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int i2 = ((Integer) obj2).intValue();
                if (composer2.shouldExecute(1 & i2, (i2 & 3) != 2)) {
                    String str2 = this.section.name;
                    TextStyle textStyle2;
                    // Same selection test as kind 0; only the group keys differ.
                    if (this.selectedIndex == this.index) {
                        composer2.startReplaceGroup(-1490994113);
                        FontFamily fontFamily2 = ProfileTypography.fontFamily(composer2);
                        FontWeight fontWeight2 = FontWeight.x;
                        long fontSize2 = ByteUtils.toSp(14);
                        long lineHeight2 = ByteUtils.toSp(16);
                        textStyle2 = new TextStyle(0L, fontSize2, fontWeight2, fontFamily2, 0L, 0, lineHeight2, 16646105);
                    } else {
                        composer2.startReplaceGroup(-1490993441);
                        FontFamily fontFamily2 = ProfileTypography.fontFamily(composer2);
                        FontWeight fontWeight2 = FontWeight.w;
                        long fontSize2 = ByteUtils.toSp(14);
                        long lineHeight2 = ByteUtils.toSp(18);
                        textStyle2 = new TextStyle(0L, fontSize2, fontWeight2, fontFamily2, 0L, 0, lineHeight2, 16646105);
                    }
                    // Closes the group opened in whichever branch ran above.
                    composer2.end(false);
                    TextKt.Text(str2, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle2, composer2, 0, 0, 65534);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
