/*
 * Stores the arguments for one of several composable calls and replays that call when invoked with
 * a composer and a flags value. The kind field picks the call: 0 is the titled action, 1 the
 * settings item, 2 the custom dialog, 3 the message dialog, 4 the labeled value row and 5 the
 * titled card. Kind 6 is the label text, and any other value is the bookmark row. The four object
 * slots and two int slots are shared by all kinds, and each constructor decides which argument
 * goes into which slot, so the casts in invoke must match the constructor used.
 */
package app.compose;

import app.achievements.ui.UiComponentsKt;
import app.chat.BubbleContent;
import app.console4.ConsoleComposables;
import app.dialog.Dialogs;
import app.program.ui.ProgramComposablesKt;
import runtime.Composer;
import app.runtime.ComposerUtils;
import app.settings2.SettingsEntry;
import app.settings2.SettingsScreenKt;
import theme.ColorScheme;
import palette.PageInfoAdapter;
import app.workout.state.TrainerCardState;
import actions.CardAction;

import base.Unit;

import pairs.UserPair;

import composables.ComposableLambda;

import ui.Modifier;

import functions.Function0;
import functions.Function1;
import functions.Function2;
import functions.Function3;

import helpers.ComposableHelpers;

public final /* synthetic */ class DispatchLambda implements Function2 {
    /**
     * Selects the branch in invoke. Values 0 to 6 each have their own branch, and every other
     * value falls to the default branch.
     */
    public final /* synthetic */ int kind;
    /**
     * The object slots are untyped and are only cast in invoke, according to kind. A value of the
     * wrong type for its kind fails there with ClassCastException, not at construction.
     */
    public final /* synthetic */ Object first;
    public final /* synthetic */ Object second;
    public final /* synthetic */ Object third;
    public final /* synthetic */ Object fourth;
    /**
     * For most kinds this holds the changed flags, which invoke ORs with 1. For kind 3 it holds
     * the icon resource, and for kind 6 a plain value that is passed on unchanged.
     */
    public final /* synthetic */ int firstInt;
    /**
     * Usually the default flags, passed on as they are. For kind 3 it holds the changed flags
     * instead.
     */
    public final /* synthetic */ int secondInt;

    /**
     * General constructor where the caller supplies kind and every slot directly. It must place
     * each argument where the matching branch of invoke reads it.
     */
    public /* synthetic */ DispatchLambda(Object first, Object second, Object third, Object fourth, int firstInt, int secondInt, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    /**
     * Fixes kind 1 and stores the arguments out of parameter order: onClick goes to the fourth
     * slot, content to the third and trailing to the second, matching the casts in branch 1.
     */
    public DispatchLambda(SettingsEntry settingsEntry, Function0 onClick, Function2 content, Function3 trailing, int changedFlags, int defaultFlags) {
        this.kind = 1;
        this.first = settingsEntry;
        this.fourth = onClick;
        this.third = content;
        this.second = trailing;
        this.firstInt = changedFlags;
        this.secondInt = defaultFlags;
    }

    /**
     * Dispatches on kind, casts the stored slots back to their types and calls the chosen
     * composable with the given composer, then returns Unit.
     */
    @Override // functions.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        int kind = this.kind;
        Object first = this.first;
        Object second = this.second;
        Object third = this.third;
        Object fourth = this.fourth;
        switch (kind) {
            case 0: {
                String title = (String) first;
                Integer iconRes = (Integer) second;
                Function2 content = (Function2) third;
                Function0 onClick = (Function0) fourth;
                Composer composer = (Composer) composerArg;
                ((Number) flagsArg).intValue();
                // Bit 0 is set on the stored changed flags before they pass through
                // updateChangedFlags. With firstInt 6 the call receives updateChangedFlags(7), and
                // with firstInt 0 it receives updateChangedFlags(1).
                ComposableHelpers.TitledAction(title, iconRes, content, onClick, composer, ComposerUtils.updateChangedFlags(this.firstInt | 1), this.secondInt);
                return Unit.INSTANCE;
            }
            case 1: {
                SettingsEntry settingsEntry = (SettingsEntry) first;
                Function0 onClick = (Function0) fourth;
                Function2 content = (Function2) third;
                Function3 trailing = (Function3) second;
                Composer composer = (Composer) composerArg;
                ((Number) flagsArg).intValue();
                SettingsScreenKt.showSettingsItem(settingsEntry, onClick, content, trailing, composer, ComposerUtils.updateChangedFlags(this.firstInt | 1), this.secondInt);
                return Unit.INSTANCE;
            }
            case 2: {
                Function0 onDismiss = (Function0) fourth;
                ComposableLambda titleLambda = (ComposableLambda) first;
                ComposableLambda textLambda = (ComposableLambda) second;
                Function2 buttons = (Function2) third;
                Composer composer = (Composer) composerArg;
                ((Number) flagsArg).intValue();
                Dialogs.showCustomDialog(onDismiss, titleLambda, textLambda, buttons, composer, ComposerUtils.updateChangedFlags(this.firstInt | 1), this.secondInt);
                return Unit.INSTANCE;
            }
            // Kind 3 swaps the int roles: firstInt becomes the icon resource argument, and
            // secondInt ORed with 1 becomes the changed flags. No default flags are passed.
            case 3: {
                String title = (String) first;
                String message = (String) second;
                Function0 onConfirm = (Function0) fourth;
                Function0 onDismiss = (Function0) third;
                Composer composer = (Composer) composerArg;
                ((Number) flagsArg).intValue();
                int flags = ComposerUtils.updateChangedFlags(this.secondInt | 1);
                ConsoleComposables.showMessageDialog(title, message, this.firstInt, onConfirm, onDismiss, composer, flags);
                return Unit.INSTANCE;
            }
            case 4: {
                String label = (String) first;
                String value = (String) second;
                String unit = (String) third;
                Function0 onClick = (Function0) fourth;
                Composer composer = (Composer) composerArg;
                ((Number) flagsArg).intValue();
                ProgramComposablesKt.labeledValueRow(label, value, unit, onClick, composer, ComposerUtils.updateChangedFlags(this.firstInt | 1), this.secondInt);
                return Unit.INSTANCE;
            }
            case 5: {
                String title = (String) first;
                String subtitle = (String) second;
                UserPair userPair = (UserPair) third;
                CardAction cardAction = (CardAction) fourth;
                Composer composer = (Composer) composerArg;
                ((Number) flagsArg).intValue();
                BubbleContent.renderTitledCard(title, subtitle, userPair, cardAction, composer, ComposerUtils.updateChangedFlags(this.firstInt | 1), this.secondInt);
                return Unit.INSTANCE;
            }
            case 6: {
                String text = (String) first;
                Modifier modifier = (Modifier) second;
                ColorScheme colorScheme = (ColorScheme) third;
                PageInfoAdapter pageInfo = (PageInfoAdapter) fourth;
                Composer composer = (Composer) composerArg;
                ((Number) flagsArg).intValue();
                // Kind 6 always passes updateChangedFlags(391) as its changed flags. firstInt goes
                // in as the value argument and secondInt as the default flags.
                int flags = ComposerUtils.updateChangedFlags(391);
                UiComponentsKt.LabelText(text, modifier, colorScheme, pageInfo, this.firstInt, composer, flags, this.secondInt);
                return Unit.INSTANCE;
            }
            // Reached for kind 7 and for any value outside 0 to 6, negatives included. Any unknown
            // kind is therefore rendered as a bookmark row, and its slots must hold those types.
            default: {
                TrainerCardState trainerCardState = (TrainerCardState) first;
                Function1 onSelect = (Function1) second;
                Function2 content = (Function2) third;
                Function1 onToggle = (Function1) fourth;
                Composer composer = (Composer) composerArg;
                ((Number) flagsArg).intValue();
                UiComponentsKt.BookmarkRow(trainerCardState, onSelect, content, onToggle, composer, ComposerUtils.updateChangedFlags(this.firstInt | 1), this.secondInt);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Fixes kind 3. The icon resource goes to firstInt and changedFlags to secondInt, the reverse
     * of the other constructors. onDismiss sits in the third slot and onConfirm in the fourth.
     */
    public DispatchLambda(String title, String message, int iconRes, Function0 onConfirm, Function0 onDismiss, int changedFlags) {
        this.kind = 3;
        this.first = title;
        this.second = message;
        this.firstInt = iconRes;
        this.fourth = onConfirm;
        this.third = onDismiss;
        this.secondInt = changedFlags;
    }

    /**
     * Fixes kind 6. firstInt takes value and secondInt takes defaultFlags.
     */
    public DispatchLambda(String text, Modifier modifier, ColorScheme colorScheme, PageInfoAdapter pageInfo, int value, int flags, int defaultFlags) {
        this.kind = 6;
        this.first = text;
        this.second = modifier;
        this.third = colorScheme;
        this.fourth = pageInfo;
        this.firstInt = value;
        this.secondInt = defaultFlags;
    }

    /**
     * Fixes kind 2. The dismiss callback goes to the fourth slot, and the two lambdas to the first
     * and second, matching branch 2 of invoke.
     */
    public DispatchLambda(Function0 onDismiss, ComposableLambda titleLambda, ComposableLambda textLambda, Function2 buttons, int changedFlags, int defaultFlags) {
        this.kind = 2;
        this.fourth = onDismiss;
        this.first = titleLambda;
        this.second = textLambda;
        this.third = buttons;
        this.firstInt = changedFlags;
        this.secondInt = defaultFlags;
    }
}
