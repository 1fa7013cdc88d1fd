/*
 * Stores onboarding progress as three boolean flags in a preferences DataStore named onboarding.
 * saveProgress sets the flag for one step, progress emits all three flags as a Triple, and clear
 * removes every stored key.
 */
package app.onboarding4

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.map
import ul.WorkoutStartReason

class PreferenceStore(context: Context) : OnboardingStorage {

    // Builds the preferences store once and caches it on the shared delegate.
    val dataStore: DataStore<Preferences> = dataStoreProvider.getValue(context.applicationContext, PreferenceStore::dataStore)

    /**
     * Missing keys read as false, so a fresh store emits Triple(false, false, false).
     */
    override val progress = dataStore.data.map { Triple(it[selbeTecKey] == true, it[punchTrackersKey] == true, it[brideLixKey] == true) }


    override suspend fun saveProgress(progress: WorkoutStartReason) {
        // The enum ordinal indexes this key list, so ordinal 0 sets gym_setup. An ordinal above 2
        // throws IndexOutOfBoundsException.
        dataStore.edit { it[listOf(selbeTecKey, punchTrackersKey, brideLixKey)[progress.ordinal]] = true }
    }

    override suspend fun clear() {
        dataStore.edit { it.clear() }
    }

    companion object {
        val selbeTecKey = booleanPreferencesKey("gym_setup")
        val punchTrackersKey = booleanPreferencesKey("punch_trackers")
        val brideLixKey = booleanPreferencesKey("first_workout")


        val dataStoreProvider = preferencesDataStore("onboarding")
    }

}
