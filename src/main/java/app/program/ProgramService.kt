/*
 * Runs the GraphQL calls for a single program: loading its detail, opting in and opting out. Each
 * call first leaves a breadcrumb with the id, then sends its request and returns a Result. The
 * opt-in and opt-out calls dispatch AppClosedAppEvent only after a response with no GraphQL
 * errors. They catch only ApolloException, and other exceptions leave the method.
 */
package app.program

import api.enums.ProgramWhereUniqueInput
import app.events.AppClosedAppEvent
import app.events.EventDispatcher
import app.graphql.OptInProgramMutation
import app.graphql.OptOutProgramMutation
import app.graphql.ProgramQuery
import app.logging.BreadcrumbLogger
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloGraphQLException
import kotlin.coroutines.cancellation.CancellationException

class ProgramService(
    private val api: ApolloClient,
    private val settings: EventDispatcher
) {
    private val logger = BreadcrumbLogger("ProgramService")

    /**
     * Returns the transformed program on success, or the failure, logged, on any failure.
     */
    suspend fun fetchProgramDetail(id: String): Result<Any?> {
        return try {
            logger.leaveMetaBreadcrumb("fetchProgramDetail", "id", id)
            val query = ProgramQuery(ProgramWhereUniqueInput(Optional.Present(id)))
            val response = api.query(query).execute()
            val data = response.data
            val program = data?.program
            // If the response has no data or no program, the !! throws, and the generic catch
            // below turns that into a logged failure.
            Result.success(ProgramDefaults.defaultCache.transform(program!!))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            logger.reportException(e)
            Result.failure(e)
        }
    }

    suspend fun optIn(id: String): Result<Boolean> {
        logger.leaveMetaBreadcrumb("optIn", "id", id)
        return try {
            val response = api.mutation(OptInProgramMutation(id)).execute()
            // A response that carries GraphQL errors is turned into an ApolloGraphQLException
            // built from the first error only, so it goes through the same report-and-fail path as
            // a transport error.
            if (response.hasErrors()) throw ApolloGraphQLException(response.errors!!.first())
            // This is reached only when the mutation succeeded, so listeners see the event only
            // after a real opt-in.
            settings.dispatch(AppClosedAppEvent.instance)
            Result.success(true)
        } catch (e: ApolloException) {
            BreadcrumbLogger.reportException(e)
            Result.failure(e)
        }
    }

    /**
     * Follows optIn step for step, with the opt-out mutation in its place.
     */
    suspend fun optOut(id: String): Result<Boolean> {
        logger.leaveMetaBreadcrumb("optOut", "id", id)
        return try {
            val response = api.mutation(OptOutProgramMutation(id)).execute()
            if (response.hasErrors()) throw ApolloGraphQLException(response.errors!!.first())
            settings.dispatch(AppClosedAppEvent.instance)
            Result.success(true)
        } catch (e: ApolloException) {
            BreadcrumbLogger.reportException(e)
            Result.failure(e)
        }
    }
}
