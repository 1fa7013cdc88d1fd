package app.fight

import app.drill.DrillInfoCompanion
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

/** The live workout's two start destinations: their route names and their (empty) JSON form. */
class LiveDestinationSerializerTest {
    @Test
    fun destinationsNameTheirRoutesAndReadBackTheSingleton() {
        @Suppress("UNCHECKED_CAST")
        val fight = LazySerializerHolder.INSTANCE.serializer() as KSerializer<LazySerializerHolder>
        @Suppress("UNCHECKED_CAST")
        val drill = DrillInfoCompanion.INSTANCE.serializer() as KSerializer<DrillInfoCompanion>
        assertEquals("com.cynenix.liveworkout.talberex.PunchToStartDestination", fight.descriptor.serialName)
        assertEquals("com.cynenix.liveworkout.screen.LiveWorkoutDestination", drill.descriptor.serialName)
        assertEquals("{}", Json.encodeToString(fight, LazySerializerHolder.INSTANCE))
        assertSame(DrillInfoCompanion.INSTANCE, Json.decodeFromString(drill, "{}"))
        assertSame(fight, LazySerializerHolder.INSTANCE.serializer())
    }
}
