/*
 * Moshi maps LocalDateTime to and from ISO local date-time strings, where the date and time are
 * joined by T with no zone or offset; text that does not match throws DateTimeParseException.
 */
package com.cynenix.base.util

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class LocalDateTimeAdapter {

    private val dateTimeFormatter : DateTimeFormatter = DateTimeFormatter.ISO_LOCAL_DATE_TIME

    @FromJson
    fun fromJson(json : String) : LocalDateTime {
        return LocalDateTime.parse(json,dateTimeFormatter)
    }

    @ToJson
    fun toJson(localDateTime: LocalDateTime) : String {
        return localDateTime.format(dateTimeFormatter)
    }
}
