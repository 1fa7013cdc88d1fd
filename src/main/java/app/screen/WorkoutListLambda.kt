/*
 * Bundles three callbacks for the workout selection screen, chosen by caseIndex and all acting on
 * one WorkoutSelectViewModel. Case 0 handles a tapped workout item: it raises the prompt flag,
 * sends a WorkoutSelectedEvent, or navigates to the session. Case 1 is a disposable-effect setup
 * that clears isDisposed and returns the disposer. Every other index applies a new filter request
 * to the page of the current tab.
 */
package app.screen

import util.SessionNavigator
import events.WorkoutSelectedEvent
import items.WorkoutItemState
import runtime.DisposableEffectScope
import workoutfilters.Discipline
import app.workout2.WorkoutsFilterRequest

class WorkoutListLambda(
    val viewModel: WorkoutSelectViewModel,
    val caseIndex: Int) : Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? {
    when (caseIndex) {
      0 -> {
        val it = p1 as WorkoutItemState
        val id = viewModel
        val t = id.featureConfig
        // With usesSelection set, a tap either raises the prompt flag or posts a selection, and
        // never navigates.
        if (t.usesSelection) {
          val discipline = it.discipline
          // Striking disciplines raise the prompt flag instead of posting the selection
          if (t.options.showsPrompt && discipline != null && (discipline == Discipline.BOXING || discipline == Discipline.KICKBOXING || discipline == Discipline.SHADOW_BOXING || discipline == Discipline.SHADOW_KICKBOXING) && !it.isCompleted) {
            id.promptVisible.update(null, true)
          }
          else {
            // The discipline key comes from the tab currently selected, not from the item's own
            // discipline, so selectedTab.value must be a valid index into disciplines.
            id.events.send(WorkoutSelectedEvent(it.sessionKey,
                it.correlationId,
                it.title,
                it.id,
                it.coachName,
                it.duration,
                (id.disciplines[(id.selectedTab.value as Number).toInt()] as Discipline).key))
          }
        }
        else {
          val navigator = id.navigator
          val tracker = id.tracker
          val id1 = it.id
          val disciplineId = it.discipline
          val genderId = it.genderId
          val correlationId = it.correlationId
          val isFreeContent = it.isFreeContent
          // For example, an activeFilterCount of 0 gives "WorkoutList", and a count of 2 gives
          // "WorkoutListFiltered".
          val listFilter = if ((id.filterViewModel.activeFilterCount.value as Number).toInt() == 0) "WorkoutList" else "WorkoutListFiltered"
          SessionNavigator.navigateToSession(navigator, tracker, disciplineId, genderId, correlationId, id1, isFreeContent, listFilter, false, 288)
        }
        return Unit}
      1 -> {
        p1 as DisposableEffectScope
        val id = viewModel
        id.isDisposed = false
        // The returned WorkoutListDisposer is the effect's cleanup object.
        return WorkoutListDisposer(0, id)}
      else -> {
      val f = p1 as WorkoutsFilterRequest
      val id = viewModel
      // The pager body in WorkoutsScreenLambda reads filtersChanged, resets it, and clears pages
      // again before rebuilding a page from viewModel.filter.
      id.filtersChanged = true
      id.clearPages()
      id.filterViewModel.refreshFilters()
      // The request goes only to a page still stored for the selected tab; if the lookup finds
      // none, nothing is forwarded.
      val k1 = id.pages[id.selectedTab.value] as CategoryPage?
      if (k1 != null) {
        k1.filterRequests.update(null, f)
      }
      return Unit}
    }
  }
}
