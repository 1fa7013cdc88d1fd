package app.dates

import java.time.LocalDate
import util.DateTimeUtil

/**
 * The date in the app's medium format (DateTimeUtil's).
 */
fun formatMediumDate(date: LocalDate): String = DateTimeUtil.formatMediumDate(date)
