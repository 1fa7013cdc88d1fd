/*
 * Extension forms of DateTimeUtil's parsers. Each returns exactly what DateTimeUtil returns, null
 * included.
 */
package app.util

import java.time.LocalDate
import java.time.LocalDateTime
import util.DateTimeUtil

// The backend's date strings as dates, through DateTimeUtil's formats.

fun String.parseIsoMillisDateTime(): LocalDateTime? = DateTimeUtil.parseIsoMillisDateTime(this)

fun String?.parseLocalDate(): LocalDate? = DateTimeUtil.parseLocalDate(this)
