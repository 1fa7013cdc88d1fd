/*
 * Packs one string and a selector into a two-argument function. When invoked with a Composer and
 * an Integer, it hands that string to one of eighteen UI functions chosen by the selector. Most
 * branches ignore the Integer's value and pass a constant through
 * ComposerUtils.updateChangedFlags. Branches 3, 8 and the default instead read the Integer as
 * flags and ask the composer whether to run, skipping to the group end otherwise. Every path
 * returns Unit.INSTANCE.
 */
package app.drill;

import app.core.Unit;
import app.dialog.Dialogs;
import app.functions.Function2;
import app.labels.LabelScreens;
import app.path.WorkoutPathScreens;
import app.profile.ui2.ProfileScreens;
import app.runtime.Composer;
import app.runtime.ComposerUtils;
import app.ui.composables.ButtonContentLambda;
import app.ui.helpers.HelperScreens;
import app.ui.material.TextComposables;
import app.ui.modifier.ModifierCompanion;
import app.ui.onboarding.OnboardingLabels;
import app.ui.onboarding.OnboardingScreensKt;
import app.ui.prompt.WhatsNewScreens;
import app.ui.scale.ContentScaling;
import app.ui.shape.DefaultShape;
import app.ui2.UiComponentsKt;
import app.util2.AppUtils;
import app.util2.ProfileMapper;
import app.util2.ScreenComposables;

public final class ComposeLambda implements Function2 {
    /**
     * Chooses the branch in invoke; any value outside 0–16, negative ones included, falls to the
     * default branch.
     */
    public final int selector;
    /**
     * The only data the branches render; each passes it on unchanged, except the default branch,
     * which wraps it in a ButtonContentLambda first.
     */
    public final String content;

    public ComposeLambda(String content, int selector) {
        this.selector = selector;
        this.content = content;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (selector) {
            case 0:
                    Composer composer = (Composer) p1;
                    ((Integer) p2).getClass();
                    // The flag comes from a constant: 1 here and in most branches, 7 in branches
                    // 1, 12 and 13.
                    int updated = ComposerUtils.updateChangedFlags(1);
                    WorkoutScreenKt.showErrorMessage(content, composer, updated);
                break;
            case 1:
                    composer = (Composer) p1;
                    ((Integer) p2).getClass();
                    updated = ComposerUtils.updateChangedFlags(7);
                    ProfileMapper.profileLabel(content, composer, updated);
                break;
            case 2:
                    composer = (Composer) p1;
                    ((Integer) p2).getClass();
                    updated = ComposerUtils.updateChangedFlags(1);
                    AppUtils.ClockChallengeText(content, composer, updated);
                break;
            case 3:
                    composer = (Composer) p1;
                    int updatedFlags = (Integer) p2;
                    // The first argument is bit 0 of the flags, and the second is false only when
                    // the low two bits equal 2. For example, p2 = 2 gives shouldExecute(0, false),
                    // and p2 = 3 gives shouldExecute(1, true).
                    if (composer.shouldExecute(updatedFlags & 1, (updatedFlags & 3) != 2)) {
                        Dialogs.showErrorDialog(content, composer, 0);
                    } else {
                        // When the composer says not to run, the group is skipped instead of being
                        // left unfinished.
                        composer.skipToGroupEnd();
                    }
                    // Returning here and breaking to the final return give the same result,
                    // Unit.INSTANCE.
                    return Unit.INSTANCE;
            case 4:
                    composer = (Composer) p1;
                    ((Integer) p2).getClass();
                    updated = ComposerUtils.updateChangedFlags(1);
                    Dialogs.showErrorDialog(content, composer, updated);
                break;
            case 5:
                    composer = (Composer) p1;
                    ((Integer) p2).getClass();
                    updated = ComposerUtils.updateChangedFlags(1);
                    WorkoutPathScreens.pathTitle(content, composer, updated);
                break;
            case 6:
                    composer = (Composer) p1;
                    ((Integer) p2).getClass();
                    updated = ComposerUtils.updateChangedFlags(1);
                    ProfileScreens.LoggedInMessage(content, composer, updated);
                break;
            case 7:
                    composer = (Composer) p1;
                    ((Integer) p2).getClass();
                    updated = ComposerUtils.updateChangedFlags(1);
                    UiComponentsKt.expandableSection(content, composer, updated);
                break;
            case 8:
                    composer = (Composer) p1;
                    updatedFlags = (Integer) p2;
                    if (composer.shouldExecute(updatedFlags & 1, (updatedFlags & 3) != 2)) {
                        // Only the string and the composer vary; every other argument is a fixed
                        // literal, and the flag passed for the composer is 0 whatever p2 holds.
                        TextComposables.text(content, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 1, 0, null, null, composer, 0, 3072, 122878);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
            case 9:
                    composer = (Composer) p1;
                    ((Integer) p2).getClass();
                    updated = ComposerUtils.updateChangedFlags(1);
                    WhatsNewScreens.UppercaseLabel(content, composer, updated);
                break;
            case 10:
                    composer = (Composer) p1;
                    ((Integer) p2).getClass();
                    updated = ComposerUtils.updateChangedFlags(1);
                    WhatsNewScreens.Subtitle(content, composer, updated);
                break;
            case 11:
                    composer = (Composer) p1;
                    ((Integer) p2).getClass();
                    updated = ComposerUtils.updateChangedFlags(1);
                    WhatsNewScreens.SectionHeader(content, composer, updated);
                break;
            case 12:
                    composer = (Composer) p1;
                    ((Integer) p2).getClass();
                    updated = ComposerUtils.updateChangedFlags(7);
                    WhatsNewScreens.ItemCard(content, composer, updated);
                break;
            case 13:
                    composer = (Composer) p1;
                    ((Integer) p2).getClass();
                    updated = ComposerUtils.updateChangedFlags(7);
                    WhatsNewScreens.DescriptionText(content, composer, updated);
                break;
            case 14:
                    composer = (Composer) p1;
                    ((Integer) p2).getClass();
                    updated = ComposerUtils.updateChangedFlags(1);
                    HelperScreens.helperText(content, composer, updated);
                break;
            case 15:
                    composer = (Composer) p1;
                    ((Integer) p2).getClass();
                    updated = ComposerUtils.updateChangedFlags(1);
                    LabelScreens.labelText(content, composer, updated);
                break;
            case 16:
                    composer = (Composer) p1;
                    ((Integer) p2).getClass();
                    updated = ComposerUtils.updateChangedFlags(1);
                    OnboardingLabels.stepLabel(content, composer, updated);
                break;
            default:
                    composer = (Composer) p1;
                    updatedFlags = (Integer) p2;
                    if (composer.shouldExecute(updatedFlags & 1, (updatedFlags & 3) != 2)) {
                        // The image gets a ButtonContentLambda built from the string with selector
                        // 3. Its modifier is made from ModifierCompanion and 1.0f, then passed
                        // through withTint with DefaultShape.
                        ScreenComposables.asyncImage(new ButtonContentLambda(content, 3), null, OnboardingScreensKt.withTint(androidx.compose.foundation.layout.d_2.d(ModifierCompanion.INSTANCE, 1.0f), DefaultShape.INSTANCE), null, ContentScaling.INSTANCE, 0.0f, null, null, null, composer, 24624, 2024);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }

    /**
     * Behaves exactly like the two-argument constructor; the middle int is discarded.
     */
    public ComposeLambda(String content, int ignored, int selector) {
        this.selector = selector;
        this.content = content;
    }
}
