package app.filter

import android.os.Handler
import android.os.Looper
import androidx.navigation.NavController
import app.runnables.DispatchRunnable
import app.ui.compose.ComposableLambda
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class NavigationManager() {
  val pendingStateAlias: StateFlow<Boolean>
    get() {
      return this.pendingState;
    }


  final val mainHandler: Handler = Handler(Looper.getMainLooper());

  final val pendingState: MutableStateFlow<Boolean> = MutableStateFlow(false);

  /**
   * Stays null until a controller is set; navigate and the event collection do nothing while it is
   * null.
   */
  final var routeErrorState: NavController? = null;

  final var onDismiss: Function0<Unit>? = null;

  final var onResult: Function1<ComposableLambda?, Unit>? = null;

  final var pendingClear: Boolean = false;

  final var pendingRoute: String? = null;

  /**
   * Top-level destinations, in tab order.
   */
  final val tabRoutes: List<String> = listOf("/home", "/workouts", "/challengeList", "/profile", "/downloads");

  fun runOnMain(action: NavigationAction) {
    mainHandler.post(DispatchRunnable(20, this, action));
  }

  fun clearPending() {
    // Only a pending state fires onDismiss, so repeat calls do not fire it twice.
    if (pendingState.value) {
      val dismiss: Function0<Unit>? = onDismiss;
      if (dismiss != null) {
        dismiss.invoke();
      }

      pendingState.value = false;
    }
  }

  fun complete(onDismiss: ComposableLambda?) {
    val onResult: Function1<ComposableLambda?, Unit>? = this.onResult;
    if (onResult != null) {
      onResult.invoke(onDismiss);
      // pendingState is set only if a result handler exists; without one the call does nothing.
      pendingState.value = true;
    }
  }

  suspend fun collectEvents(flow: Function1<Any?, Unit>?) {
    val controller: NavController? = routeErrorState;
    if (controller != null) {
      // Returns at once when no controller is set; otherwise it suspends while collecting.
      controller.b.A.collect(CallbackCollector(0, flow));
    }
  }

  fun currentRoute(): String? {
    val controller: NavController? = routeErrorState;
    if (controller != null) {
      val destination = controller.currentDestination;
      if (destination != null) {
        return destination.route;
      }
    }
    return null;
  }

  fun navigate(
      route: String,
      clearTop: Boolean = false,
      saveState: Boolean = false,
      popUpTo: String? = null,
      animated: Boolean = false,
      restoreState: Boolean = false
  ) {
      // Always posted, even when already on the main thread, so the navigation runs after the
      // current message finishes.
      mainHandler.post(NavigateOnUiThread(this, clearTop, saveState, restoreState, route, popUpTo, animated))
  }

}
