/*
 * Wraps a Function0 and a boolean as a composable lambda taking a Composer and a boxed integer,
 * and chooses by type which UI to emit. Types 0, 1, 2, 3 and 5 forward the action and flag to a
 * text field, switch row, option row, toggle row or status icon, with fixed changed flags. Type 4
 * draws its own icon: a tinted success check when checked, a clickable tinted cancel icon when
 * unchecked with an action, or nothing otherwise. Any other type calls the status icon itself with
 * zero flags.
 */
package app.feedback;

import app.controls.ControlComposables;
import app.graphics.ImagePainter;
import app.graphics.TintFilter;
import app.interaction.InteractionSource;
import app.material.ColorLocals;
import app.material.ColorPalette;
import app.modifier.Modifier;
import app.modifier.ModifierCompanion;
import app.options.OptionComposables;
import app.remember.RememberUtils;
import app.resources.ResourceLoader;
import app.runtime.Composer;
import app.runtime.ComposerConstants;
import app.runtime.ComposerUtils;
import app.theme5.ThemeColors;
import app.ui.ToggleComposables;
import app.widgets.ImageComposables;

import com.cynenix.android.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class IconCallback implements Function2 {
    /**
     * Selects the branch in invoke; the first constructor fixes it at 0 and the other two take it
     * from their last int argument.
     */
    public final int type;
    public final Function0 onClick;
    /**
     * Drives each branch; in type 4 it chooses between the check and cancel icons.
     */
    public final boolean checked;

    /**
     * Always yields type 0, the onboarding text field.
     */
    public IconCallback(Function0 function0, boolean z, int i) {
        this.type = 0;
        this.onClick = function0;
        this.checked = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.type) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                RatingComposables.OnboardingTextField(ComposerUtils.updateChangedFlags(1), composer, this.onClick, checked);
                break;
            }
            case 1: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                ControlComposables.SwitchRow(ComposerUtils.updateChangedFlags(1), composer, this.onClick, checked);
                break;
            }
            case 2: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                OptionComposables.OptionRow(ComposerUtils.updateChangedFlags(7), composer, this.onClick, checked);
                break;
            }
            case 3: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                ToggleComposables.ToggleRow(ComposerUtils.updateChangedFlags(1), composer, this.onClick, checked);
                break;
            }
            case 4: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // The low bit is passed as is, and the second argument is false only when the low
                // two bits equal 2. For example, 2 gives 0 and false, while 3 gives 1 and true.
                // When shouldExecute declines, the group is skipped instead.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    ModifierCompanion companion = ModifierCompanion.INSTANCE;
                    if (checked) {
                        // Each branch opens a replace group with its own key and closes it with
                        // endGroup, so the group structure follows whichever branch ran.
                        composer.startReplaceGroup(2073004207);
                        ImagePainter painter = ResourceLoader.painterResource(R.drawable.ic_check_circle, composer, 0);
                        long color = ThemeColors.SUCCESS;
                        TintFilter tint = new TintFilter(color, 5);
                        ImageComposables.Image(painter, null, androidx.compose.foundation.layout.d_2.l(companion, 16), null, null, 0.0F, tint,
                                composer, 432, 56);
                        composer.endGroup(false);
                    } else {
                        Function0 action = this.onClick;
                        if (action != null) {
                            composer.startReplaceGroup(2073390219);
                            ImagePainter painter = ResourceLoader.painterResource(R.drawable.ic_cancel, composer, 0);
                            // The cancel tint depends on whether the palette read from the
                            // composition local is light.
                            long color = ((ColorPalette) composer.consume(ColorLocals.LOCAL_PALETTE)).isLight()
                                    ? ThemeColors.CANCEL_LIGHT : ThemeColors.CANCEL_DARK;
                            TintFilter tint = new TintFilter(color, 5);
                            Object remembered = composer.rememberedValue();
                            // Reuse the remembered interaction source, creating one on first composition.
                            Modifier clickable = androidx.compose.foundation.a_2.e(companion,
                                    (InteractionSource) (remembered == ComposerConstants.EMPTY
                                            ? RememberUtils.createInteractionSource(composer) : remembered),
                                    null, false, null, action, 28);
                            float f = 8;
                            float f1 = 16;
                            ImageComposables.Image(painter, null,
                                    androidx.compose.foundation.layout.d_2.l(androidx.compose.foundation.layout.a_2.o(clickable,
                                    f1, f, f, f), f1), null, null, 0.0F, tint, composer, 48, 56);
                        } else {
                            // With no action nothing is drawn, but a group is still opened here
                            // and closed below so that the calls stay balanced.
                            composer.startReplaceGroup(2070590082);
                        }
                        composer.endGroup(false);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                ImageComposables.StatusIcon(ComposerUtils.updateChangedFlags(1), composer, this.onClick, checked);
                break;
            }
            // Unlike type 5, this checks shouldExecute with the same bit test as type 4 and passes
            // 0 as the flags.
            default: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    ImageComposables.StatusIcon(0, composer, this.onClick, checked);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Takes the type directly from its int argument.
     */
    public IconCallback(boolean z, Function0 function0, int i) {
        this.type = i;
        this.checked = z;
        this.onClick = function0;
    }

    /**
     * Only the second int, i2, sets the type.
     */
    public IconCallback(boolean z, Function0 function0, int i, int i2) {
        this.type = i2;
        this.checked = z;
        this.onClick = function0;
    }
}
