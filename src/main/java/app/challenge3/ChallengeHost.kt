/*
 * Gives the challenge screens their title, name, progress, result rows, path and route, plus
 * actions for clearing a selection and going back.
 */
package app.challenge3

import app.challenge.summary.ChallengeResultItem

/**
 * Read and action surface the challenge screens and actions use.
 */
interface ChallengeHost {
    val title: String

    val name: String

    val status: Progress

    val items: List<ChallengeResultItem>

    fun clearSelection()

    fun onBackClick()

    val path: String

    val route: String
}
