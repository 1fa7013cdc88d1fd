/*
 * Renders one list entry by its runtime type: a TrainerCardState becomes a VideoListItem or a
 * BookmarkRow depending on completion, a StackCardState is converted into a fresh TrainerCardState
 * and shown as a BookmarkRow with an edit callback, and a BooleanState shows a SkeletonCard or
 * ShimmerLoading placeholder. Any other type draws nothing. The callbacks captured at construction
 * are routed to the row that matches the type, and the selected flag is read only for unfinished
 * trainer cards.
 */
package app.achievements.ui;

import ax.Unit;

import app.setup.ComposeContentLambda;

import app.combo2.ScreenHelpersKt;
import app.workout.state.ListItem;
import app.workout.state.BooleanState;
import app.workout.state.StackCardState;
import app.workout.state.TrainerCardState;
import app.session.ComboLevel;
import app.paging.ScreenCallback;

import bx.EmptyList;

import app.runtime.Composer;
import app.runtime.w0;

import java.util.List;

import app.workout2.WorkoutType;

import z2.d0_2;

import qx.Function1;
import qx.Function2;

public final class ItemRowContent implements Function2 {
    public final ListItem item;
    public final Function1 onClick;
    public final boolean selected;
    public final Function1 onDelete;
    public final Function1 onEdit;

    public ItemRowContent(ListItem listItem, Function1 function1, boolean z, Function1 function12, Function1 function13) {
        this.item = listItem;
        this.onClick = function1;
        this.selected = z;
        this.onDelete = function12;
        this.onEdit = function13;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TrainerCardState trainerCardState;
        Composer composer = (Composer) obj;
        int iIntValue = (Integer) obj2;
        // If composer.T rejects the low flag bits the method calls W and returns at once, before
        // any group is opened.
        if (!composer.T(iIntValue & 1, (iIntValue & 3) != 2)) {
            composer.W();
            return Unit.INSTANCE;
        }
        ListItem listItem = this.item;
        if (listItem instanceof TrainerCardState) {
            // Every c0 call on each path below is matched by exactly one q(false), the nested
            // branch calls included; a new branch must keep that pairing.
            composer.c0(1252049530);
            TrainerCardState trainerCardState2 = (TrainerCardState) listItem;
            if (trainerCardState2.isCompleted) {
                composer.c0(1252079693);
                UiComponentsKt.VideoListItem(trainerCardState2, false, this.onClick, composer, 0, 2);
                composer.q(false);
            } else {
                composer.c0(1252252828);
                // Writes selected into the shared item before drawing, so the flag stays on that
                // TrainerCardState object after this pass.
                trainerCardState2.isFeatured = this.selected;
                UiComponentsKt.BookmarkRow(trainerCardState2, this.onDelete, null, this.onClick, composer, 0, 28);
                composer.q(false);
            }
            composer.q(false);
        } else if (listItem instanceof StackCardState) {
            composer.c0(1252588558);
            StackCardState stackCardState = (StackCardState) listItem;
            String str = stackCardState.id;
            // The string id becomes an int id through hashCode, so two distinct ids can map to the
            // same number.
            int iHashCode = str.hashCode();
            String str2 = stackCardState.title;
            String str3 = stackCardState.imageUrl;
            ComboLevel comboLevel = stackCardState.level;
            // A null level gives an empty list; otherwise the one converted level is wrapped as a
            // single-element list.
            List listS = comboLevel != null ? u20.l_2.S(ScreenHelpersKt.toLevelInfo(comboLevel)) : EmptyList.INSTANCE;
            boolean z = !stackCardState.isNew;
            WorkoutType workoutType = stackCardState.workoutType;
            boolean z2 = stackCardState.isNew;
            String str4 = stackCardState.trainerName;
            // A missing trainer name is replaced with an empty string.
            if (str4 == null) {
                str4 = "";
            }
            TrainerCardState trainerCardState3 = new TrainerCardState(
                    iHashCode,
                    null,
                    str2,
                    "",
                    str3,
                    listS,
                    z,
                    false,
                    false,
                    workoutType,
                    z2,
                    null,
                    null,
                    str4,
                    0,
                    0,
                    false,
                    false,
                    0x80000);
            Object objQ = composer.Q();
            w0 emptyMarker = c1.n_2.a;
            // A new d0_2(17) is made and passed to n0 only when Q returns the c1.n_2.a marker; any
            // other returned object is used as the click handler.
            if (objQ == emptyMarker) {
                objQ = new d0_2(17);
                composer.n0(objQ);
            }
            Function1 function1 = (Function1) objQ;
            k1.c_2 cVarE = k1.d_2.e(
                    -505095317,
                    new ComposeContentLambda(14, listItem),
                    composer);
            Function1 function12 = this.onEdit;
            // The edit callback is rebuilt when composer.f(onEdit) or composer.h(listItem) returns
            // true, or when Q returns the marker; otherwise the object Q returned is kept.
            boolean zF = composer.f(function12) | composer.h(listItem);
            Object objQ2 = composer.Q();
            if (zF || objQ2 == emptyMarker) {
                trainerCardState = trainerCardState3;
                objQ2 = new ScreenCallback(11, function12, listItem);
                composer.n0(objQ2);
            } else {
                trainerCardState = trainerCardState3;
            }
            UiComponentsKt.BookmarkRow(
                    trainerCardState,
                    function1,
                    cVarE,
                    (Function1) objQ2,
                    composer,
                    24624,
                    12);
            composer.q(false);
        } else {
            if (listItem instanceof BooleanState) {
                composer.c0(1702995599);
                // enabled true shows SkeletonCard; false shows ShimmerLoading.
                if (((BooleanState) listItem).enabled) {
                    composer.c0(1702996274);
                    UiComponentsKt.SkeletonCard(0, composer);
                } else {
                    composer.c0(1702997552);
                    UiComponentsKt.ShimmerLoading(0, composer);
                }
                composer.q(false);
            } else {
                // Unknown types only open and close a group, drawing nothing.
                composer.c0(1250140178);
            }
            composer.q(false);
        }
        return Unit.INSTANCE;
    }
}
