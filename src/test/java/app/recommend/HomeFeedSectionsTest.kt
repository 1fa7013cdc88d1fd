/*
 * Checks the home feed's recommendation and promo card services against the backend that the
 * WithTheStandIns base provides. Both services are reached through the running App's AppComponent:
 * the recommendation service via providerX1, and the promo cards via a PromoCardsService built on
 * the client from providerQ0. A last case builds the service on a client that nobody answers and
 * expects a failed Result, not an exception.
 */
package app.recommend

import app.coroutines.PromoCardsService
import app.injection2.AppComponent
import app.promo.PromoCard
import app.session.ProgramRecommendation
import app.session.WorkoutRecommendation
import com.cynenix.android.app.App
import com.cynenix.android.app.WithTheStandIns
import kotlinx.coroutines.runBlocking
import com.apollographql.apollo.ApolloClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The home feed's sections' services, loading from the GraphQL backend's stand-in for the data file's first user: the
 * recommendations (the started application's binding 87) and the promo cards (on the application's GraphQL client,
 * binding 1; the component's binding 64, which ServiceProvider reads as the promo cards service, is built as the status
 * bar state that IndexedProvider reads there).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class HomeFeedSectionsTest : WithTheStandIns() {
    /**
     * A getter, so it is read again on each access and always uses the App of the test that is
     * running.
     */
    private val component get() = (RuntimeEnvironment.getApplication() as App).generatedComponent() as AppComponent

    private fun service() = component.providerX1.get() as RecommendationService

    @Test
    fun thePromoCardsComeWithTheirLinkAndPersonalization() {
        // The service is built directly on the component's client. The backend's data holds
        // exactly one card, which single() enforces.
        val cards = runBlocking { PromoCardsService(component.providerQ0.get() as ApolloClient).getPromoCards() } as List<*>
        val card = cards.single() as PromoCard
        assertEquals(listOf("pc1", "fc://programs/p1", "Foundations promo"), listOf(card.id, card.deepLinkUrl, card.debugDescription))
        assertEquals(listOf("android"), card.personalization?.platform)
    }

    @Test
    fun theOptedInProgramComesFirstThenTheNewestWorkoutsNotYetDone() {
        // Program and workout entries come back in one mixed list and are told apart by their
        // types below.
        val recommendations = runBlocking { service().fetchRecommendations() } as List<*>
        val program = recommendations.first() as ProgramRecommendation
        assertEquals("p1" to "Boxing Foundations", program.programId to program.title)
        // Workouts 101 and 102 are done; 105 is hidden. 103 is bookmarked.
        val workouts = recommendations.filterIsInstance<WorkoutRecommendation>()
        // The remaining workouts come newest first, 104 before 103, and only 103 carries the
        // bookmark flag.
        assertEquals(listOf(104 to false, 103 to true), workouts.map { it.workoutIdentifier to it.isBookmarked })
        assertEquals("Core Burner", workouts.first().title)
    }

    @Test
    fun anUnreachableBackendGivesAFailedResult() {
        // A client on a port where nothing listens.
        val client = ApolloClient.Builder().serverUrl("http://127.0.0.1:9/graphql").build()
        val outcome = runBlocking { RecommendationService(client).fetchRecommendations() }
        // outcome.toString() is the assertion message, so an unexpected success shows what came
        // back.
        assertTrue(outcome.toString(), outcome is Result<*> && outcome.isFailure)
    }
}
