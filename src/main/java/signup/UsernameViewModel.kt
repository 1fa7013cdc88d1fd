/*
 * Drives a username signup screen: text edits update userName and userNameError, a done click
 * checks the name with the server, and a passing name creates the profile and navigates onward.
 * Results flow out through state flows, where checkResult carries load or error state and
 * nameUnavailable signals that an error should be shown. onDoneClicked launches checkAvailability
 * and then submitUserName in viewModelScope, so submission runs only after the availability check
 * returns true. profileCreated persists across attempts, so a retry after a later failure skips
 * creating the profile again.
 */
package signup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository2.Auth0Manager
import app.remote3.RemoteClient
import app.filter.NavigationManager
import app.repository.UserRepository
import app.profile5.UserProfileRepository
import app.injection2.AccountSessionManager
import app.survey.SurveyService
import app.survey3.SurveyHolder
import app.network3.ScreenUtils
import app.workout2.LoadDone
import app.workout2.NamedOpponent
import app.workout2.UiState
import com.cynenix.android.app.DeepLinkResolver
import com.cynenix.base.model.user.UserProfile
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import navigation2.resolveDeepLink
import util.UserNameStatus
import java.util.regex.Pattern

class UsernameViewModel(
    val navigationManager: NavigationManager,
    private val userService: UserRepository,
    private val authProvider: Auth0Manager,
    private val userRepository: UserProfileRepository,
    val essentialsProvider: AccountSessionManager,
    val deepLinkResolver: DeepLinkResolver,
    val remoteClient: RemoteClient,
    val surveyService: SurveyService,
    val surveyData: SurveyHolder
) : ViewModel() {

    var profileCreated: Boolean = false
    val checkResult = MutableStateFlow<UiState>(LoadDone.INSTANCE)
    val userName: MutableStateFlow<String> = MutableStateFlow("")
    val userNameError: MutableStateFlow<UserNameStatus?> = MutableStateFlow(null)
    val nameUnavailable: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val pendingEvent: MutableStateFlow<Any?> = MutableStateFlow(null)

    init {
        // The empty initial name yields TOO_SHORT, so a done click before any typing only sets
        // nameUnavailable.
        userNameError.value = validateUserName(userName.value)
    }

    suspend fun checkAvailability(userName: String): Boolean {
        val result = userService.isUsernameAvailable(userName)
        when {
            result.isFailure -> {
                // A failed lookup surfaces as an error state in checkResult and leaves
                // userNameError unchanged.
                checkResult.value = ScreenUtils.errorStateFrom(result.exceptionOrNull()!!)
                return false
            }
            !result.getOrThrow() -> {
                userNameError.value = UserNameStatus.NOT_AVAILABLE
                nameUnavailable.value = true
                return false
            }
        }
        return true
    }

    suspend fun submitUserName(userName: String, password: String?) {
        // Starts as a success so that, when profileCreated is already true, the failure check
        // passes without calling signIn.
        var creationResult: Result<UserProfile> = Result.success(UserProfile())

        // The profile is only created once; later attempts reuse the earlier success
        if (!profileCreated) {
            creationResult = userRepository.signIn(userName, password ?: "")
        }
        if (creationResult.isFailure) {
            checkResult.value = ScreenUtils.errorStateFrom(creationResult.exceptionOrNull()!!)
            return
        }

        profileCreated = true

        // If identifyUser returns false, the flow ends with NamedOpponent(null) instead of
        // navigating.
        var username = essentialsProvider.identifyUser()
        if (!username) {
            checkResult.value = NamedOpponent(null)
        } else {
            remoteClient.shutdown()
            checkResult.value = LoadDone.INSTANCE
            val surveyResult = surveyService.getDefaultSurvey()
            val data2 = surveyResult.getOrNull()

            // The same Boolean is reused here to mean that a default survey was found; without
            // one, navigation falls back to the deep link resolver.
            username = data2 != null

            if (username) {
                surveyData.survey = data2!!
                navigationManager.navigate("/surveyIntro")
            } else {
                deepLinkResolver.resolveDeepLink(navigationManager)
            }
        }
    }

    fun onDoneClicked() {
        if (userNameError.value != null) {
            nameUnavailable.value = true
        } else {
            viewModelScope.launch {
                val name = userName.value
                if (checkAvailability(name)) {
                    submitUserName(name, null)
                }
            }
        }
    }

    companion object {
        fun validateUserName(userName: String): UserNameStatus? {
            // Length is checked first: "ab" gives TOO_SHORT and 21 characters give TOO_LONG. Only
            // names of 5 to 20 characters reach the pattern, where "user name" fails on the space
            // and yields INVALID.
            if (userName.length < 5) {
                return UserNameStatus.TOO_SHORT
            } else if (userName.length > 20) {
                return UserNameStatus.TOO_LONG
            } else {
                val matcher = Pattern.compile("^[a-zA-Z0-9_-]{5,30}$").matcher(userName)
                var matched = matcher.matches()
                // A null result means the name is valid, and callers test for null.
                if (matched) {
                    var statusEnum: UserNameStatus? = null
                    return statusEnum
                } else {
                    return UserNameStatus.INVALID
                }
            }
        }
    }
}
