package app.console6

/**
 * Represents a user connected to the console.
 */
data class ConsoleConnectedUser(
    val userId: Int,
    val userName: String,
    val imageUrl: String?
)
