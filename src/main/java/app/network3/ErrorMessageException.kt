package app.network3

/**
 * A failure that carries a message meant for the user; ScreenUtils.errorStateFrom shows it when it
 * is the failure itself or one of its first two causes.
 */
class ErrorMessageException(val errorMessage: String?) : Exception(errorMessage)
