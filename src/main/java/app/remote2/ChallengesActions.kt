package app.remote2

/** What the challenge list screen asks of its view model (ChallengesViewModel). */
interface ChallengesActions {
    /** Shows every list as loading again and fetches the challenges anew. */
    fun refresh()

    /** Opens the details of the challenge with this id. */
    fun openChallenge(id: String)
}
