/*
 * Packs one of several UI content blocks into a single two-argument callback that a composer
 * invokes with itself and an integer of change bits. Each constructor stores a variant number, up
 * to three objects and a boolean, and invoke switches on the variant to cast those objects back
 * and render the matching block: a bottom sheet for a media player, the password part of a sign-up
 * form, a two-value row, the weight entry of a profile form, a trainer row, or a badge item. The
 * two form variants reuse their input callbacks through remembered values on the composer and open
 * and close composer groups in matched pairs.
 */
package app.dialogs;

import app.model.badge.Badge;
import app.home.marketing.BadgeUiKt;
import app.animation.SwitchLambda;
import app.common.ValueCallbacks;
import app.ui2.UiComponentsKt;
import app.composition.ComposableContent;
import app.config.BuildFlags;
import app.core.CallbackBase;
import app.core.UnitValue;
import app.dimens.Dimension;
import app.font.FontWeightSpec;
import app.functions.Callback0;
import app.functions.Callback1;
import app.functions.Callback2;
import app.graphics.ColorValue;
import app.profile4.ComposeHelpersKt;
import app.imagery.ImageSource;
import app.input.KeyboardCallbacks;
import app.input.KeyboardConfig;
import app.layout.EmptyModifier;
import app.layout.LayoutModifier;
import app.material.MaterialText;
import app.model.ProfileValue;
import app.model.UnitSystem;
import app.model.UserProfile;
import app.profile6.ProfileActionInvoker;
import app.profile6.WeightProfileViewModel;
import app.profile6.WeightScreenEventHandler;
import app.ui.util.StringResources;
import app.runtime.ComposerConstants;
import app.runtime.ComposerHandle;
import app.runtime.ComposerUtils;
import app.runtime.EmptyMarker;
import app.runtime.MutableFlag;
import app.runtime.ObservedState;
import app.signup.SignupActionLambda;
import app.signup.UsernameInputCallbacks;
import app.signup.UsernameSignupViewModel;
import app.spacing.Spacers;
import app.text.PasswordMask;
import app.textalign.TextAlignment;
import app.textstyle.TextStyleSpec;
import app.theme.AppColors;
import app.trainer.TrainerScreens;
import app.validation.PasswordError;
import app.validation.WeightError;
import app.widgets.ProfileWidgets;

import com.cynenix.android.R;

public final class FormContentLambda implements Callback2 {
    /**
     * Selects the branch in invoke: 0 bottom sheet, 1 password form, 2 value row, 3 weight form, 4
     * trainer row, and any other value the badge item.
     */
    public final int variant;
    /**
     * primary, secondary and tertiary hold objects whose types depend on the variant and are cast
     * back in invoke, so a constructor and its branch must agree on what goes in each slot; a
     * mismatch fails with ClassCastException only when invoke runs.
     */
    public final Object primary;
    /**
     * Passed straight to the rendering call in variants 0, 2 and 4 and in the badge branch; in the
     * two form variants it decides how the error message is produced.
     */
    public final boolean flag;
    public final Object secondary;
    public final Object tertiary;

    public FormContentLambda(MediaPlayer2 player, boolean flag, ComposableContent content, ComposableContent content2, int i) {
        this.variant = 0;
        this.primary = player;
        this.flag = flag;
        this.secondary = content;
        this.tertiary = content2;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        switch (this.variant) {
            case 0:
                MediaPlayer2 mediaPlayer = (MediaPlayer2)this.primary;
                ComposableContent content = (ComposableContent)this.secondary;
                ComposableContent content2 = (ComposableContent)this.tertiary;
                ComposerHandle composer = (ComposerHandle)composerValue;
                ((Integer)changedValue).getClass();
                int changed = ComposerUtils.changedFlags(3457);

                TalbeRexComposables.bottomSheet(mediaPlayer, flag, content, content2, composer, changed);
                return UnitValue.INSTANCE;
            case 1:
                UsernameSignupViewModel usernameSignupViewModel = (UsernameSignupViewModel)this.primary;
                PasswordError passwordError = (PasswordError)this.secondary;
                String password = (String)this.tertiary;
                ComposerHandle composer2 = (ComposerHandle)composerValue;
                int changed2 = ((Integer)changedValue).intValue();
                // shouldExecute receives the lowest change bit and whether the two lowest bits
                // differ from the pattern 2; for example changed2 = 2 gives 0 and false. When it
                // returns false, the whole form is skipped with skipToGroupEnd.
                if (composer2.shouldExecute(1 & changed2, (changed2 & 3) != 2)) {
                    boolean flagEnabled = BuildFlags.flagEnabled;
                    EmptyModifier companion = EmptyModifier.INSTANCE;
                    EmptyMarker emptyMarker = ComposerConstants.EMPTY;
                    // With the build flag set, an empty group takes the place of the email field;
                    // either way exactly one group is opened here and closed right after the if.
                    if (flagEnabled) {
                        composer2.startGroup(998714765);
                    } else {
                        composer2.startGroup(1001325306);

                        String email = usernameSignupViewModel.email;
                        LayoutModifier emailModifier = androidx.compose.foundation.layout.d_2.e(androidx.compose.foundation.layout.a_2.p(companion, 0.0f, 24, 0.0f, 0.0f, 13), 1.0f);
                        long emailTint = AppColors.textMuted;
                        // This text-change callback takes no view model, so it is created only
                        // when the slot is still empty and is reused from then on.
                        Object remembered = composer2.rememberedValue();
                        if (remembered == emptyMarker) {
                            remembered = new SwitchLambda(9);
                            composer2.updateRememberedValue(remembered);
                        }
                        UiComponentsKt.formTextField(email, (Callback1)remembered, null, emailModifier, R.string.hint_email_address, null, new ColorValue(emailTint), false, true, null, null, null, false, false, null, composer2, 113273904, 0, 32292);
                    }
                    composer2.endGroup(false);
                    LayoutModifier paddedModifier = androidx.compose.foundation.layout.a_2.p(companion, 0.0f, 0.0f, 0.0f, 8, 7);
                    LayoutModifier weight = androidx.compose.foundation.layout.d_2.e(paddedModifier, 1.0f);
                    long passwordTint = AppColors.textMuted;
                    // Passed to the password field as its no-error state, so the field reflects
                    // passwordError even when the message text is empty.
                    boolean noError = passwordError == null;
                    String empty = "";
                    String errorText;
                    // The error text has three outcomes: with flag set and an error present it is
                    // the too-short message, whatever the error object is; with flag set and no
                    // error it is null; with flag clear it is the empty string. Every branch
                    // closes the groups it opens.
                    if (flag) {
                        composer2.startGroup(1002149937);
                        Integer errorRes = passwordError != null ? R.string.error_too_short : null;
                        if (errorRes == null) {
                            composer2.startGroup(1002149936);
                            composer2.endGroup(false);
                            errorText = null;
                        } else {
                            composer2.startGroup(1002149937);
                            errorText = StringResources.resolve(errorRes.intValue(), composer2);
                            composer2.endGroup(false);
                        }
                        composer2.endGroup(false);
                    } else {
                        composer2.startGroup(1002194761);
                        composer2.endGroup(false);
                        errorText = empty;
                    }

                    KeyboardConfig keyboardConfig = new KeyboardConfig(7, 6, 115);
                    boolean changedViewModel = composer2.changed(usernameSignupViewModel);
                    Object remembered2 = composer2.rememberedValue();
                    // The done-action callback is rebuilt when the view model instance changes or
                    // nothing is stored yet, so it does not keep pointing at a replaced view
                    // model.
                    if (changedViewModel || remembered2 == emptyMarker) {
                        remembered2 = new UsernameInputCallbacks(usernameSignupViewModel, 0);
                        composer2.updateRememberedValue(remembered2);
                    }
                    Callback1 onPasswordDone = (Callback1)remembered2;
                    KeyboardCallbacks keyboardCallbacks = new KeyboardCallbacks(null, onPasswordDone, 59);
                    PasswordMask passwordMask = new PasswordMask();
                    boolean changedViewModel2 = composer2.changed(usernameSignupViewModel);
                    Object remembered3 = composer2.rememberedValue();
                    if (changedViewModel2 || remembered3 == emptyMarker) {
                        remembered3 = new UsernameInputCallbacks(usernameSignupViewModel, 1);
                        composer2.updateRememberedValue(remembered3);
                    }
                    UiComponentsKt.formTextField(password, (Callback1)remembered3, null, weight, R.string.hint_password, errorText, new ColorValue(passwordTint), false, noError, keyboardConfig, keyboardCallbacks, passwordMask, true, false, null, composer2, 27648, 384, 24708);
                    // Without the build flag, a muted hint about the minimum length follows the
                    // field; with the flag, a clickable forgot-password link calls into the view
                    // model through SignupActionLambda instead.
                    if (!BuildFlags.flagEnabled) {
                        composer2.startGroup(1002610659);

                        String hint = StringResources.resolve(R.string.label_at_least_6_characters, composer2);
                        LayoutModifier fullWidth = androidx.compose.foundation.layout.d_2.e(companion, 1.0f);
                        app.font.FontFamilySpec fontFamily = ComposeHelpersKt.fontFamily(composer2);
                        FontWeightSpec fontWeight = FontWeightSpec.STANDARD;
                        long fontSize = app.util.ByteUtils.sp(14);
                        long lineHeight = app.util.ByteUtils.sp(22);
                        MaterialText.text(hint, fullWidth, passwordTint, 0L, null, null, 0L, new TextAlignment(5), 0L, 0, false, 0, 0, null, new TextStyleSpec(0L, fontSize, fontWeight, fontFamily, 0L, 0, lineHeight, 16646105), composer2, 48, 0, 65016);
                        composer2.endGroup(false);
                    } else {
                        composer2.startGroup(1002915544);
                        String forgotLabel = StringResources.resolve(R.string.label_forgot_my_password, composer2);
                        boolean changedViewModel3 = composer2.changed(usernameSignupViewModel);
                        Object remembered4 = composer2.rememberedValue();
                        if (changedViewModel3 || remembered4 == emptyMarker) {
                            remembered4 = new SignupActionLambda(usernameSignupViewModel, 2);
                            composer2.updateRememberedValue(remembered4);
                        }
                        LayoutModifier clickable = androidx.compose.foundation.a_2.g(companion, false, null, (Callback0)remembered4, 15);
                        LayoutModifier weight2 = androidx.compose.foundation.layout.a_2.m(clickable, 8, 16);
                        app.font.FontFamilySpec fontFamily2 = ComposeHelpersKt.fontFamily(composer2);
                        FontWeightSpec fontWeight2 = FontWeightSpec.STANDARD;
                        long fontSize2 = app.util.ByteUtils.sp(14);
                        long lineHeight2 = app.util.ByteUtils.sp(22);
                        long linkColor = AppColors.linkColor;

                        MaterialText.text(forgotLabel, weight2, 0L, 0L, null, null, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, null, TextStyleSpec.copy(new TextStyleSpec(0L, fontSize2, fontWeight2, fontFamily2, 0L, 0, lineHeight2, 16646105), linkColor, 0L, null, null, null, 0L, null, 0L, null, 16777214), composer2, 0, 0, 65020);
                        composer2.endGroup(false);
                    }
                    Spacers.spacer(composer2, androidx.compose.foundation.layout.d_2.g(companion, 20));
                } else {
                    composer2.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            case 2:
                ProfileValue profileValue = (ProfileValue)this.primary;
                ProfileValue profileValue2 = (ProfileValue)this.secondary;
                ValueCallbacks valueCallbacks = (ValueCallbacks)this.tertiary;
                ComposerHandle composer3 = (ComposerHandle)composerValue;
                ((Integer)changedValue).getClass();
                // As in variant 0, only the type of the change value is checked, and a fixed flag
                // set derived from 577 is used.
                int changed3 = ComposerUtils.changedFlags(577);
                ProfileWidgets.valueRow(flag, profileValue, profileValue2, valueCallbacks, composer3, changed3);
                return UnitValue.INSTANCE;
            case 3:
                WeightProfileViewModel weightProfileViewModel = (WeightProfileViewModel)this.primary;
                WeightError weightError = (WeightError)this.secondary;
                ObservedState profileState = (ObservedState)this.tertiary;
                ComposerHandle composer4 = (ComposerHandle)composerValue;
                int changed4 = ((Integer)changedValue).intValue();
                if (composer4.shouldExecute(changed4 & 1, (changed4 & 3) != 2)) {
                    // A null formatted weight becomes the empty string, so the text field always
                    // receives text.
                    String weightText = ((UserProfile)profileState.getValue()).formattedWeight();
                    String weightErrorText = "";
                    if (weightText == null) {
                        weightText = "";
                    }
                    boolean changedViewModel4 = composer4.changed(weightProfileViewModel);
                    Object remembered5 = composer4.rememberedValue();
                    EmptyMarker emptyMarker2 = ComposerConstants.EMPTY;
                    // The text-change and clear callbacks are each kept in their own remembered
                    // slot and are recreated together whenever the view model changes.
                    if (changedViewModel4 || remembered5 == emptyMarker2) {
                        remembered5 = new WeightScreenEventHandler(weightProfileViewModel, 0);
                        composer4.updateRememberedValue(remembered5);
                    }
                    Callback1 onWeightChange = (Callback1)remembered5;
                    boolean changedViewModel5 = composer4.changed(weightProfileViewModel);
                    Object remembered6 = composer4.rememberedValue();
                    if (changedViewModel5 || remembered6 == emptyMarker2) {
                        remembered6 = new ProfileActionInvoker(weightProfileViewModel, 2);
                        composer4.updateRememberedValue(remembered6);
                    }
                    Callback0 onClear = (Callback0)remembered6;

                    LayoutModifier weightModifier = androidx.compose.foundation.layout.d_2.e(androidx.compose.foundation.layout.a_2.p(EmptyModifier.INSTANCE, 0.0f, 24, 0.0f, 8, 5), 1.0f);
                    UnitSystem unitSystem = ((UserProfile)profileState.getValue()).unitSystem;
                    // This throws NullPointerException if the profile has no unit system; IMPERIAL
                    // selects the pounds label, and every other system selects the kilograms
                    // label.
                    unitSystem.getClass();
                    int labelRes = unitSystem == UnitSystem.IMPERIAL ? R.string.label_weight_in_lbs : R.string.label_weight_in_kg;
                    // The weight error text starts as the empty string and stays so when flag is
                    // clear; with flag set it becomes null when there is no error, otherwise the
                    // resolved message. Each branch opens one outer group, and the shared endGroup
                    // after the if closes it, so a group added to one branch needs its own end
                    // inside that branch.
                    if (flag) {
                        composer4.startGroup(1004514070);
                        Number weightErrorRes = weightError != null ? weightError.messageRes : null;
                        if (weightErrorRes == null) {
                            composer4.startGroup(1004514069);
                            composer4.endGroup(false);
                            weightErrorText = null;
                        } else {
                            composer4.startGroup(1004514070);
                            weightErrorText = StringResources.resolve(weightErrorRes.intValue(), composer4);
                            composer4.endGroup(false);
                        }
                    } else {
                        composer4.startGroup(1004546990);
                    }
                    composer4.endGroup(false);

                    KeyboardConfig keyboardConfig2 = new KeyboardConfig(3, 7, 115);
                    boolean changedViewModel6 = composer4.changed(weightProfileViewModel);
                    Object remembered7 = composer4.rememberedValue();
                    if (changedViewModel6 || remembered7 == emptyMarker2) {
                        remembered7 = new WeightScreenEventHandler(weightProfileViewModel, 1);
                        composer4.updateRememberedValue(remembered7);
                    }
                    Callback1 onWeightDone = (Callback1)remembered7;
                    // Unlike the password field, this field gets a clear callback as its third
                    // argument, and its done action is passed through KeyboardCallbacks.
                    UiComponentsKt.formTextField(weightText, onWeightChange, onClear, weightModifier, labelRes, weightErrorText, null, false, false, keyboardConfig2, new KeyboardCallbacks(onWeightDone, null, 62), null, true, false, null, composer4, 3072, 384, 27072);

                    String note = StringResources.resolve(R.string.note_profile_weight, composer4);
                    LayoutModifier weight3 = androidx.compose.foundation.layout.d_2.e(EmptyModifier.INSTANCE, 1.0f);
                    app.font.FontFamilySpec fontFamily3 = ComposeHelpersKt.fontFamily(composer4);
                    FontWeightSpec fontWeight3 = FontWeightSpec.STANDARD;
                    long fontSize3 = app.util.ByteUtils.sp(14);
                    long lineHeight3 = app.util.ByteUtils.sp(22);

                    TextStyleSpec baseStyle = new TextStyleSpec(0L, fontSize3, fontWeight3, fontFamily3, 0L, 0, lineHeight3, 16646105);
                    TextStyleSpec noteStyle = TextStyleSpec.copy(baseStyle, 0L, 0L, null, null, null, 0L, null, app.util.ByteUtils.sp(18), null, 16646143);
                    TextAlignment alignment = new TextAlignment(5);

                    MaterialText.text(note, weight3, 0L, 0L, null, null, 0L, alignment, 0L, 0, false, 0, 0, null, noteStyle, composer4, 48, 0, 65020);
                    Spacers.spacer(composer4, androidx.compose.foundation.layout.d_2.g(EmptyModifier.INSTANCE, 40));
                } else {
                    composer4.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            case 4:
                String title = (String)this.primary;
                ImageSource imageSource = (ImageSource)this.secondary;
                Callback0 onClick = (Callback0)this.tertiary;
                ComposerHandle composer5 = (ComposerHandle)composerValue;
                ((Integer)changedValue).getClass();
                int changed5 = ComposerUtils.changedFlags(7);
                TrainerScreens.trainerRow(title, imageSource, flag, onClick, composer5, changed5);
                return UnitValue.INSTANCE;
            // Reached by any variant number other than 0 to 4 that comes from the general
            // constructor, which must then supply a Dimension, a Badge and a one-argument
            // callback.
            default:
                Dimension dimension = (Dimension)this.primary;
                Badge badge = (Badge)this.secondary;
                Callback1 onSelect = (Callback1)this.tertiary;
                ComposerHandle composer6 = (ComposerHandle)composerValue;
                ((Integer)changedValue).getClass();
                int changed6 = ComposerUtils.changedFlags(65);

                BadgeUiKt.badgeItem(dimension, badge, flag, onSelect, composer6, changed6);
                return UnitValue.INSTANCE;
        }
    }

    /**
     * Sets up variant 1; the string in tertiary is the password text shown in the field.
     */
    public FormContentLambda(UsernameSignupViewModel viewModel, PasswordError passwordError, boolean flag, String password) {
        this.variant = 1;
        this.primary = viewModel;
        this.secondary = passwordError;
        this.flag = flag;
        this.tertiary = password;
    }

    /**
     * The only constructor that takes the variant from its caller, as variant 4 and the badge
     * branch need; the caller's objects must fit that branch's casts, including a tertiary
     * callback that is cast to Callback0 or Callback1.
     */
    public FormContentLambda(Comparable comparable, Object obj, boolean z, CallbackBase callback, int i, int kind) {
        this.variant = kind;
        this.primary = comparable;
        this.secondary = obj;
        this.flag = z;
        this.tertiary = callback;
    }

    /**
     * Sets up variant 3; invoke reads the profile state through getValue on each run, so the form
     * shows its current value.
     */
    public FormContentLambda(WeightProfileViewModel viewModel, boolean flag, WeightError weightError, MutableFlag profileState) {
        this.variant = 3;
        this.primary = viewModel;
        this.flag = flag;
        this.secondary = weightError;
        this.tertiary = profileState;
    }

    /**
     * Sets up variant 2 with the two values and the callbacks that are passed on to the value row.
     */
    public FormContentLambda(boolean flag, ProfileValue value, ProfileValue value2, ValueCallbacks callbacks, int i) {
        this.variant = 2;
        this.flag = flag;
        this.primary = value;
        this.secondary = value2;
        this.tertiary = callbacks;
    }
}
