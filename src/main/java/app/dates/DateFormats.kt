package app.dates

import android.content.res.Resources
import java.time.LocalDate
import util.DateTimeUtil

/**
 * The date in the app's medium format (DateTimeUtil's).
 */
fun formatMediumDate(date: LocalDate): String = DateTimeUtil.formatMediumDate(date)

/** The date in the short form, or "Today" when asked ([today]) and resources are given (DateTimeUtil's formatDateOrToday). */
fun formatDate(date: LocalDate, today: Boolean, resources: Resources?): String = DateTimeUtil.formatDateOrToday(date, today, resources)
