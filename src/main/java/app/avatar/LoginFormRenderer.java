/*
 * Dispatches on kind to one of six composable bodies, passing the stored user, errorState and
 * showHint values cast to what each body needs. Five kinds only forward to a composable elsewhere.
 * Kind 3 builds a username entry form inline: it reads the view model's userName state, picks the
 * supporting text from showHint and the status, keeps two callbacks remembered across
 * recompositions, and draws a text field, a styled label and a spacer. Casting happens at invoke
 * time, so the objects given to a constructor must match the kind it sets.
 */
package app.avatar;

import util.UserNameStatus;

import app.core.FunctionBase;
import app.core.Unit;

import app.runtime.Composer;
import app.runtime.ComposerConstants;
import app.runtime.ComposerUtils;

import com.cynenix.android.R;
import com.cynenix.base.model.network.WifiNetwork;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;

import app.font.FontSet;
import app.font.FontWeightSpec;

import app.util2.ProfileMapper;

import signup.UsernameCallbacks;
import signup.UsernameViewModel;

import app.flow.KeyboardActionConfig;
import app.flow.KeyboardConfig;

import app.ui.Modifier;
import app.ui.ModifierCompanion;

import app.functions.Function0;
import app.functions.Function1;
import app.functions.Function2;

import app.profile4.ProfileFonts;

import app.material.TextComponents;

import app.graphics.RefreshHandler;

import app.text.TextAppearance;

import app.ui.navigation.WifiScreenComponents;

import app.ui.util2.UiUtilsKt;
import app.ui.util.StringResources;
import app.ui2.UiComponentsKt;
import app.util.AppHelpers;
import app.theme5.ThemeColors;
import app.playback.state.MusicSource;
import app.path.WorkoutPathScreens;
import app.tutorial.TutorialProgress;
import app.units.ByteUtils;
import app.layout.LayoutHelpers;
import app.textalign.TextAlignValue;

public final class LoginFormRenderer implements Function2 {
    /**
     * 0 through 4 have their own cases. Any other value reaches the WifiNetwork branch.
     */
    public final int kind;
    public final Object user;
    public final Object errorState;
    public final boolean showHint;

    /**
     * kind is chosen by the caller. user and errorState must fit that kind's casts in invoke; for
     * example kind 4 needs a String and a Function0.
     */
    public LoginFormRenderer(Object user, boolean showHint, FunctionBase errorState, int flags, int kind) {
        this.kind = kind;
        this.user = user;
        this.showHint = showHint;
        this.errorState = errorState;
    }

    /**
     * Fixes kind at 3, the inline username form.
     */
    public LoginFormRenderer(UsernameViewModel user, UserNameStatus errorState, boolean showHint) {
        this.kind = 3;
        this.user = user;
        this.errorState = errorState;
        this.showHint = showHint;
    }

    /**
     * Fixes kind at 0, which forwards to ProfileMapper.ProfileHint.
     */
    public LoginFormRenderer(Modifier user, DrillInfoCompanion errorState, boolean showHint, int flags) {
        this.kind = 0;
        this.user = user;
        this.errorState = errorState;
        this.showHint = showHint;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (kind) {
            case 0: {
                Modifier modifier = (Modifier) user;
                DrillInfoCompanion style = (DrillInfoCompanion) errorState;
                Composer composer = (Composer) arg1;
                ((Integer) arg2).getClass();
                // Most forwarding branches pass updateChangedFlags(1). Kind 4 passes 7 instead.
                int changedFlags = ComposerUtils.updateChangedFlags(1);
                ProfileMapper.ProfileHint(modifier, style, showHint, composer, changedFlags);
                break;
            }
            case 1: {
                MusicSource musicSource = (MusicSource) user;
                Function1 onSelect = (Function1) errorState;
                Composer composer = (Composer) arg1;
                ((Integer) arg2).getClass();
                int changedFlags = ComposerUtils.updateChangedFlags(1);
                UiUtilsKt.MusicSourceSection(musicSource, showHint, onSelect, composer, changedFlags);
                break;
            }
            case 2: {
                TutorialProgress tutorialProgress = (TutorialProgress) user;
                Function2 onStep = (Function2) errorState;
                Composer composer = (Composer) arg1;
                ((Integer) arg2).getClass();
                int changedFlags = ComposerUtils.updateChangedFlags(1);
                AppHelpers.StepLabel(tutorialProgress, showHint, onStep, composer, changedFlags);
                break;
            }
            case 3: {
                UsernameViewModel viewModel = (UsernameViewModel) user;
                UserNameStatus status = (UserNameStatus) errorState;
                Composer composer = (Composer) arg1;
                // Only kind 3 reads the Integer's value; every other case only checks its type.
                // Bit 0 goes to shouldSkip, and isSkip is false only when the two low bits are
                // exactly 2. For example, 2 gives (0, false), 3 gives (1, true) and 0 gives (0,
                // true).
                int flags = ((Integer) arg2).intValue();
                int result = flags & 1;
                boolean noStatus = true;
                boolean isSkip = (flags & 3) != 2;
                // When shouldSkip returns true the whole form is emitted. Otherwise skipToGroupEnd
                // keeps the composer past this body without drawing it.
                if (composer.shouldSkip(result, isSkip)) {
                    // collectAsState ties this body to the userName state, and getValue reads its
                    // current value for the field.
                    String userName = (String) ComposerUtils.collectAsState(viewModel.userName, composer, 0).getValue();
                    ModifierCompanion companion = ModifierCompanion.INSTANCE;
                    Modifier modifier = SizeKt.fillMaxWidth(PaddingKt.padding(companion, 0.0f, 24, 0.0f, 0.0f, 13), 1.0f);
                    long textColor = ThemeColors.outline;
                    // noStatus stays true only when no status object was passed, and it goes to
                    // valueTextField unchanged.
                    if (status != null) {
                        noStatus = false;
                    }

                    Number resId = null;
                    String supportingText;
                    // supportingText has three outcomes. It is "" when showHint is false, null
                    // when showHint is true but there is no status or status.messageRes is null,
                    // and otherwise the string looked up from that resource id. Each branch closes
                    // every group it opens, which keeps the group calls paired whichever path
                    // runs.
                    if (showHint) {
                        composer.startGroup(-887794139);
                        if (status != null) {
                            resId = status.messageRes;
                        }
                        if (resId == null) {
                            composer.startGroup(-887794140);
                            composer.endGroup(false);
                            supportingText = null;
                        } else {
                            composer.startGroup(-887794139);
                            supportingText = StringResources.getString(resId.intValue(), composer);
                            composer.endGroup(false);
                        }
                        composer.endGroup(false);
                    } else {
                        composer.startGroup(-887749315);
                        composer.endGroup(false);
                        supportingText = "";
                    }

                    KeyboardConfig keyboardOptions = new KeyboardConfig(7, 6, 115);
                    // Each callback is rebuilt only when composer.changed reports a different
                    // viewModel or nothing has been stored yet (EMPTY). Otherwise the stored
                    // instance is reused. Mode 0 goes into the KeyboardActionConfig, and mode 1,
                    // below, is the field's change handler.
                    boolean changed = composer.changed(viewModel);
                    Object callback = composer.rememberedValue();
                    if (changed || callback == ComposerConstants.EMPTY) {
                        callback = new UsernameCallbacks(viewModel, 0);
                        composer.updateRemembered(callback);
                    }

                    Function1 onValueChange = (Function1) callback;
                    RefreshHandler textColor1 = new RefreshHandler(textColor);
                    KeyboardActionConfig textFieldStyle = new KeyboardActionConfig(null, onValueChange, 59);
                    boolean changed1 = composer.changed(viewModel);
                    Object callback1 = composer.rememberedValue();
                    if (changed1 || callback1 == ComposerConstants.EMPTY) {
                        callback1 = new UsernameCallbacks(viewModel, 1);
                        composer.updateRemembered(callback1);
                    }

                    // textColor is the ThemeColors.outline value. It is wrapped in a
                    // RefreshHandler for the field, and the raw long is reused for the label
                    // below. The trailing integers are passed through as fixed arguments.
                    UiComponentsKt.valueTextField(userName, (Function1) callback1, null, modifier, R.string.hint_username, supportingText, textColor1, false, noStatus, keyboardOptions, textFieldStyle, null, true, false, null, composer, 27648, 384, 26756);
                    // The label under the field is always shown in this form, whatever the status.
                    String errorText = StringResources.getString(R.string.label_at_least_5_characters, composer);
                    Modifier rowModifier = SizeKt.fillMaxWidth(companion, 1.0f);
                    FontSet fontFamily = ProfileFonts.fontFamily(composer);
                    FontWeightSpec fontWeight = FontWeightSpec.LABEL;
                    long fontSize = ByteUtils.toSp(14);
                    long lineHeight = ByteUtils.toSp(22);
                    // Base style: 14 sp font size and 22 sp line height with the LABEL weight and
                    // the ProfileFonts family. The copy then sets toSp(18) in the slot the code
                    // names letterSpacing.
                    TextAppearance baseStyle = new TextAppearance(0L, fontSize, fontWeight, fontFamily, 0L, 0, lineHeight, 16646105);
                    long letterSpacing = ByteUtils.toSp(18);
                    TextAppearance baseStyle2 = TextAppearance.copy(baseStyle, 0L, 0L, null, null, null, 0L, null, letterSpacing, null, 16646143);
                    TextComponents.text(errorText, rowModifier, textColor, 0L, null, null, 0L, new TextAlignValue(5), 0L, 0, false, 0, 0, null, baseStyle2, composer, 48, 0, 65016);
                    // Adds a 20-unit-high gap after the label.
                    LayoutHelpers.spacer(composer, SizeKt.height(companion, 20));
                } else {
                    composer.skipToGroupEnd();
                }

                // Returns straight away rather than breaking. The result is the same Unit the
                // other cases reach after the switch.
                return Unit.INSTANCE;
            }
            case 4: {
                String path = (String) user;
                Function0 onClick = (Function0) errorState;
                Composer composer = (Composer) arg1;
                ((Integer) arg2).getClass();
                int changedFlags = ComposerUtils.updateChangedFlags(7);
                WorkoutPathScreens.WorkoutPathItem(path, showHint, onClick, composer, changedFlags);
                break;
            }
            default: {
                WifiNetwork network = (WifiNetwork) user;
                Function1 onSelect = (Function1) errorState;
                Composer composer = (Composer) arg1;
                ((Integer) arg2).getClass();
                int changedFlags = ComposerUtils.updateChangedFlags(1);
                WifiScreenComponents.NetworkItem(network, showHint, onSelect, composer, changedFlags);
                break;
            }
        }

        return Unit.INSTANCE;
    }
}
