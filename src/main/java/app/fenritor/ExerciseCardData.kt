/*
 * Holds one exercise card's display data; only isChecked can change after construction.
 */
package app.fenritor

class ExerciseCardData(
    val key: String?,
    val title: String,
    val subtitle: String,
    val rounds: Int,
    val reps: Int,
    val isDismissible: Boolean = true,
    val imageUrl: String?,
    val isLocked: Boolean = false,
    val visible: Boolean = false,
    val tsMs: Long,
) {
    var isChecked: Boolean = false
}
