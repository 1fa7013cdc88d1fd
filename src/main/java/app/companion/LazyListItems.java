/*
 * A four-argument item callback for lazy lists that renders the element at the given index of
 * items, with the element type and composable chosen by variant: workout cards for variants 0 and
 * 1, a music app row for 2, and contract title or body rows for any other variant. Each branch
 * first builds a dirty mask from changed and the composer's checks on scope and index, then either
 * renders or calls W. Click handlers are rebuilt only when the composer's checks report a change
 * or Q returns c1.n_2.a, and each c0 call is matched by a q(false).
 */
package app.companion;

import ax.b0_2;

import app.runtime.t_2;

import androidx.compose.foundation.lazy.LazyItemScope;

import app.fitness.ui.CourseListItemState;
import app.fitness.ui.WorkoutCardKt;

import app.music.ui.MusicApp;

import app.contract.ContractBody;
import app.contract.ContractItem;
import app.contract.ContractTitle;

import app.util2.Composables;
import app.util2.ScreenComposableHost;

import app.actions.ClickHandler;

import com.cynenix.android.R;

import java.util.List;

public final class LazyListItems implements qx.p_2 {
   public final int variant;
   /**
    * Must hold elements of the type the variant casts to; a mismatch throws ClassCastException
    * when the row is rendered.
    */
   public final List items;
   public final qx.k callback;

   public LazyListItems(int variant, List items, qx.k callback) {
      this.variant = variant;
      this.items = items;
      this.callback = callback;
   }

   @Override
   public final Object invoke(Object scopeObj, Object indexObj, Object composerObj, Object changedObj) {
      LazyItemScope scope = (LazyItemScope)scopeObj;
      int index = ((Number)indexObj).intValue();
      t_2 composer = (t_2)composerObj;
      int changed = ((Number)changedObj).intValue();
      int dirty;
      switch(this.variant) {
      case 0: {
         // Bits 6 and 48 of changed, when set, are used as given; when clear, the scope and index
         // checks fill them. Example: changed 0 with both checks false gives 2 | 16 = 18.
         if ((changed & 6) == 0) {
            dirty = (composer.f(scope) ? 4 : 2) | changed;
         } else {
            dirty = changed;
         }

         if ((changed & 48) == 0) {
            dirty |= composer.d(index) ? 32 : 16;
         }

         // 147 masks bits 1, 2, 16 and 128; a mask of exactly 146 passes false. Example: changed
         // 146 keeps dirty at 146 since bits 2 and 16 are set, so 146 & 147 == 146; with dirty 18
         // the result is 18, so it passes true.
         if (composer.T(dirty & 1, (dirty & 147) != 146)) {
            CourseListItemState item = (CourseListItemState)this.items.get(index);
            composer.c0(-1508846419);
            boolean itemChanged = composer.h(item);
            qx.k onClick = this.callback;
            boolean invalid = itemChanged | composer.f(onClick);
            Object remembered = composer.Q();
            if (invalid || remembered == c1.n_2.a) {
               // The third argument, 0 here and 1 in the next variant, is the only difference
               // between the two workout-card branches besides the c0 key.
               remembered = new TextInputForwarder(item, onClick, 0);
               composer.n0(remembered);
            }

            WorkoutCardKt.WorkoutCard(item, (qx.k)remembered, false, composer, 8, 4);
            composer.q(false);
         } else {
            composer.W();
         }

         return b0_2.a;
      }
      case 1: {
         if ((changed & 6) == 0) {
            dirty = (composer.f(scope) ? 4 : 2) | changed;
         } else {
            dirty = changed;
         }

         if ((changed & 48) == 0) {
            dirty |= composer.d(index) ? 32 : 16;
         }

         if (composer.T(dirty & 1, (dirty & 147) != 146)) {
            CourseListItemState item = (CourseListItemState)this.items.get(index);
            composer.c0(-1571925433);
            boolean itemChanged = composer.h(item);
            qx.k onClick = this.callback;
            boolean invalid = itemChanged | composer.f(onClick);
            Object remembered = composer.Q();
            if (invalid || remembered == c1.n_2.a) {
               remembered = new TextInputForwarder(item, onClick, 1);
               composer.n0(remembered);
            }

            WorkoutCardKt.WorkoutCard(item, (qx.k)remembered, false, composer, 8, 4);
            composer.q(false);
         } else {
            composer.W();
         }

         return b0_2.a;
      }
      case 2: {
         if ((changed & 6) == 0) {
            dirty = (composer.f(scope) ? 4 : 2) | changed;
         } else {
            dirty = changed;
         }

         if ((changed & 48) == 0) {
            dirty |= composer.d(index) ? 32 : 16;
         }

         if (composer.T(dirty & 1, (dirty & 147) != 146)) {
            MusicApp app = (MusicApp)this.items.get(index);
            composer.c0(182829635);
            int iconRes = app.iconRes;
            String title = s5.n_2.r(app.titleRes, composer);
            String actionLabel = s5.n_2.r(R.string.label_open_and_stream, composer);
            qx.k onClick = this.callback;
            // Checks the app's ordinal() value rather than the app object itself.
            boolean invalid = composer.f(onClick) | composer.d(app.ordinal());
            Object remembered = composer.Q();
            if (invalid || remembered == c1.n_2.a) {
               remembered = new ClickHandler(2, onClick, app);
               composer.n0(remembered);
            }

            sx.b_2.k(iconRes, title, actionLabel, false, false, (qx.a_2)remembered, composer, 3072, 16);
            composer.q(false);
         } else {
            composer.W();
         }

         return b0_2.a;
      }
      default: {
         if ((changed & 6) == 0) {
            dirty = (composer.f(scope) ? 4 : 2) | changed;
         } else {
            dirty = changed;
         }

         if ((changed & 48) == 0) {
            dirty |= composer.d(index) ? 32 : 16;
         }

         if (composer.T(dirty & 1, (dirty & 147) != 146)) {
            ContractItem item = (ContractItem)this.items.get(index);
            composer.c0(-103215080);
            boolean isTitle = item instanceof ContractTitle;
            qx.k onClick = this.callback;
            if (isTitle) {
               composer.c0(-103188173);
               Composables.ContractTitleItem((ContractTitle)item, onClick, composer, 0);
               composer.q(false);
            } else {
               // An item that is neither a ContractTitle nor a ContractBody draws nothing, but
               // still gets its own c0 key followed by q(false), keeping c0 and q calls paired on
               // every path.
               if (item instanceof ContractBody) {
                  composer.c0(-103073814);
                  ScreenComposableHost.ContractBodyItem((ContractBody)item, onClick, composer, 0);
               } else {
                  composer.c0(-108753417);
               }

               composer.q(false);
            }

            composer.q(false);
         } else {
            composer.W();
         }

         return b0_2.a;
      }
      }
   }
}
