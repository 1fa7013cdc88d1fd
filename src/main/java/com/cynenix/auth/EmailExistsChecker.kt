/*
 * Implements AuthRepository by sending one email-exists request and wrapping the returned flag in
 * Result.success. It leaves a breadcrumb before each call and passes any Exception to
 * HashHelper.reportError.
 */
package com.cynenix.auth

import app.ui.helpers.HashHelper
import app.logging.BreadcrumbLogger
import repository.AuthRepository

class EmailExistsChecker(
    private val service: AuthRetrofitClient
) : AuthRepository {

    override suspend fun checkEmailExists(email: String): Result<Boolean> {
        try {
            logger.leaveMetaBreadcrumb("isEmailExists", "email", email)
            return Result.success(service.emailExists(AuthRetrofitClient.Request(email)).exists)
        } catch (e: Exception) {
            return HashHelper.reportError(logger, e, e)
        }
    }

    /**
     * Although declared after the method, this initializer runs at construction, so the logger is
     * set before any call.
     */
    private val logger = BreadcrumbLogger("AuthRetrofitService")
}
