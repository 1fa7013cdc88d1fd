/*
 * Reads a value from a DataStoreImpl in one of two forms chosen by kind. Kind 1 returns the
 * read-or-handle-corruption state paired with flag. Any other kind reads the file or default and
 * wraps it in Data with the value's hash, or 0 for null.
 */
package app.compose4

import androidx.datastore.core.Data
import androidx.datastore.core.DataStoreImpl
import androidx.datastore.core.ReadException
import androidx.datastore.core.State

class WorkoutLoader(
    private val kind: Int,
    private val workoutId: Int,
    private val flag: Boolean,
    private val source: DataStoreImpl<Any?>,
) {
    suspend fun load(): Any? =
        if (kind == 1) loadResult() else loadHashed()

    private suspend fun loadResult(): Pair<State<Any?>, Boolean> {
        val entry: State<Any?> = try {
            source.readDataOrHandleCorruption(flag)
        } catch (t: Throwable) {
            // On failure the error becomes a ReadException. Its code is the coordinator version
            // when flag is set, otherwise workoutId.
            val code = if (flag) source.coordinator.getVersion() else workoutId
            ReadException(t, code)
        }
        return Pair(entry, flag)
    }

    private suspend fun loadHashed(): Data<Any?> {
        val value = source.readDataFromFileOrDefault()
        val key = value?.hashCode() ?: 0
        val code = if (flag) source.coordinator.getVersion() else workoutId
        return Data(value, key, code)
    }
}
