/*
 * Tests SubtitleFormatHandler in two roles under Robolectric with a plain Application. The first
 * role is the monthCalendarRange function, whose grid start depends on the default Locale's first
 * weekday. The second role is a subtitle parser factory that reports support for a Media3 Format
 * and creates a parser for it by sample MIME type.
 */
package app.subtitle

import androidx.media3.common.Format
import androidx.media3.extractor.text.subrip.SubripParser
import androidx.media3.extractor.text.vobsub.VobsubParser
import java.time.LocalDate
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SubtitleFormatHandlerTest {
    @Test
    fun monthGridStartsOnTheLocalesFirstWeekdayAndSpansFiveWeeks() {
        // The default Locale is shared by the whole process, so it is saved here and restored in
        // finally for later tests.
        val saved = Locale.getDefault()
        try {
            // June 2024 begins on a Saturday; a Sunday-first locale steps back to May 26.
            Locale.setDefault(Locale.US)
            val month = SubtitleFormatHandler.monthCalendarRange(LocalDate.of(2024, 6, 1), 4)
            assertEquals(LocalDate.of(2024, 5, 26), month.startDay)
            // June 30 lies 35 days, five weeks, after the May 26 start.
            assertEquals(LocalDate.of(2024, 6, 30), month.endDay)
            // The date keeps the day that was passed in, not the grid start.
            assertEquals(LocalDate.of(2024, 6, 1), month.date)
            // A Monday-first locale starts the same month on May 27.
            Locale.setDefault(Locale.GERMANY)
            // Only the Locale changed, so any change in the start comes from the first weekday
            // alone.
            assertEquals(LocalDate.of(2024, 5, 27), SubtitleFormatHandler.monthCalendarRange(LocalDate.of(2024, 6, 1), 4).startDay)
        } finally {
            Locale.setDefault(saved)
        }
    }

    @Test
    fun subtitleParsersComeFromTheServedLibrary() {
        val factory = SubtitleFormatHandler(0)
        val srt = Format.Builder().setSampleMimeType("application/x-subrip").build()
        assertTrue(factory.supportsFormat(srt))
        assertTrue(factory.create(srt) is SubripParser)
        // A MIME type without a parser is rejected rather than mapped to a default.
        assertFalse(factory.supportsFormat(Format.Builder().setSampleMimeType("text/plain").build()))
    }

    @Test
    fun aVobSubTrackGetsItsParser() {
        // A VobSub track carries its .idx header (size, palette) as initialization data.
        val vobsub = Format.Builder().setSampleMimeType("application/vobsub")
            .setInitializationData(listOf("size: 720x480\n".toByteArray())).build()
        val factory = SubtitleFormatHandler(0)
        // The initialization data is passed through with the Format, so the parser receives the
        // header along with the track.
        assertTrue(factory.supportsFormat(vobsub))
        assertTrue(factory.create(vobsub) is VobsubParser)
    }
}
