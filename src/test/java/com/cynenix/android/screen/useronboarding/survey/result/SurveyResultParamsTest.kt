/*
 * Checks that SurveyResultRoute's params adapter, cast to a ParamsEncoder, turns
 * SurveyResultParams into text and back into an equal value, and that decoding JSON holding only
 * recommendedProgramContext throws JsonDataException.
 */
package com.cynenix.android.screen.useronboarding.survey.result

import app.survey5.SurveyResultRoute
import com.squareup.moshi.JsonDataException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class SurveyResultParamsTest {
    @Test
    fun theSurveyResultRouteCarriesItsParamsAsJsonAndRefusesThemWithoutAProgram() {
        val codec = SurveyResultRoute.paramsAdapter
        @Suppress("UNCHECKED_CAST")
        val encoder = codec as json.ParamsEncoder<SurveyResultParams>
        val text = encoder.encode(SurveyResultParams("prog-9", null))
        assertEquals(SurveyResultParams("prog-9", null), encoder.decode(text))
        val missing = runCatching { encoder.decode("""{"recommendedProgramContext":"x"}""") }
        assertTrue(missing.exceptionOrNull() is JsonDataException)
    }
}
