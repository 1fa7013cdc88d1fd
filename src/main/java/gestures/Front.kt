/*
 * Front is a ProfileMapper, and its provideSpec returns the stance it was constructed with.
 */
package gestures

import app.util2.CalendarSessionList
import app.util2.ProfileMapper

data class Front(
    val stance: CalendarSessionList
) : ProfileMapper() {

    override fun provideSpec(): CalendarSessionList {
        return stance
    }
}
