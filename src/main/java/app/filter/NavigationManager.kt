package app.filter

import android.os.Handler
import android.os.Looper
import androidx.compose.material.BottomSheetValue
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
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
  final var navController: NavController? = null
    set(value) {
      field = value
      value?.addOnDestinationChangedListener { controller, _, _ ->
        canNavigateBack.value = controller.previousBackStackEntry != null
      }
    }

  final var collapseBottomSheetAction: Function0<Unit>? = null;

  final var expandBottomSheetAction: Function1<@Composable () -> Unit, Unit>? = null;

  /**
   * False until the nav host has its graph; a deep link that comes before waits in pendingDeepLink.
   */
  final var isNavHostReady: Boolean = false

  /** MainActivity's name for pendingRoute, which the start screens read (navigation2.resolveDeepLink). */
  final var pendingDeepLink: String?
    get() = pendingRoute
    set(value) { pendingRoute = value }

  /**
   * True while the back stack holds an entry below the current one.
   */
  final val canNavigateBack: MutableStateFlow<Boolean> = MutableStateFlow(false)

  final var pendingClear: Boolean = false;

  final var pendingRoute: String? = null;

  /**
   * Top-level destinations, in tab order.
   */
  @JvmField final val tabRoutes: List<String> = listOf("/home", "/workouts", "/challengeList", "/profile", "/downloads");

  /**
   * Goes back one screen on the main looper; a result, when given, writes itself into the saved
   * state of the screen below, which reads it through collectEvents.
   */
  fun runOnMain(action: LifecycleListener? = null) {
    mainHandler.post {
      val controller = navController ?: return@post
      val previous = controller.previousBackStackEntry
      if (action != null && previous != null) {
        action.onOwnerCreated(previous.savedStateHandle)
      }
      controller.popBackStack()
    }
  }

  /** Goes back, handing [action]'s result to the screen below (runOnMain). */
  fun onBackPressed(action: LifecycleListener?) = runOnMain(action)

  /** The same, under the name that the web view's and the console activation's actions call. */
  fun goBack(action: LifecycleListener?) = runOnMain(action)

  /** The same, under the name that the birthday step's save (app.onboarding3.OnboardingCoroutine) calls. */
  fun back(action: LifecycleListener?) = runOnMain(action)

  /** The same, under the name that the calendar's month actions call. */
  fun navigateUp(action: LifecycleListener?) = runOnMain(action)

  /** The same, under the name that the program detail's opt-in calls. */
  fun popUntil(action: LifecycleListener?) = runOnMain(action)

  /** The same, under the name that the hardware selection's back calls. */
  fun popBackStack(action: LifecycleListener?) = runOnMain(action)

  fun navigateBack() {
    runOnMain()
  }

  /**
   * A sheet dragged closed ends the pending sheet state as a dismiss does.
   */
  fun onBottomSheetValueChange(value: BottomSheetValue): Boolean {
    if (value == BottomSheetValue.Collapsed) {
      pendingState.value = false
    }
    return true
  }

  fun clearPending() {
    // Only a pending state fires the collapse action, so repeat calls do not fire it twice.
    if (pendingState.value) {
      val dismiss: Function0<Unit>? = collapseBottomSheetAction;
      if (dismiss != null) {
        dismiss.invoke();
      }

      pendingState.value = false;
    }
  }

  /** Closes the bottom sheet (the decompiled name the profile's badge sheet calls it by). */
  fun a() = clearPending()

  fun complete(onDismiss: @Composable () -> Unit) {
    val onResult: Function1<@Composable () -> Unit, Unit>? = this.expandBottomSheetAction;
    if (onResult != null) {
      onResult.invoke(onDismiss);
      // pendingState is set only if a result handler exists; without one the call does nothing.
      pendingState.value = true;
    }
  }

  suspend fun collectEvents(flow: Function1<Any?, Unit>?) {
    val controller: NavController? = navController;
    if (controller != null) {
      // Returns at once when no controller is set; otherwise it suspends while collecting.
      controller.currentBackStackEntryFlow.collect { flow?.invoke(it.savedStateHandle) };
    }
  }

  fun currentRoute(): String? {
    val controller: NavController? = navController;
    if (controller != null) {
      val destination = controller.currentDestination;
      if (destination != null) {
        return destination.route;
      }
    }
    return null;
  }

  @JvmOverloads
  fun navigate(
      route: String,
      popUpTo: String? = null,
      clearTop: Boolean = false,
      saveState: Boolean = false,
      animated: Boolean = false,
      restoreState: Boolean = false
  ) {
      // Always posted, even when already on the main thread, so the navigation runs after the
      // current message finishes.
      mainHandler.post(NavigateOnUiThread(this, clearTop, saveState, restoreState, route, popUpTo, animated))
  }

  companion object {
    /** Kotlin's default-argument form of navigate as the decompiled Java calls it (the mask's defaults apply). */
    @JvmStatic
    fun navigate(manager: NavigationManager, route: String, popUpTo: String?, defaults: Int) = manager.navigate(route, popUpTo)
  }
}
