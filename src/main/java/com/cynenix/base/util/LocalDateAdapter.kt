/*
 * Moshi maps LocalDate to and from JSON strings in the ISO yyyy-MM-dd form through these annotated
 * methods; text that does not match throws DateTimeParseException.
 */
package com.cynenix.base.util

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.LocalDate
import java.time.format.DateTimeFormatter

object LocalDateAdapter {
    private val dateFormatter = DateTimeFormatter.ISO_LOCAL_DATE

    @FromJson
    fun fromJson(date: String): LocalDate {
        return LocalDate.parse(date, dateFormatter)
    }

    @ToJson
    fun toJson(date: LocalDate): String {
        return date.format(dateFormatter)
    }
}
