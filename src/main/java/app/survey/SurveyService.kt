/*
 * Loads a survey and submits answers through GraphQL, wrapping each outcome in a Result and
 * logging breadcrumbs and errors. The default-survey methods pass the same fixed survey id to the
 * general methods.
 */
package app.survey

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Optional
import app.graphql.SaveSurveyResponsesMutation
import app.graphql.SurveyQuery
import app.logging.BreadcrumbLogger
import api.enums.SurveyInput
import schema.SurveyResponseInput
import api.enums.SurveyWhereUniqueInput
import app.survey.SurveyDefaults as ResponseMapper
import kotlin.coroutines.cancellation.CancellationException

class SurveyService(
    private val apiClient: ApolloClient
) {
    private val logger = BreadcrumbLogger("SurveyService")

    suspend fun getDefaultSurvey() = getSurvey("cld4vvz7h59yx0an71ipjejow")

    /**
     * A null data payload or a null survey fails the !! check, and that error becomes a logged
     * failure result like any other exception.
     */
    suspend fun getSurvey(id: String) = try {
        logger.leaveMetaBreadcrumb("getSurvey", "id", id)
        val query = SurveyQuery(
            where = SurveyWhereUniqueInput(id = Optional.Present(id))
        )
        val result = apiClient.query(query).execute().data
        Result.success(ResponseMapper.mapper.map(result?.survey!!) as Survey)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        logger.error(e)
        Result.failure(e)
    }

    suspend fun submitSurveyResponses(responses: ArrayList<SurveyResponse>): Result<Unit> {
        return saveSurveyResponse("cld4vvz7h59yx0an71ipjejow", responses)
    }

    /**
     * Success means the call did not throw and the response carried no GraphQL errors.
     */
    suspend fun saveSurveyResponse(surveyId: String, answers: List<SurveyResponse>): Result<Unit> = try {
        logger.leaveRequestBreadcrumb("saveSurveyResponse", mapOf("surveyId" to surveyId, "responses" to answers))
        val items = answers.map {
            SurveyResponseInput(questionId = it.questionId, response = it.responseIds)
        }
        val submitRequest = SurveyInput(surveyId = surveyId, responses = ArrayList(items))
        val response = apiClient.mutation(SaveSurveyResponsesMutation(submitRequest)).execute()
        // GraphQL errors arrive inside a normal response, so they are thrown here to reach the
        // catch below. Their messages are joined with commas, so two errors give "A, B".
        if (response.hasErrors()) {
            throw IllegalStateException(response.errors.orEmpty().joinToString { it.message })
        }
        Result.success(Unit)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        logger.error(e)
        Result.failure(e)
    }
}
