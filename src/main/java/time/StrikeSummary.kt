package time

/** The drill's dates, under the name the drill's rounds give them (drill.info imports Instant the same way). */
typealias StrikeSummary = kotlinx.datetime.Instant
