/*
 * Sends the app's generated GraphQL operations through the started App's Apollo client to an
 * in-process HttpServer on loopback. Each test checks two things: the JSON and headers the client
 * sends, and how the JSON it gets back is read into the operation models. The companion starts the
 * server once for the class and writes its address into the primaryUrl system property before any
 * test's App exists, so every App builds its client against that port. A test puts a data object
 * into answers under the operation's name before calling. The handler answers from that map and
 * keeps the last request's headers and body for the assertions.
 */
package app.graphql

import api.enums.PathWhereUniqueInput
import api.enums.Stage
import api.enums.SurveyInput
import api.enums.SurveyResponse
import api.enums.SurveyWhereUniqueInput
import com.cynenix.android.app.App
import com.apollographql.apollo.api.Optional
import com.sun.net.httpserver.Headers
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The part-6 operations sent through the started app's Apollo client to a loopback endpoint (the primaryUrl setting). */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class RestOperationsTest {
    companion object {
        /**
         * Port 0 lets the system pick a free port, which is read back through server.address.port
         * once the server is bound.
         */
        private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        /**
         * Maps an operationName to the JSON that goes under "data". The map is shared by every
         * test in the class, so an entry stays until another test overwrites it.
         */
        private val answers = mutableMapOf<String, String>()
        /**
         * This and lastBody are replaced on every request, so they only describe the most recent
         * call and must be checked right after the call they test.
         */
        private var lastHeaders = Headers()
        private var lastBody = ""

        @BeforeClass
        @JvmStatic
        fun start() {
            // The body is read in full before any response is written, so lastBody is complete by
            // the time the client gets its answer.
            server.createContext("/graphql") { exchange ->
                lastHeaders = exchange.requestHeaders
                lastBody = exchange.requestBody.readBytes().decodeToString()
                // Takes the first "operationName" in the request JSON, for example PromoCards. If
                // the body has none, the !! throws inside the handler.
                val name = Regex("\"operationName\":\"(\\w+)\"").find(lastBody)!!.groupValues[1]
                // getValue throws for a name the test did not register, so each test must fill
                // answers before it executes an operation.
                val bytes = """{"data":${answers.getValue(name)}}""".toByteArray()
                exchange.responseHeaders.add("Content-Type", "application/json")
                // The status is always 200, even for answers that break the schema. A parse
                // failure can therefore only come from the client, as in the last test.
                exchange.sendResponseHeaders(200, bytes.size.toLong())
                exchange.responseBody.use { it.write(bytes) }
            }
            server.start()
            // Set after start() so the bound port is known, and in BeforeClass so it is in place
            // before Robolectric creates the App for the first test.
            System.setProperty("cynenix.prod.primaryUrl", "http://127.0.0.1:${server.address.port}/graphql")
            // The other two properties get fixed values so that App startup finds them.
            System.setProperty("cynenix.prod.bugsnagApiKey", "0123456789abcdef0123456789abcdef")
            System.setProperty("cynenix.prod.analyticsWriteKey", "local")
        }

        @AfterClass
        @JvmStatic
        fun stop() {
            // Only primaryUrl is cleared here; the other two properties stay set for the rest of
            // the JVM.
            System.clearProperty("cynenix.prod.primaryUrl")
            server.stop(0)
        }
    }

    /** Each test starts the App, and with it Koin. */
    @After
    fun stopTheApplicationsKoin() = stopKoin()

    /**
     * A getter rather than a stored value, so every access reaches the App of the test that is
     * running now.
     */
    private val client get() = (RuntimeEnvironment.getApplication() as App).workoutService.apolloClient

    @Test
    fun eachRequestCarriesTheClientHeadersAndTheKeyUnderTheGatewayName() = runBlocking {
        answers["PromoCards"] = """{"promoCards":[]}"""
        client.query(PromoCardsQuery()).addHttpHeader("x-api-key", "key-1").execute()
        assertEquals("Android", lastHeaders.getFirst("apollographql-client-name"))
        assertEquals("2.6.1.0", lastHeaders.getFirst("apollographql-client-version"))
        assertEquals("key-1", lastHeaders.getFirst("x-gateway-api-key"))
        assertNull(lastHeaders.getFirst("x-api-key"))

        // A second call without addHttpHeader shows that the key is added per call and not
        // remembered from the first call.
        client.query(PromoCardsQuery()).execute()
        assertEquals("Android", lastHeaders.getFirst("apollographql-client-name"))
        assertNull("a request without a key has none to rename", lastHeaders.getFirst("x-gateway-api-key"))
    }

    @Test
    fun challengesAndTheirStackResultsAreReadIntoTheModels() = runBlocking {
        answers["challenges"] = """{"challenges":[{"id":"c1","identifier":"ch-1","type":"solo","title":"Solo week",
            "description":"D","startDate":"2024-01-01","endDate":"2024-02-01","badge":null,"rules":[],
            "badgeMarketingImage":{"url":"m"},"image":{"url":"i"},"userResult":null,"communityResult":null,
            "highestEarnedBadgeLevelId":null}]}"""
        // Optional.Present marks a value to be sent, and it appears as "where":{"id":"c1"} in the
        // variables.
        val where = api.enums.ChallengeWhereInput(id = Optional.Present("c1"))
        val challenges = client.query(ChallengesQuery(where = Optional.Present(where), stage = Stage.PUBLISHED)).execute().dataOrThrow().challenges
        assertEquals(listOf("Solo week"), challenges.map { it.title })
        assertTrue(lastBody, lastBody.contains("\"stage\":\"PUBLISHED\"") && lastBody.contains("\"where\":{\"id\":\"c1\"}"))
        // Arguments left as Optional.Absent, such as first and orderBy, are left out of the
        // variables entirely rather than sent as null.
        assertTrue("absent arguments are not sent: $lastBody", !lastBody.contains("\"first\"") && !lastBody.contains("\"orderBy\""))

        // The answer list ends with null, which tests that nullable list items keep their
        // position.
        answers["challengeWorkoutStackResults"] = """{"challengeWorkoutStackResults":[{"challengeId":"c1","totalStackPoints":40},null]}"""
        val results = client.query(ChallengeWorkoutStackResultsQuery(listOf("s1", "s2"))).execute().dataOrThrow().challengeWorkoutStackResults
        // The parsed list is compared as a whole, so the trailing null must survive parsing as an
        // element.
        assertEquals(listOf(ChallengeWorkoutStackResult("c1", 40), null), results)
        assertTrue(lastBody, lastBody.contains("\"sessionIds\":[\"s1\",\"s2\"]"))
    }

    @Test
    fun aPathReadsItsChaptersContentByTypename() = runBlocking {
        val trainer = """{"firstName":"A","lastName":"B","nickname":null}"""
        // Chapter content mixes two __typename values, Workout and Video, each with its own field
        // set.
        answers["path"] = """{"path":{"id":"p1","identifier":3,"title":"T","name":"N","shortDescription":"S","longDescription":null,
            "contentIds":["w1","v1"],"completedContentIds":[],"progress":0.5,"badgeImage":{"url":"b"},
            "heroImage":{"id":"h","identifier":null,"url":"h.png","fileName":"h.png"},
            "chapters":[{"id":"ch1","title":"One","subtitle":null,"content":[
              {"__typename":"Workout","id":"w1","identifier":7,"isCompleted":true,"isBookmarked":false,"releaseDate":null,
               "signedVideoURL":"v.m3u8","workoutTitle":"Jab","duration":600,"workoutImage":{"url":"w.png"},"description":null,
               "trainer":$trainer,"numberOfRounds":3,"trackers":true,"workoutType":"boxing","comboLevel":null,"stance":null},
              {"__typename":"Video","id":"v1","identifier":8,"isCompleted":false,"releaseDate":null,"signedVideoURL":"x.m3u8",
               "videoTitle":"Guard","duration":60,"videoImage":null}]}],
            "stats":{"totalCompletedWorkouts":1,"totalOutput":2,"totalPunchCount":3,"totalCompletedRounds":4,"totalTime":5,"totalCalories":6},
            "nextRecommendedContent":{"id":"w1","title":"Jab"},"hidden":false}}"""
        val path = client.query(PathQuery(PathWhereUniqueInput(id = Optional.Present("p1")), Stage.PUBLISHED)).execute().dataOrThrow().path!!
        val content = path.chapters.single().content
        // Each item fills only the inline fragment that matches its __typename; the other fragment
        // is null.
        assertEquals("Jab", content[0].onWorkout!!.workoutTitle)
        assertNull(content[0].onVideo)
        assertEquals("Guard", content[1].onVideo!!.videoTitle)
        assertNull(content[1].onWorkout)
        // The unique input is sent under the variable name "filter", followed directly by "stage",
        // and the string match depends on that order.
        assertTrue(lastBody, lastBody.contains("\"filter\":{\"id\":\"p1\"},\"stage\":\"PUBLISHED\""))
    }

    @Test
    fun promoCardsKeepTheirPersonalization() = runBlocking {
        // The personalization object is nested; segments, tags and platform arrive as string
        // lists.
        answers["PromoCards"] = """{"promoCards":[{"id":"pc1","backgroundImage":{"url":"bg.png"},
            "personalization":{"id":"z","segments":["new"],"tags":["boxing"],"platform":["android"],"minAndroidAppVersion":"2.0"},
            "deepLinkUrl":"app://x","debugDescription":"d","priority":2}]}"""
        // single() also checks that exactly one card was parsed.
        val card = client.query(PromoCardsQuery()).execute().dataOrThrow().promoCards.single()
        assertEquals("bg.png", card.backgroundImage!!.url)
        assertEquals(listOf("new"), card.personalization!!.segments)
        assertEquals(2, card.priority)
    }

    @Test
    fun recommendationsReadOnlyTheFragmentOfTheirTypename() = runBlocking {
        answers["Recommendations"] = """{"recommendations":[
            {"__typename":"PathRecommendation","imageUrl":"p.png","nextContentTitle":"Next","pathId":"p1","progress":0.25,"title":"Path","workoutId":"w1"},
            {"__typename":"WorkoutRecommendation","duration":600,"imageUrl":"w.png","isBookmarked":true,"level":"1","numberOfRounds":3,
             "releaseDate":null,"title":"Jab","trainerName":"A","type":"boxing","workoutIdentifier":7}]}"""
        // The cast throws ClassCastException if an item is not a Recommendation, so every item
        // must parse to that type.
        val list = client.query(RecommendationsQuery()).execute().dataOrThrow().recommendations.map { it as Recommendation }
        assertEquals("p1", list[0].onPathRecommendation!!.pathId)
        assertNull(list[0].onWorkoutRecommendation)
        assertEquals(7, list[1].onWorkoutRecommendation!!.workoutIdentifier)
        assertNull(list[1].onPathRecommendation)
    }

    @Test
    fun theSurveyIsReadAndItsAnswersSaved() = runBlocking {
        answers["Survey"] = """{"survey":{"id":"s1","name":"onboarding","title":"Tell us","description":"D","questions":[
            {"id":"q1","instructions":"Pick","isMultiSelect":true,"question":"Goals?","title":"Goals",
             "options":[{"id":"o1","title":"Fitness","description":null}]}]}}"""
        val survey = client.query(SurveyQuery(SurveyWhereUniqueInput(id = Optional.Present("s1")))).execute().dataOrThrow().survey!!
        val question = survey.questions.single()
        assertEquals("Goals?", question.question)
        // Option is compared whole, so its null description must come through as null.
        assertEquals(listOf(Option("o1", "Fitness", null)), question.options)
        assertTrue(lastBody, lastBody.contains("\"where\":{\"id\":\"s1\"}"))

        answers["saveSurveyResponses"] = """{"saveSurveyResponses":true}"""
        // SurveyInput and SurveyResponse take ArrayLists; the test wraps one question with one
        // picked option.
        val input = SurveyInput("s1", arrayListOf(SurveyResponse("q1", arrayListOf("o1"))))
        val saved = client.mutation(SaveSurveyResponsesMutation(input)).execute().dataOrThrow()
        assertEquals(true, saved.saveSurveyResponses)
        // The input is serialized with the keys surveyId, responses, questionId and responseIds,
        // in that order.
        assertTrue(lastBody, lastBody.contains("\"input\":{\"surveyId\":\"s1\",\"responses\":[{\"questionId\":\"q1\",\"responseIds\":[\"o1\"]}]}"))
    }

    @Test
    fun aRequiredFieldMissingFromTheAnswerFailsTheCall() = runBlocking {
        // This card has no deepLinkUrl key. The server still answers 200, so only the client's
        // parsing can reject it.
        answers["PromoCards"] = """{"promoCards":[{"id":"pc1","backgroundImage":null,"personalization":null,"debugDescription":"d","priority":2}]}"""
        // execute() does not throw here: the failure is carried on the response, with data null
        // and exception set.
        val response = client.query(PromoCardsQuery()).execute()
        assertNull(response.data)
        assertNotNull(response.exception)
    }
}
