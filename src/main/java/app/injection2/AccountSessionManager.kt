package app.injection2

import analytics.AnalyticsTracker
import app.repository2.Auth0Manager
import com.bugsnag.android.Bugsnag
import com.cynenix.base.model.user.UserProfile
import com.google.firebase.messaging.FirebaseMessaging
import app.devtools.DevToolsPrefs
import app.federation.FederationSessionService
import app.flags.FeatureFlag
import app.flags.FeatureFlags
import io.customer.sdk.CustomerIO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ListSerializer
import app.logging.BreadcrumbLogger
import app.workout2.FcBotNew
import app.settings3.AppPreferences
import app.profile5.UserProfileRepository
import app.ble.callbacks.TrackerManager
import app.adapters2.WorkoutService

class AccountSessionManager(
    val authProvider: Auth0Manager,
    val workoutsService: WorkoutService,
    val userRepository: UserProfileRepository,
    val sessionService: FederationSessionService,
    val essentialsStorage: AppPreferences,
    val accountClearableStorage: StorageResetter,
    val analytics: AnalyticsTracker,
    val settingStorage: DevToolsPrefs,
    val trackerManager: TrackerManager,
    val featureManager: FeatureFlags,
) {

    val log = BreadcrumbLogger("EssentialsHolder")
    var trainers: LinkedHashMap<String, Any?>? = null

    var bots: List<FcBotNew>? = null

    var userId: Int? = null

    var accountId: Int? = null

    var email: String? = null

    var userProfile: UserProfile = UserProfile()

    /**
     * Loads the user profile and registers the user with crash reporting, messaging
     * and feature flags. Returns false if loading the profile failed.
     */
    suspend fun identifyUser(): Boolean {
        var success = true
        try {
            withContext(Dispatchers.IO) {
                userRepository.refreshProfile()
                    .onSuccess { userProfile = it; userId = it.id }
                    .onFailure { success = false }
            }
            trackerManager.startIfReady()
            // background work that is not awaited
            GlobalScope.launch(Dispatchers.IO) {
                loadBots()
            }
        } catch (e: Exception) {
            // A thrown exception and a failed refresh both end in false, but the identification
            // steps below still run with whatever profile is held, the default UserProfile if none
            // was ever loaded.
            success = false
            log.reportException(e)
        }

        // set the user for bugsnag
        Bugsnag.setUser(userProfile.uuid, email, userProfile.firstName)

        // set user metadata
        val observationData = mapOf(
            "accountId" to userProfile.subscription?.accountId,
            "createdAt" to userProfile.createdAt,
            "gender" to userProfile.gender,
            "firstName" to userProfile.firstName,
            "id" to userProfile.id,
            "profileImgUrl" to userProfile.mediumImageUrl,
            "uid" to userProfile.uuid,
            "userName" to userProfile.userName,
            "email" to userProfile.email,
        )

        Bugsnag.addMetadata("user", observationData)

        CustomerIO.instance().identify(userProfile.id.toString(),
            mapOf("email" to userProfile.email))

        FirebaseMessaging.getInstance().token.addOnCompleteListener {
            if (!it.isSuccessful) {
                it.exception?.let { error -> log.reportException(error) }
            }
        }

        featureManager.setUserInfo(userProfile.id.toString(), email)
        // Matching team addresses switch dev tools on; nothing here ever switches them off again.
        if (email?.endsWith("@devteam.example") == true)
            settingStorage.prefs.edit().putBoolean("KEY_DEV_TOOLS_ENABLED", true).apply()

        return success
    }

    /**
     * Load bots from backend to memory.
     */
    suspend fun loadBots() {
        bots = workoutsService.getBots().getOrDefault(emptyList())
    }

    /**
     * Persists the session's user data to local storage.
     */
    suspend fun persistSession() {
        // 0 stands for no stored user.
        val prevUserId = essentialsStorage.preferences.getInt("KEY_USER_ID", 0)

        // If the user has changed, clear the account data before saving the new user id
        if (userId != prevUserId) accountClearableStorage.clearAll()

        // The session keys are cleared first, so values whose field is now null are removed instead of
        // left over from the last session.
        essentialsStorage.preferences.edit().remove("KEY_USER_ID").remove("KEY_ACCOUNT_ID")
            .remove("KEY_TRAINERS").remove("KEY_EMAIL").apply()

        userId?.let {
            essentialsStorage.preferences.edit().putInt("KEY_USER_ID", it).apply()
        }
        accountId?.let { essentialsStorage.preferences.edit().putInt("KEY_ACCOUNT_ID", it).apply() }

        trainers?.let {
            val json = essentialsStorage.jsonConverter.toJson(it.values.toList())
            essentialsStorage.preferences.edit().putString("KEY_TRAINERS", json).apply()
        }

        email?.let { essentialsStorage.preferences.edit().putString("KEY_EMAIL", it).apply() }
    }

    /**
     * Retrieves the available bots from memory or storage.
     * Unless LockedBots is enabled, it returns unlocked versions of the bots.
     */
    fun getAvailableBots(): ArrayList<FcBotNew> {
        val bots = this.bots
            ?: essentialsStorage.preferences.getString("KEY_BOTS", null)
                ?.let { essentialsStorage.json.decodeFromString(ListSerializer(FcBotNew.serializer()), it) }
            ?: emptyList()
        // Always returns a new list, so callers can change it without touching the held bots.
        return bots.mapTo(ArrayList(bots.size)) {
            // if flag disabled, remove locked from bot so app ignores all locks
            if (!featureManager.getBooleanFeature(FeatureFlag.LockedBots)) {
                return@mapTo it.copy(locked = false)
            } else {
                return@mapTo it
            }
        }
    }

    /**
     * Falls back to the stored id, 0 when none was ever saved.
     */
    fun currentUserId(): Int = userId ?: essentialsStorage.preferences.getInt("KEY_USER_ID", 0)
}
