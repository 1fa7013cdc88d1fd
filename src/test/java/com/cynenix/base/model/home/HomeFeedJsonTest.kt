/*
 * Runs Moshi's generated adapters for the home feed, app update, email check and synced session
 * models against literal JSON, with LocalDateAdapter registered for dates. Each test compares
 * whole model values against what is read, and where it writes, against exact text. A renamed JSON
 * field or a changed default therefore fails the equality. Missing or null required fields must
 * surface as JsonDataException.
 */
package com.cynenix.base.model.home

import app.shelves.ShelfType
import com.cynenix.auth.AuthRetrofitClient
import com.cynenix.base.model.session.SyncSessionInfo
import com.cynenix.base.util.LocalDateAdapter
import com.cynenix.network.update.AppUpdateResponse
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.LocalDate
import java.time.format.DateTimeParseException

/** The models' JSON adapters, found by Moshi through their @JsonClass(generateAdapter = true). */
class HomeFeedJsonTest {
    /**
     * Only LocalDateAdapter is added and no reflection factory, so every model read here has to
     * bring its own generated adapter.
     */
    private val moshi = Moshi.Builder().add(LocalDateAdapter).build()

    @Test
    fun theHomeFeedParsesItsSectionsWithTheirJsonNamesAndDefaults() {
        // hero_section given as null and the absent workout-subtype section both read as null; the
        // shelf carries only its type and its filter.
        val json = """{"greeting_section":{"greeting":"Hi","is_hidden":false},
            "hero_section":null,
            "marketing_section":{"cards":[{"img_url":"https://x/a.png","deeplink":null}],"index":2},
            "workout_list_sections":[{"type":"do_it_again",
               "home_workout_filter":{"identifier":"recent","limit":5,"workout_ids":[3,4]}}],
            "program_section":{"index":1,"title":"Programs","subtitle":null}}"""
        val info = moshi.adapter(HomeSectionInfo::class.java).fromJson(json)!!
        assertEquals(GreetingHomeSection("Hi", false), info.greetingSection)
        assertNull(info.heroHomeSection)
        assertNull(info.workoutSubtypeSection)
        assertEquals(MarketingCard("https://x/a.png", null), info.marketingSection!!.cards.single())
        // The omitted shelf fields appear in the expectation as an empty string, 0 and two falses,
        // while "do_it_again" reads as ShelfType.DO_IT_AGAIN.
        val shelf = info.workoutListSection.single()
        // Omitted fields take the model's defaults; the shelf type is read by its JSON name.
        assertEquals(WorkoutListItemResponse("", ShelfType.DO_IT_AGAIN, 0, false, false,
            HomeWorkoutFilterResponse("recent", 5, listOf(3, 4))), shelf)
        assertEquals(ProgramHomeSection(1, "Programs", null), info.programSection)
    }

    @Test
    fun requiredFieldsThatAreMissingOrNullAreRefused() {
        // An empty object is refused, so HomeSectionInfo has a field that may not be absent.
        val noLists = runCatching { moshi.adapter(HomeSectionInfo::class.java).fromJson("{}") }
        assertTrue(noLists.exceptionOrNull() is JsonDataException)
        val nullTitle = runCatching {
            // A key that is present but null is refused for a non-null title.
            moshi.adapter(HeroHomeSection::class.java)
                .fromJson("""{"title":null,"subtitle":"s","button_title":"b","index":0}""")
        }
        assertTrue(nullTitle.exceptionOrNull() is JsonDataException)
    }

    @Test
    fun theUpdateCheckAndTheEmailCheckReadAndWriteTheirJson() {
        val update = moshi.adapter(AppUpdateResponse::class.java)
            .fromJson("""{"appVersion":"2.1","mandatory":true,"package":{"url":"https://u/p.zip"}}""")!!
        assertEquals(AppUpdateResponse("2.1", true, AppUpdateResponse.OtaPackage("https://u/p.zip")), update)
        // The written text is compared exactly: one key, email, and nothing else.
        assertEquals("""{"email":"a@b.c"}""",
            moshi.adapter(AuthRetrofitClient.Request::class.java).toJson(AuthRetrofitClient.Request("a@b.c")))
        assertEquals(AuthRetrofitClient.Response(true),
            moshi.adapter(AuthRetrofitClient.Response::class.java).fromJson("""{"exists":true}"""))
    }

    @Test
    fun aSyncedSessionRoundTripsAndNeedsEveryFieldButItsSubType() {
        val adapter = moshi.adapter(SyncSessionInfo::class.java)
        val info = SyncSessionInfo(7, 12, "u-1", "Jab", "Desc", null, 100L, 160L, 42.5f, 3)
        // A round trip through text must give back an equal value, the null included.
        assertEquals(info, adapter.fromJson(adapter.toJson(info)))
        val noCalories = runCatching {
            // All fields but two are given (the float value and the subtype are left out), and the
            // read fails.
            adapter.fromJson("""{"userId":7,"workoutId":12,"sessionUuid":"u","title":"t","desc":"d",
                "startTime":1,"endTime":2,"heartPoints":3}""")
        }
        assertTrue(noCalories.exceptionOrNull() is JsonDataException)
    }

    @Test
    fun datesAreIsoLocalDatesAndOtherFormatsAreRefused() {
        val adapter = moshi.adapter(LocalDate::class.java)
        // Dates are read and written as quoted ISO year-month-day text.
        assertEquals(LocalDate.of(2024, 3, 5), adapter.fromJson("\"2024-03-05\""))
        assertEquals("\"2024-03-05\"", adapter.toJson(LocalDate.of(2024, 3, 5)))
        val other = runCatching { adapter.fromJson("\"05/03/2024\"") }
        // Moshi hands the parser's refusal on as a data error at the value's path.
        assertTrue(other.exceptionOrNull() is JsonDataException)
        // The cause stays the DateTimeParseException, so a bad date can be told apart from a bad
        // shape.
        assertTrue(other.exceptionOrNull()!!.cause is DateTimeParseException)
    }
}
