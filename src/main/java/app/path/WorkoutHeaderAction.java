/*
 * Two-argument render callback with two behaviors, chosen by which constructor built it. Kind 0
 * calls WorkoutPathScreens.WorkoutHeader again with the stored variant and text. Kind 1 draws the
 * text itself. It uses a bold 14/16 style when variant equals changedFlags and a normal 14/18
 * style otherwise, colored with the palette's border color. In kind 1, changedFlags serves only as
 * the value compared against variant.
 */
package app.path;

import app.profile4.ProfileTypography;
import app.runtime.Composer;
import app.runtime.ComposerUtils;
import app.theme5.AppTheme;

import core.Unit;

import font.FontFamily;
import font.FontWeight;

import functions.Function2;

import material.LocalPalette;
import material.Palette;
import material.TextComponents;

import style.TextStyle;

import units.ByteUtils;

public final class WorkoutHeaderAction implements Function2 {
    public final int kind;
    public final int variant;
    public final int changedFlags;
    public final String text;

    /**
     * The two constructors differ only in parameter order, (int, String, int) versus (int, int,
     * String); that order alone decides kind.
     */
    public WorkoutHeaderAction(int variant, String text, int changedFlags) {
        kind = 0;
        this.variant = variant;
        this.text = text;
        this.changedFlags = changedFlags;
    }

    public WorkoutHeaderAction(int variant, int changedFlags, String text){
        kind = 1;
        this.variant = variant;
        this.changedFlags = changedFlags;
        this.text = text;
    }

    @Override
    public final Object invoke(Object composerObj, Object flagsObj) {
        switch (kind) {
            case 0:
                Composer composer = (Composer) composerObj;
                // OR-ing 1 sets bit 0 of the stored flags before they are updated and passed on.
                int changed = ComposerUtils.updateChangedFlags(changedFlags | 1);
                WorkoutPathScreens.WorkoutHeader(variant, text, composer, changed);
                return Unit.INSTANCE;
            default:
                composer = (Composer) composerObj;
                // In kind 1 the second argument must be an Integer; a null here throws on
                // unboxing.
                int flags = (Integer) flagsObj;
                // Passes bit 0 and whether the low two bits differ from 2. For example, flags 2
                // gives (0, false) and flags 3 gives (1, true).
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    FontWeight weight;
                    TextStyle headerStyle;
                    if (variant == changedFlags) {
                        // Each branch opens a group with its own key, so the composer can tell
                        // which style branch produced the content.
                        composer.startGroup(-153677341);
                        FontFamily fontFamily = ProfileTypography.fontFamily(composer);
                        weight = FontWeight.BOLD;
                        headerStyle = new TextStyle(0L, ByteUtils.getToken( 14), weight, fontFamily, 0L, 0, ByteUtils.getToken( 16), 16646105);
                    } else {
                        composer.startGroup(-153676669);
                        FontFamily family = ProfileTypography.fontFamily(composer);
                        weight = FontWeight.NORMAL;
                        headerStyle = new TextStyle(0L, ByteUtils.getToken( 14), weight, family, 0L, 0, ByteUtils.getToken( 18), 16646105);
                    }
                    // Closes whichever group was started above; every startGroup needs exactly one
                    // matching endGroup.
                    composer.endGroup(false);
                    // Color comes from the palette supplied through LocalPalette, so it follows
                    // the current theme.
                    long color = AppTheme.getBorderColor((Palette) composer.consume(LocalPalette.INSTANCE));
                    TextComponents.Text(text, null, color, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, headerStyle, composer, 0, 0, 65530);
                } else {
                    // When the composer reports no work is needed, the whole group is skipped and
                    // nothing is drawn.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
