/*
 * Dispatches one callback on an integer kind fixed at construction, so one class can serve as a
 * stack-click, card-click, lifecycle or link handler. Kind 1 navigates to a stack's detail route.
 * Kind 0 opens a course or program. Kind 2 refreshes on start, but no more often than the time
 * check allows. Any other kind treats the argument as a route string. Each branch that uses the
 * view model casts it to HomeViewModel, and each branch casts the argument, so the caller must
 * pass the type that matches the kind or the cast throws.
 */
package app.console4

import util.openFeedback
import util.openUrl
import android.app.Application
import androidx.lifecycle.Lifecycle
import com.cynenix.base.model.user.UserProfile
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import app.workout.state.CardClick
import app.workout.state.CourseCardClick
import app.workout.state.ProgramCardClick
import app.workout.state.StackClick

// Handles card clicks, lifecycle events and deep links for the console screen, chosen by kind.
class ConsoleActionHandler(private val viewModel: ConsoleState, private val kind: Int) : Function1<Any?, Unit> {

    public override fun invoke(p: Any?): Unit {
        when (kind) {
            1 -> {
                val vm = viewModel as HomeViewModel
                // The route is built by concatenation; for example, id 7 gives "/stackDetails/7".
                vm.navigator.navigate("/stackDetails/" + (p as StackClick).id)
                return Unit
            }
            0 -> {
                val vm = viewModel as HomeViewModel
                // Course cards pass their own enabled flag with false as the last argument, while
                // program cards pass false then true, so the same method serves both card types.
                when (val p = p as CardClick) {
                    is CourseCardClick -> vm.openCourseById(p.text, p.enabled, false)
                    is ProgramCardClick -> vm.openCourseById(p.text, false, true)
                }
                return Unit
            }
            2 -> {
                // The argument is cast before the comparison, so a value that is not a
                // Lifecycle.Event throws even when it would not match ON_START.
                if ((p as Lifecycle.Event) == Lifecycle.Event.ON_START) {
                    val vm = viewModel as HomeViewModel
                    val lastRefreshTime = vm.lastRefreshTime
                    // Refresh only if never loaded or the last load is at least two minutes old.
                    if (lastRefreshTime == null || ChronoUnit.MINUTES.between(lastRefreshTime, LocalDateTime.now()) >= 2L) {
                        vm.refresh(false)
                    }
                }
                return Unit
            }
            else -> {
                val route = p as String
                val vm = viewModel as HomeViewModel
                val resolver = vm.deepLinkResolver
                val application: Application = vm.application
                when (route) {
                    "fc://com.hykso.cynenix/feedback" -> {
                        val profile: UserProfile? = vm.userRepository.currentUser.value
                        // With no current user, the feedback call still runs, with an empty user
                        // id.
                        val userId = profile?.uuid ?: ""
                        openFeedback(application, userId, vm.gen2Util.deviceInfo(), vm.configProvider.config.value)
                    }
                    else -> {
                        // Routes the resolver cannot handle are opened as URLs; a handled route
                        // that resolves to null does nothing.
                        if (!resolver.canHandle(route)) {
                            openUrl(application, route)
                        } else {
                            val dest = resolver.resolve(route)
                            if (dest != null) vm.navigator.navigate(dest)
                        }
                    }
                }
                return Unit
            }
        }
    }
}
