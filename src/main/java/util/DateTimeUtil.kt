/*
 * Parses timestamp strings in several ISO-like patterns into java.time or kotlinx-datetime values
 * and formats dates for display. The UTC-zoned formatters read the offset in the text, and the
 * instant is then converted to UTC, a caller-given zone or the system zone. Parse errors from the
 * java.time formatters are reported through the logger and become null instead of propagating. A
 * single SimpleDateFormat is shared by parseLocalDate and formatIsoDate, so both lock on it.
 */
package util

import android.content.res.Resources
import com.cynenix.android.R
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.datetime.Instant
import kotlinx.datetime.toLocalDateTime
import app.logging.BreadcrumbLogger

object DateTimeUtil {

    private val shortDateFormat: DateTimeFormatter =
        DateTimeFormatter.ofPattern("M/dd/yy")
    val slashDateFormat: DateTimeFormatter =
        DateTimeFormatter.ofPattern("MM/dd/yyyy")
    private val mediumDateFormat: DateTimeFormatter =
        DateTimeFormatter.ofPattern("MMM d, yyyy")
    val monthYearFormat: DateTimeFormatter =
        DateTimeFormatter.ofPattern("MMM. yyyy")
    val standaloneMonthYearFormat: DateTimeFormatter =
        DateTimeFormatter.ofPattern("LLLL yyyy")
    val monthDayFormat: DateTimeFormatter =
        DateTimeFormatter.ofPattern("LLLL dd")

    /**
     * Expects whole seconds followed by an offset without a colon, such as +0000.
     */
    internal val isoDateTimeZoneFormat: DateTimeFormatter =
        DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ")
            .withZone(TimeZone.getTimeZone("UTC").toZoneId())

    /**
     * Same layout with three fraction digits and a zone name in place of the numeric offset.
     */
    private val isoDateTimeMillisFormat: DateTimeFormatter =
        DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSz")
            .withZone(TimeZone.getTimeZone("UTC").toZoneId())

    /**
     * XXX accepts either Z or an offset with a colon, such as +05:30.
     */
    val isoDateTimeOffsetFormat: DateTimeFormatter =
        DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX")
            .withZone(TimeZone.getTimeZone("UTC").toZoneId())

    private val timeFormat: DateTimeFormatter =
        DateTimeFormatter.ofPattern("hh:mm a")

    /**
     * SimpleDateFormat keeps mutable state, so each use of it below is wrapped in synchronized on
     * this instance.
     */
    private val localDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)

    private val logger = BreadcrumbLogger("DateTimeUtil")

    /**
     * Keeps millisecond precision by passing the value through epoch milliseconds.
     */
    fun fromDate(date: Date): Instant {
        return Instant.fromEpochMilliseconds(date.toInstant().toEpochMilli())
    }

    fun parseLocalDate(string: String?): LocalDate? {
        // The text is read as midnight in the default time zone and turned back into a date in the
        // system zone, so the calendar day is kept; null input yields null.
        return string?.let { synchronized(localDateFormat) { localDateFormat.parse(it) } }?.toInstant()?.atZone(ZoneId.systemDefault())?.toLocalDate()
    }

    /**
     * Returns the UTC wall-clock time: a value at 08:00+02:00 comes back as 06:00.
     */
    fun parseIsoOffsetDateTime(fromString: String): LocalDateTime? {
        return try {
            ZonedDateTime.parse(fromString, isoDateTimeOffsetFormat)
                .withZoneSameInstant(ZoneId.of("UTC"))
                .toLocalDateTime()
        } catch (e: DateTimeParseException) {
            logger.reportException(IllegalArgumentException("Invalid date format: ${e.localizedMessage}"))
            null
        }
    }

    /**
     * Tries the whole-seconds offset pattern first and falls back to the millisecond pattern; the
     * day comes from the given zone, so 23:30 UTC read for a +02:00 zone yields the next day.
     */
    fun parseDateInZone(fromString: String, zoneId: ZoneId): LocalDate? {
        try {
            return ZonedDateTime.parse(fromString, isoDateTimeZoneFormat).withZoneSameInstant(zoneId).toLocalDate()
        } catch (e: DateTimeParseException) {
            try {
                return ZonedDateTime.parse(fromString, isoDateTimeMillisFormat).withZoneSameInstant(zoneId).toLocalDate()
            } catch (e2: Exception) {
                logger.reportException(IllegalArgumentException("Invalid date format: ${e2.localizedMessage}"))
                return null
            }
        } catch (e: Exception) {
            // Reached for failures other than a parse error in the first attempt; the fallback
            // pattern is not tried then.
            logger.reportException(IllegalArgumentException("Invalid date format: ${e.localizedMessage}"))
            return null
        }
    }

    /**
     * Converts to wall-clock time in the system default zone rather than UTC.
     */
    fun parseIsoMillisDateTime(fromString: String): LocalDateTime? {
        try {
            return ZonedDateTime.parse(fromString, isoDateTimeMillisFormat)
                .withZoneSameInstant(ZoneId.systemDefault())
                .toLocalDateTime()
        } catch (e: DateTimeParseException) {
            logger.reportException(IllegalArgumentException("Invalid date format: ${e.localizedMessage}"))
            return null
        }
    }

    /**
     * Crosses from java.time to kotlinx-datetime through the ISO text of the instant, then applies
     * the current system zone.
     */
    fun parseToZoned(fromString: String): kotlinx.datetime.LocalDateTime? {
        try {
            return ZonedDateTime.parse(fromString, isoDateTimeMillisFormat)
                .toInstant()
                .toString()
                .let { Instant.parse(it) }
                .toLocalDateTime(kotlinx.datetime.TimeZone.currentSystemDefault())
        } catch (e: DateTimeParseException) {
            logger.reportException(IllegalArgumentException("Invalid date format: ${e.localizedMessage}"))
            return null
        }
    }

    /**
     * Shows the today label only when slashLastDate is set, the date equals the current system
     * date and resources are present; otherwise it prints an unpadded month, a two-digit day and a
     * two-digit year.
     */
    fun formatDateOrToday(date: LocalDate, slashLastDate: Boolean, resources: Resources?): String {
        return if (slashLastDate && date == LocalDate.now() && resources != null) {
            resources.getString(R.string.label_today)
        } else {
            shortDateFormat.format(date)
        }
    }

    fun formatMediumDate(date: LocalDate): String {
        return mediumDateFormat.format(date)
    }

    fun formatIsoDate(date: LocalDate): String {
        // Takes the start of the day in the system zone, which the shared formatter also uses, so
        // the same calendar date is printed and parseLocalDate reads it back unchanged.
        val instantDate = Date.from(date.atStartOfDay().atZone(ZoneId.systemDefault()).toInstant())
        return synchronized(localDateFormat) { localDateFormat.format(instantDate) }
    }
}
