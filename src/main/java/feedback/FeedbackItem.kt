package feedback

/** One feedback shown beside a bubble: a count (below 0 when there is none) and its label. */
data class FeedbackItem(val count: Int, val label: String)
