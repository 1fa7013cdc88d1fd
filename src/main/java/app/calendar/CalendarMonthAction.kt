/*
 * Handles the calendar's month buttons and back navigation, selected by caseIndex. Each
 * month-changing case writes displayedMonth first and then calls updateNavigationState and
 * loadMonthSessions, which both read the new value, so this order is needed.
 */
package app.calendar

import java.time.LocalDate

public class CalendarMonthAction(
    val viewModel: CalendarViewModel,
    val caseIndex: Int
) : Function0<Unit> {
    public override fun invoke() {
        when (caseIndex) {
            0 -> {
                // Steps back one month, with no lower bound checked here.
                viewModel.displayedMonth.value = viewModel.displayedMonth.value.minusMonths(1)
                viewModel.updateNavigationState()
                viewModel.loadMonthSessions()
            }

            1 -> {
                val current = viewModel.displayedMonth.value
                val maxAllowed = LocalDate.now().withDayOfMonth(1)
                // Advances only while the displayed month is earlier than the first of the current
                // month, so it never moves past the current month.
                if (current < maxAllowed) {
                    viewModel.displayedMonth.value = current.plusMonths(1)
                    viewModel.updateNavigationState()
                    viewModel.loadMonthSessions()
                }
            }

            2 -> {
                val current = viewModel.displayedMonth.value
                val today = LocalDate.now().withDayOfMonth(1)
                // Skips the reload when the current month is already displayed.
                if (current != today) {
                    viewModel.displayedMonth.value = today
                    viewModel.updateNavigationState()
                    viewModel.loadMonthSessions()
                }
            }

            else -> {
                viewModel.navigationManager.navigateUp(null)
            }
        }
    }
}
