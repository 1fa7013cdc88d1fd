/*
 * Supplies three leaderboard composable bodies as one two-argument lambda; the variant picks the
 * body, and all three read the same LeaderboardViewModel. Variant 0 builds a top bar from the view
 * model's title, a participant-count label and a back callback. Variant 1 shows the selected
 * opponent when there is one. The default variant delegates to
 * LeaderboardScreenKt.LeaderboardContent. The two-argument constructor ignores its int and always
 * yields the default variant, while the three-argument one uses its int as the variant.
 */
package app.leaderboard2;

import app.flow.OpponentSelectedLambda;
import app.strings.DoubleHashCombiner;
import app.ui.onboarding.OnboardingScreensKt;
import app.util2.ScreenComposables;
import app.workout.state.Opponent;

import app.runtime.t_2;

import com.cynenix.android.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ParticipantsContent implements Function2 {
    public final int variant;
    public final LeaderboardViewModel viewModel;

    public ParticipantsContent(LeaderboardViewModel leaderboardViewModel, int i) {
        this.variant = 2;
        this.viewModel = leaderboardViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String pluralString;
        String join;
        switch (this.variant) {
            case 0:
                t_2 composer = (t_2) obj;
                int flags = ((Number) obj2).intValue();
                // The bar is built only when T accepts the low flag bits; otherwise only W is
                // called.
                if (composer.T(flags & 1, (flags & 3) != 2)) {
                    LeaderboardViewModel leaderboardViewModel = this.viewModel;
                    int intValue = ((Number) c1.b_2.m(leaderboardViewModel.getTotalCount(), composer, 0).getValue()).intValue();
                    // A count of zero yields no label, so join stays null. Any other count, say
                    // 12, picks the plural form for 12 and passes it between "(" and ")" to join2.
                    if (intValue != 0) {
                        composer.c0(333649056);
                        pluralString = ScreenComposables.pluralString(R.plurals.label_participants, intValue, new Object[]{Integer.valueOf(intValue)}, composer);
                        composer.q(false);
                    } else {
                        composer.c0(1753358474);
                        composer.q(false);
                        pluralString = null;
                    }
                    String str = leaderboardViewModel.getTitle();
                    join = pluralString != null ? DoubleHashCombiner.join2("(", pluralString, ")") : null;
                    c2.f_2 arrowBackIcon = OnboardingScreensKt.getArrowBackIcon();
                    boolean changed = composer.h(leaderboardViewModel);
                    Object rememberedValue = composer.Q();
                    // The DetailsCallback is rebuilt only when h reports the view model changed or
                    // Q returns the c1.n_2.a marker. Otherwise the instance returned by Q is
                    // reused.
                    if (changed || rememberedValue == c1.n_2.a) {
                        rememberedValue = new DetailsCallback(leaderboardViewModel, 0);
                        composer.n0(rememberedValue);
                    }
                    android.support.v4.media.session.b_2.e(str, join, arrowBackIcon, (Function0) rememberedValue, 0L, 0L, false, null, composer, 0, 240);
                } else {
                    composer.W();
                }
                return Unit.INSTANCE;

            case 1:
                t_2 composer2 = (t_2) obj;
                int flags2 = ((Number) obj2).intValue();
                if (composer2.T(flags2 & 1, (flags2 & 3) != 2)) {
                    Opponent opponent = (Opponent) c1.b_2.m(this.viewModel.selectedOpponent, composer2, 0).getValue();
                    // Each branch calls c0 with its own key, and the single q(false) below follows
                    // whichever one ran.
                    if (opponent == null) {
                        composer2.c0(248332095);
                    } else {
                        composer2.c0(248332096);
                        Object rememberedValue2 = composer2.Q();
                        // Unlike the callback in variant 0, this lambda takes nothing from the
                        // view model. It is therefore created only when Q returns the marker, with
                        // no change check.
                        if (rememberedValue2 == c1.n_2.a) {
                            rememberedValue2 = new OpponentSelectedLambda(28);
                            composer2.n0(rememberedValue2);
                        }
                        android.support.v4.media.session.b_2.i(opponent, (Function1) rememberedValue2, composer2, 56);
                    }
                    composer2.q(false);
                } else {
                    composer2.W();
                }
                return Unit.INSTANCE;

            default:
                ((Number) obj2).intValue();
                LeaderboardScreenKt.LeaderboardContent(this.viewModel, (t_2) obj, c1.b_2.D(1));
                return Unit.INSTANCE;
        }
    }

    public ParticipantsContent(LeaderboardViewModel leaderboardViewModel, int i, byte b) {
        this.variant = i;
        this.viewModel = leaderboardViewModel;
    }
}
