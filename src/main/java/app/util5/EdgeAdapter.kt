package app.util5

/** What kind of course a Course is: a program, or a path (the course list query's Program and Path entries). */
enum class EdgeAdapter { PROGRAM, PATH }
