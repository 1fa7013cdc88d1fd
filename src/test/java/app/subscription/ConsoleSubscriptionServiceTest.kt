package app.subscription

import android.app.Application
import app.workout2.Progress
import com.apollographql.apollo.ApolloClient
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConsoleSubscriptionServiceTest {
    /**
     * Port 0 lets the system pick a free port, which is read back from server.address when
     * building the client's URL.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private var requestBody = ""

    /** A loopback GraphQL endpoint answering every request with [status] and [body]. */
    private fun service(status: Int, body: String): ConsoleSubscriptionService {
        server.createContext("/graphql") { exchange ->
            requestBody = exchange.requestBody.readBytes().decodeToString()
            val bytes = body.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            // The headers announce the exact body length before the body is written, and use()
            // closes the stream to finish the exchange.
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        val client = ApolloClient.Builder().serverUrl("http://127.0.0.1:${server.address.port}/graphql").build()
        return ConsoleSubscriptionService(client)
    }

    @After
    fun stop() = server.stop(0)

    @Test
    fun sendsTheQueryAndMapsTheSubscription() = runBlocking {
        val result = service(200, """{"data":{"consoleSubscription":{"entitled":true,"provisioned":false,"status":"active"}}}""")
            .getSubscription("SN-1")
        // The status "active" maps to Progress.ACTIVE. The two booleans pass through unchanged.
        assertEquals(ConsoleSubscription(true, false, Progress.ACTIVE), result.getOrThrow())
        assertTrue(requestBody, requestBody.contains("\"serialNumber\":\"SN-1\"") && requestBody.contains("consoleSubscription(serialNumber"))
    }

    @Test
    fun unknownStatusIsNone() = runBlocking {
        val svc = service(200, """{"data":{"consoleSubscription":{"entitled":false,"provisioned":true,"status":"paused?"}}}""")
        // A status string the service doesn't recognise maps to Progress.NONE rather than failing.
        assertEquals(Progress.NONE, svc.getSubscription("SN-2").getOrThrow().status)
    }

    @Test
    fun graphQlErrorWithoutDataIsAFailure() = runBlocking {
        // HTTP 200 with errors and null data still yields a failed Result, not an exception.
        val result = service(200, """{"errors":[{"message":"not found"}],"data":null}""").getSubscription("SN-3")
        assertTrue(result.isFailure)
    }
}
