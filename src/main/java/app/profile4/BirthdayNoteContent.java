/*
 * A two-argument composable callback that takes a Composer and a changed-flags integer and renders
 * part of the birthday profile screen. The mode chooses the part. Mode 1 builds the whole note
 * block inline: a spacer, the birthday fields, the subtitle, a bold centred note string and a
 * closing spacer. Modes 0, 2 and 3 and the default forward to a single ComposeScreens function
 * (profile status, birthday row, birthday fields and subtitle). Each of these receives the stored
 * view model.
 */
package app.profile4;

import lang.Unit;

import app.runtime.Composer;
import app.runtime.ComposerUtils;

import com.cynenix.android.R;

import androidx.compose.foundation.layout.SizeKt;

import material.TextKt;

import ui.Modifier;
import ui.ModifierCompanion;

import text.TextStyle;

import font.FontFamily;
import font.FontWeight;

import style.TextAlign;

import app.dispatch.SpacerKt;

import app.ui.util.StringResources;

import functions.Function2;

import measure.ByteUtils;

public final class BirthdayNoteContent implements Function2 {
    public final int mode;
    public final BirthdayProfileViewModel model;

    /**
     * The one-argument constructor always selects mode 1, the full note layout.
     */
    public BirthdayNoteContent(BirthdayProfileViewModel model) {
        this.mode = 1;
        this.model = model;
    }

    /**
     * The middle int argument is not stored. Only mode decides which branch invoke takes.
     */
    public BirthdayNoteContent(BirthdayProfileViewModel model, int unused, int mode) {
        this.mode = mode;
        this.model = model;
    }

    @Override
    public final Object invoke(Object value, Object changed) {
        switch (mode) {
            case 0: {
                Composer c0 = (Composer) value;
                int c = (Integer) changed;
                // In the forwarding branches the incoming changed value is not passed on. The
                // callee gets updateChangedFlags(1) in its place.
                int newChanged = ComposerUtils.updateChangedFlags(1);
                ComposeScreens.profileStatus(model, c0, newChanged);
                break;
            }
            case 1: {
                Composer composer = (Composer) value;
                int changedFlags = (Integer) changed;
                // The two checks use only the low two bits. For example, changedFlags 3 gives
                // shouldExecute(1, true), while changedFlags 2 gives shouldExecute(0, false).
                if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                    ModifierCompanion companion = ModifierCompanion.INSTANCE;
                    SpacerKt.Spacer(composer, SizeKt.g(companion, 32));
                    // Birthday fields come before the subtitle and the note, so they are emitted
                    // in that order under the 32-unit spacer.
                    ComposeScreens.birthdayFields(model, composer, 0);
                    ComposeScreens.subtitleText(model, composer, 0);
                    String text = StringResources.stringResource(R.string.note_profile_birthday, composer);
                    Modifier modifier = SizeKt.e(companion, 1.0f);
                    FontFamily fontFamily = PageInfoAdapter.bodyFontFamily(composer);
                    FontWeight weight = FontWeight.Bold;
                    long fontSize = ByteUtils.sp(14);
                    long lineHeight = ByteUtils.sp(22);
                    // The base style sets bold weight, the body font family, 14sp size and 22sp
                    // line height. The copy then adds ByteUtils.sp(18) as a further argument and
                    // keeps the base values it does not replace.
                    TextStyle style = TextStyle.copy(
                            new TextStyle(0L, fontSize, weight, fontFamily, 0L, 0, lineHeight, 16646105),
                            0L, 0L, null, null, null, 0L, null, ByteUtils.sp(18), null, 16646143
                    );
                    TextKt.Text(text, modifier, 0L, 0L, null, null, 0L,
                            new TextAlign(3), 0L, 0, false, 0, 0, null, style, composer, 48, 0, 65020);
                    SpacerKt.Spacer(composer, SizeKt.g(companion, 40));
                } else {
                    // If shouldExecute declines, nothing is emitted and the composer skips this
                    // group's stored content.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer c0 = (Composer) value;
                int c = (Integer) changed;
                int newChanged = ComposerUtils.updateChangedFlags(1);
                ComposeScreens.birthdayRow(model, c0, newChanged);
                break;
            }
            case 3: {
                Composer c0 = (Composer) value;
                int c = (Integer) changed;
                int newChanged = ComposerUtils.updateChangedFlags(1);
                ComposeScreens.birthdayFields(model, c0, newChanged);
                break;
            }
            default: {
                Composer c0 = (Composer) value;
                int c = (Integer) changed;
                int newChanged = ComposerUtils.updateChangedFlags(1);
                ComposeScreens.subtitleText(model, c0, newChanged);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
