/*
 * Video is the WorkoutSummary that toVideo builds. Its private title, completion flag and duration
 * are read only through the interface overrides, which keeps their JVM getter names from clashing.
 */
package app.adapters2

import app.workout2.WorkoutSummary
import java.time.LocalDate

data class Video(
    val id: String,
    val identifier: Int,
    private val title: String,
    val videoUrl: String,
    val imageUrl: String,
    private val isCompleted: Boolean,
    val releaseDate: LocalDate?,
    private val duration: Int,
) : WorkoutSummary {
    override fun isCompleted() = isCompleted
    override fun getDuration() = duration
    override fun getTitle() = title
    override fun getSubtitle(): String? = imageUrl
    override fun getDescription(): String = videoUrl
    override fun getDate() = releaseDate
    override fun getCalories() = identifier
}
