package app.fitness.ui

/** What a course card shows: a course item, or a placeholder while the courses load (CardByState). */
interface CardState
