package app.courses

import app.fitness.ui.CardState

/** The home's name for a course's card (the same fifteen values, in the same order). */
typealias CourseCardState = app.fitness.ui.CourseListItemState

/** A course card's place in a section while its courses load. */
class CourseCardPlaceholder : CardState
