package app.render

/** How a session graph series is drawn: a line path, a dashed path, or single points. */
enum class PathStyle { PATH, DASH, POINTS }
