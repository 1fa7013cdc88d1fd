package api.fragments

import api.enums.TutorialType
import com.apollographql.apollo.api.Fragment

/**
 * Optional fields such as completion, trainer and type may be null. Implements Fragment.Data so it
 * can be listed directly.
 */
data class ApolloTutorial(
    val id: String,
    val identifier: Int,
    val position: Int?,
    val title: String,
    val signedVideoURL: String,
    val duration: Int,
    val image: UrlImage,
    val isCompleted: Boolean?,
    val releaseDate: String?,
    val description: String?,
    val trainer: Trainer?,
    val type: TutorialType?,
) : Fragment.Data
