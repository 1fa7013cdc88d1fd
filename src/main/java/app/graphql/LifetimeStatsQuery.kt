/*
 * Describes a GraphQL query with no variables that reads the user profile's lifetime totals and
 * streaks. Its text comes from document(), and UserProfileHolderAdapter parses the response into a
 * UserProfileHolder.
 */
package app.graphql

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import ui.UserProfileHolderAdapter

class LifetimeStatsQuery() : Query<UserProfileHolder> {
  override fun document(): String =
      "query lifetimeStats { userProfile { lifetimeStats { calories punches rounds workouts avgWorkoutsPerActiveWeek highestOutput currentStreak { endedAt length startedAt } longestStreak { length } output duration highestStrikes longestStackDuration strikes kicks punchOutput kickOutput } } }"

  override fun name(): String = "lifetimeStats"

  override fun id(): String =
      "6ac2ff3d16ccbc37bb39dbc5b6420f97498de9e785bd5db7f9b2def1420a12ac"

  override fun adapter(): Adapter<UserProfileHolder> = UserProfileHolderAdapter.obj(false)

  /**
   * With no variables to tell instances apart, every instance equals any other of this class and
   * shares one hash code.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  /**
   * Writes nothing because the document declares no variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
  }

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()
}
