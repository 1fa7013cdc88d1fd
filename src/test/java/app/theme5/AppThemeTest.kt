package app.theme5

import android.view.ViewGroup
import androidx.compose.material.Colors
import androidx.compose.runtime.tooling.CompositionData
import androidx.compose.runtime.tooling.CompositionGroup
import androidx.compose.ui.graphics.Color
import com.cynenix.android.app.App
import com.cynenix.android.app.MainActivity
import com.cynenix.android.app.ScreenReader
import com.cynenix.android.app.WithTheSplashHeld
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Collections
import java.util.WeakHashMap

/** The app's theme (AppTheme.kt's ThemedContent) from the start: MainActivity's screens are drawn in its palette. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class AppThemeTest : WithTheSplashHeld() {
    @Test
    fun theScreensAreDrawnInTheAppsDarkPalette() {
        val compositions = Collections.newSetFromMap(WeakHashMap<CompositionData, Boolean>())
        val controller = Robolectric.buildActivity(MainActivity::class.java).endingWithTheTest().create()
        controller.get().findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
            .setTag(androidx.compose.ui.R.id.inspection_slot_table_set, compositions)
        controller.start().postCreate(null).resume().visible()
        ScreenReader.idle()
        // The palette that the theme's MaterialTheme keeps (as the layout inspector reads the remembered values).
        fun find(groups: Iterable<CompositionGroup>): Colors? = groups.firstNotNullOfOrNull { group ->
            group.data.filterIsInstance<Colors>().firstOrNull() ?: find(group.compositionGroups)
        }
        val colors = compositions.firstNotNullOf { find(it.compositionGroups) }
        assertEquals(Color(ThemeColors.pink.toULong()), colors.primary)
        assertEquals(Color(ThemeColors.white.toULong()), colors.background)
        assertFalse(colors.isLight)
    }
}
