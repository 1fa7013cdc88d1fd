/*
 * A single suspend check whose answer or failure comes back wrapped in Result.
 */
package repository

/** The app's account service (com.cynenix.auth.EmailExistsChecker): whether an account has the e-mail address. */
interface AuthRepository {
    suspend fun checkEmailExists(email: String): Result<Boolean>
}
