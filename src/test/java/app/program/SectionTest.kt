package app.program

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SectionTest {
    private fun sub(name: String) = Subsection(name, 3, "desc", listOf("w1"), listOf("v1"), emptyList<Any>())

    @Test
    fun equalSectionsHashAlikeAndOrderOfSubsectionsCounts() {
        val a = Section("Week 1", listOf(sub("A"), sub("B")))
        assertEquals(a, Section("Week 1", listOf(sub("A"), sub("B"))))
        assertEquals(a.hashCode(), Section("Week 1", listOf(sub("A"), sub("B"))).hashCode())
        assertNotEquals(a, Section("Week 1", listOf(sub("B"), sub("A"))))
        assertNotEquals(sub("A").hashCode(), Subsection("A", 3, "other", listOf("w1"), listOf("v1"), emptyList<Any>()).hashCode())
        assertEquals(
            "Subsection(name=A, length=3, description=desc, workouts=[w1], videos=[v1], tutorials=[])",
            sub("A").toString(),
        )
    }
}
