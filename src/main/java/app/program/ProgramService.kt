package app.program

import api.enums.ProgramWhereUniqueInput
import app.events.AppClosedAppEvent
import app.events.EventDispatcher
import app.graphql.OptInProgramMutation
import app.graphql.OptOutProgramMutation
import app.graphql.ProgramQuery
import app.logging.BreadcrumbLogger
import app.ui.helpers.HashHelper

class ProgramService(
    private val api: ja.d_2,
    private val settings: EventDispatcher
) {
    private val logger = BreadcrumbLogger("ProgramService")

    /**
     * Returns the transformed program on success, or whatever logFailure returns on any failure.
     */
    suspend fun fetchProgramDetail(id: String): Any? {
        return try {
            logger.leaveMetaBreadcrumb("fetchProgramDetail", "id", id)
            val query = ProgramQuery(ProgramWhereUniqueInput(ka.x_2(id)))
            val response = ja.b_2(api, query).a()
            val data = response.c
            val program = data?.program
            // A response with no data or no program throws here and is handled by the catch below.
            ProgramDefaults.defaultCache.transform(program!!)
        } catch (e: Exception) {
            HashHelper.logFailure(logger, e, e)
        }
    }

    suspend fun optIn(id: String): Result<Boolean> {
        logger.leaveMetaBreadcrumb("optIn", "id", id)
        return try {
            ja.b_2(api, OptInProgramMutation(id)).a()
            // Dispatched only after the mutation returns without throwing.
            settings.dispatch(AppClosedAppEvent.instance)
            Result.success(true)
        } catch (e: qa.a_2) {
            BreadcrumbLogger.reportException(e)
            Result.failure(e)
        }
    }

    suspend fun optOut(id: String): Result<Boolean> {
        logger.leaveMetaBreadcrumb("optOut", "id", id)
        return try {
            ja.b_2(api, OptOutProgramMutation(id)).a()
            // Dispatched only after the mutation returns without throwing.
            settings.dispatch(AppClosedAppEvent.instance)
            Result.success(true)
        } catch (e: qa.a_2) {
            BreadcrumbLogger.reportException(e)
            Result.failure(e)
        }
    }
}
