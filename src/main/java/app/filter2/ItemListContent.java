/*
 * Draws the row at a given index of items in one of three styles, taking the index, the Composer
 * and its changed flags as the three arguments. Each style first settles whether the index
 * changed, lets the Composer skip the row when nothing changed, and otherwise builds a button or
 * card whose colours or state come from whether the row's item is in the selected state holder.
 * The click handler is an ItemAction with the same kind number, remembered across recompositions
 * and rebuilt only when the controller, the list or the index changes.
 */
package app.filter2;

import base.Unit;

import dispatch.SwitchSpec;

import runtime.BadgeAdapter2;
import runtime.Composer;
import app.runtime.ComposerConstants;
import app.runtime.EmptyMarker;
import runtime.StateHolder;

import theme.EdgeAdapter;

import app.ui.util.StringResources;

import app.ui.workout.TrainerCards;

import workout.WorkoutItem;

import com.cynenix.android.R;

import java.util.List;
import java.util.Set;

import lambdas.ComposableLambdas;

import material.ButtonColors;
import material.ButtonStyles;
import material.Buttons;

import shape.RoundedShape;
import shape.RoundedShapes;

import ui.Modifier;
import ui.ModifierCompanion;

import functions.Function0;
import functions.Function3;

public final class ItemListContent implements Function3 {

    public final int kind;
    public final List items;
    public final ItemListController controller;
    /**
     * Its value holds the selected items; kinds 0 and 1 cast it to a Set and the default kind to a
     * List, so the stored value must match the kind.
     */
    public final StateHolder selected;

    public ItemListContent(List list, ItemListController itemListController, BadgeAdapter2 badgeAdapter, int kind) {
        this.kind = kind;
        this.items = list;
        this.controller = itemListController;
        this.selected = badgeAdapter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        StateHolder badgeAdapter = this.selected;
        List list = this.items;
        ItemListController itemListController = this.controller;
        ModifierCompanion _companion = ModifierCompanion.INSTANCE;
        Unit unit = Unit.INSTANCE;
        EmptyMarker emptyMarker = ComposerConstants.EMPTY;
        int changedBit;
        // Kind 0 builds a button that toggles the favourite, kind 1 a button that selects the
        // item, and any other kind a subtitled card that opens the workout.
        switch (this.kind) {
            case 0:
                int index = ((Integer) obj).intValue();
                Composer composer = (Composer) obj2;
                int flags = ((Integer) obj3).intValue();
                // With bits 1 and 2 both clear the caller gave no verdict on the index, so the
                // Composer is asked: a changed index ORs in 4, an unchanged one 2, e.g. flags 0
                // with an unchanged index become 2.
                if ((flags & 6) == 0) {
                    if (composer.changed(index)) {
                        changedBit = 4;
                    } else {
                        changedBit = 2;
                    }
                    flags |= changedBit;
                }
                // The second argument is false only when bits 1 and 4 are set and bit 0 is clear,
                // since 19 masks bits 0, 1 and 4 and 18 is bits 1 and 4: flags 18 give false,
                // flags 19 or 2 give true.
                if (composer.shouldExecute(flags & 1, (flags & 19) != 18)) {
                    Modifier paddedModifier = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.layout.d_2.e(androidx.compose.foundation.layout.d_2.g(_companion, 56), 1.0f), 2, 6);
                    RoundedShape cardColors = RoundedShapes.rounded(EdgeAdapter.radius);
                    SwitchSpec switchSpec = ButtonStyles.spec;
                    // Membership of the row's item in the selected set feeds both titleColor and
                    // labelColor, so selecting an item changes both colours of its button.
                    ButtonColors buttonColors = ButtonStyles.colors(FilterScreenKt.titleColor(((Set) badgeAdapter.getValue()).contains(list.get(index)), composer), FilterScreenKt.labelColor(((Set) badgeAdapter.getValue()).contains(list.get(index)), composer), 0L, composer, 4);
                    // Reuse the remembered click action unless its inputs changed.
                    boolean shouldRecreate = composer.changedInstance(itemListController) | composer.changedInstance(list) | (flags & 14) == 4;
                    Object remembered = composer.rememberedValue();
                    // (flags & 14) == 4 holds when bits 1 to 3 report the index as changed:
                    // changedBit 4 gives 4 and rebuilds, changedBit 2 gives 2 and keeps the old
                    // action; the empty marker covers a first run where nothing was stored yet.
                    if (shouldRecreate || remembered == emptyMarker) {
                        // Kind 0 makes the click call toggleFavorite with the item at index.
                        remembered = new ItemAction(itemListController, list, index, 0);
                        composer.updateRememberedValue(remembered);
                    }
                    // The remembered action is the click handler, and ListItemButtonContent draws
                    // the button body from the same controller, list, index and selection state.
                    Buttons.button((Function0) remembered, paddedModifier, false, null, cardColors, null, buttonColors, null, ComposableLambdas.composableLambda(217338573, ListItemButtonContentKt.ListItemButtonContent(itemListController, list, index, badgeAdapter), composer), composer, 805330992, 332);
                } else {
                    // Skipping keeps the row drawn last time, so nothing here is rebuilt.
                    composer.skipToGroupEnd();
                }
                return unit;
            // Same flow as kind 0, but the click calls onSelect and the body is ButtonTitleContent
            // for the list and index.
            case 1:
                int index2 = ((Integer) obj).intValue();
                Composer composer2 = (Composer) obj2;
                int flags2 = ((Integer) obj3).intValue();
                if ((flags2 & 6) == 0) {
                    if (composer2.changed(index2)) {
                        changedBit = 4;
                    } else {
                        changedBit = 2;
                    }
                    flags2 |= changedBit;
                }
                if (composer2.shouldExecute(flags2 & 1, (flags2 & 19) != 18)) {
                    Modifier sizedModifier2 = androidx.compose.foundation.layout.d_2.e(androidx.compose.foundation.layout.d_2.g(_companion, 56), 1.0f);
                    float padding = 6;
                    // Passes 6 for both values where kind 0 passes 2 and 6.
                    Modifier paddedModifier2 = androidx.compose.foundation.layout.a_2.m(sizedModifier2, padding, padding);
                    RoundedShape cardColors2 = RoundedShapes.rounded(EdgeAdapter.radius);
                    SwitchSpec switchSpec2 = ButtonStyles.spec;
                    ButtonColors buttonColors2 = ButtonStyles.colors(FilterScreenKt.titleColor(((Set) badgeAdapter.getValue()).contains(list.get(index2)), composer2), FilterScreenKt.labelColor(((Set) badgeAdapter.getValue()).contains(list.get(index2)), composer2), 0L, composer2, 4);
                    boolean shouldRecreate2 = composer2.changedInstance(itemListController) | composer2.changedInstance(list) | (flags2 & 14) == 4;
                    Object remembered2 = composer2.rememberedValue();
                    if (shouldRecreate2 || remembered2 == emptyMarker) {
                        remembered2 = new ItemAction(itemListController, list, index2, 1);
                        composer2.updateRememberedValue(remembered2);
                    }
                    Buttons.button((Function0) remembered2, paddedModifier2, false, null, cardColors2, null, buttonColors2, null, ComposableLambdas.composableLambda(111281369, ButtonTitleContentKt.ButtonTitleContent(list, index2), composer2), composer2, 805330992, 332);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            // The default kind needs WorkoutItem elements in items and a List as the selected
            // value.
            default:
                int index3 = ((Integer) obj).intValue();
                Composer composer3 = (Composer) obj2;
                int flags3 = ((Integer) obj3).intValue();
                if ((flags3 & 6) == 0) {
                    if (composer3.changed(index3)) {
                        changedBit = 4;
                    } else {
                        changedBit = 2;
                    }
                    flags3 |= changedBit;
                }
                if (composer3.shouldExecute(flags3 & 1, (flags3 & 19) != 18)) {
                    // The duration is turned into text with String.valueOf and shown beside the
                    // label_mins string resource.
                    String duration = String.valueOf(((WorkoutItem) list.get(index3)).duration);
                    String minutesLabel = StringResources.stringResource(R.string.label_mins, composer3);
                    // Whether the item is in the selected list is passed to SubtitledButton as its
                    // last argument.
                    boolean contains = ((List) badgeAdapter.getValue()).contains(list.get(index3));
                    boolean shouldRecreate3 = composer3.changedInstance(itemListController) | composer3.changedInstance(list) | (flags3 & 14) == 4;
                    Object remembered3 = composer3.rememberedValue();
                    if (shouldRecreate3 || remembered3 == emptyMarker) {
                        // Kind 2 makes the click call openItem with the item cast to WorkoutItem.
                        remembered3 = new ItemAction(itemListController, list, index3, 2);
                        composer3.updateRememberedValue(remembered3);
                    }
                    TrainerCards.SubtitledButton(0, composer3, duration, minutesLabel, (Function0) remembered3, contains);
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
        }
    }
}
