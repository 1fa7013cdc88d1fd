/*
 * Fills the home screen's program section when invoked as a suspending function. It replaces the
 * section flow's value with a CourseItem carrying the program's index, title and subtitle, plus up
 * to five course cards. The coroutine scope argument is not read.
 */
package app.programs

import app.console4.CourseItem
import app.console4.HomeViewModel
import app.util5.Course
import com.cynenix.base.model.home.ProgramHomeSection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.coroutines.Continuation

/**
 * Written new: the home's program section (kind 2, as `HomeViewModel.createProgramSection` launches it): its placeholders
 * are replaced by the first five courses' cards, as app/screens/settings/SettingsLoadCoroutine.kt's kind 2 (out) fills
 * the same section.
 */
class ProgramTask(
    private val courses: List<*>?,
    private val section: MutableStateFlow<CourseItem>,
    private val program: ProgramHomeSection,
    private val viewModel: HomeViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null list counts as empty, and elements that are not Course are dropped before the
        // cut. Seven courses give five cards, and [text, Course] gives one. Every Course is
        // converted, even those past the fifth.
        val cards = courses.orEmpty().filterIsInstance<Course>().map { viewModel.convertToCourseItem(it) }.take(5)
        // The whole section value is replaced in one assignment, so collectors see the old
        // placeholders until this line runs.
        section.value = CourseItem(program.index, program.title, program.subtitle, cards)
    }
}
