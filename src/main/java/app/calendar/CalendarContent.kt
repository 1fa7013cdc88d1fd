/*
 * Renders one section of the calendar screen, chosen by caseIndex, from a composer and a
 * changed-flags integer. Cases 0, 1 and 4 read the view model's StateFlows (displayedMonth,
 * canGoPrevious, canGoNext, sessions) through c1.b_2.m and pass the values on to SessionUiKt or
 * CalendarSessionList. Cases 2, 3 and any other index hand the whole section to Composables
 * together with the view model. The navigation case wires in three CalendarMonthAction objects
 * that change displayedMonth, and those changes come back here through the same StateFlows.
 */
package app.calendar

import app.lambdas.SessionCardUiState
import app.lambdas.SessionUiKt
import app.lists.ListContentLambda
import app.util2.CalendarSessionList
import app.util2.Composables
import app.runtime.t_2
import com.cynenix.android.R
import java.time.LocalDate

/**
 * caseIndex is fixed at construction and read on every invoke, so one instance always renders the
 * same section.
 */
public class CalendarContent(
    val viewModel: CalendarViewModel,
    val caseIndex: Int
) : Function2<t_2, Int, Unit> {
    public override fun invoke(composer: t_2, changed: Int) {
        when (caseIndex) {
            0 -> {
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    val currentMonth = c1.b_2.m(viewModel.displayedMonth, composer, 0).value as LocalDate
                    val canGoPrevious = c1.b_2.m(viewModel.canGoPrevious, composer, 0).value as Boolean
                    val canGoNext = c1.b_2.m(viewModel.canGoNext, composer, 0).value as Boolean
                    val empty = c1.n_2.a
                    val previousChanged = composer.h(viewModel)
                    // Each action object is rebuilt and passed to n0 only when h(viewModel) is
                    // true or Q() yields c1.n_2.a; otherwise the earlier object is reused. The
                    // index given to CalendarMonthAction selects previous (0), next (1) or today
                    // (2).
                    var previousAction = composer.Q()
                    if (previousChanged || previousAction === empty) {
                        previousAction = CalendarMonthAction(viewModel, 0)
                        composer.n0(previousAction)
                    }
                    val nextChanged = composer.h(viewModel)
                    var nextAction = composer.Q()
                    if (nextChanged || nextAction === empty) {
                        nextAction = CalendarMonthAction(viewModel, 1)
                        composer.n0(nextAction)
                    }
                    val todayChanged = composer.h(viewModel)
                    var todayAction = composer.Q()
                    if (todayChanged || todayAction === empty) {
                        todayAction = CalendarMonthAction(viewModel, 2)
                        composer.n0(todayAction)
                    }
                    SessionUiKt.calendarNavigation(
                        currentMonth,
                        canGoPrevious,
                        canGoNext,
                        previousAction as () -> Unit,
                        nextAction as () -> Unit,
                        todayAction as () -> Unit,
                        composer,
                        0
                    )
                } else {
                    composer.W()
                }
            }

            1 -> {
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    val list = c1.b_2.m(viewModel.sessions, composer, 0).value as List<SessionCardUiState>
                    // The totals are recomputed from the whole list on every call: three cards,
                    // one of them completed, with remainingRounds of 2, 3 and 4 give a completed
                    // count of 1 and a round total of 9.
                    val completedCount = list.count { it.isCompleted }
                    val totalRounds = list.sumOf { it.remainingRounds }
                    val secondaryTotal = list.sumOf { it.secondaryStat }
                    SessionUiKt.summaryStats(
                        completedCount,
                        totalRounds,
                        secondaryTotal,
                        composer,
                        0
                    )
                } else {
                    composer.W()
                }
            }

            // Cases 2 and 3 delegate to Composables and pass c1.b_2.D(1) instead of the incoming
            // changed value.
            2 -> Composables.monthHeader(
                viewModel,
                composer,
                c1.b_2.D(1)
            )

            3 -> Composables.monthSummary(
                viewModel,
                composer,
                c1.b_2.D(1)
            )

            4 -> {
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    val list = c1.b_2.m(viewModel.sessions, composer, 0).value as List<SessionCardUiState>
                    val modifierCompanion = o1.n_2.a
                    // An empty month shows only the no-sessions label as a section header;
                    // otherwise the sessions go to a lazy list. Each branch opens with c0 and its
                    // own key and ends with q(false), so the two calls stay paired whichever
                    // branch runs.
                    if (list.isEmpty()) {
                        composer.c0(-1651369133)
                        val text = s5.n_2.r(R.string.label_completed_workouts_no_sessions, composer)
                        SessionUiKt.sectionHeader(
                            androidx.compose.foundation.layout.a_2.l(modifierCompanion, 16),
                            text,
                            composer,
                            6
                        )
                        composer.q(false)
                    } else {
                        composer.c0(-1651158488)
                        val modifier: o1.q = androidx.compose.foundation.layout.d_2.d(modifierCompanion, 1.0f)
                        // The content lambda is rebuilt when the check on either the session list
                        // or the view model reports a change; ListContentLambda case 11 receives
                        // both.
                        val contentChanged = composer.h(list) or composer.h(viewModel)
                        var content = composer.Q()
                        if (contentChanged || content === c1.n_2.a) {
                            content = ListContentLambda(11, list, viewModel)
                            composer.n0(content)
                        }
                        CalendarSessionList.lazyList(
                            modifier,
                            null,
                            null,
                            null,
                            null,
                            null,
                            false,
                            null,
                            content as (Any?) -> Unit,
                            composer,
                            6,
                            510
                        )
                        composer.q(false)
                    }
                } else {
                    composer.W()
                }
            }

            else -> Composables.monthSessionList(
                viewModel,
                composer,
                c1.b_2.D(1)
            )
        }
    }

    // The first integer is ignored; the second one selects the case.
    public constructor(viewModel: CalendarViewModel, ignoredFlags: Int, caseIndex: Int) : this(
        viewModel,
        caseIndex
    )
}
