/*
 * Defines the card click events the home screen handles: a sealed family for program and path
 * cards, aliases under the view model's names, a stack card alias, and a placeholder for shelf
 * cards still loading.
 */
package app.workout.state

/** A card's click, as the home's ConsoleActionHandler (kind 0) takes it. */
sealed class CardClick : UiEvent()

/** A program's card action: open the program ([text] its id), its details once opted in ([enabled]), else its overview. */
class CourseCardClick(val text: String, val enabled: Boolean) : CardClick()

/** A path's card action: explore the path ([text] its id). */
class ProgramCardClick(val text: String) : CardClick()

/** The view model's names for the card actions. */
typealias OpenCourseAction = CourseCardClick
/**
 * CardClick is sealed, so a when over it is exhaustive with these two subclasses, and new card
 * kinds must be declared in this package and module.
 */
typealias ExploreCourseAction = ProgramCardClick

/** A workout stack's card, as the home's ConsoleActionHandler (kind 1) takes its click. */
typealias StackClick = StackCardState

/** A workout card's place in a shelf while its workouts load (a tutorial's card where [isTutorial]). */
class WorkoutCardPlaceholder(val isTutorial: Boolean)
