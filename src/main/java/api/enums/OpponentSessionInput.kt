/*
 * Carries an opponent id and type plus an Optional bot difficulty, which has no default and so
 * must always be passed.
 */
package api.enums

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

data class OpponentSessionInput(
    val id: Int,
    val opponentType: OpponentType,
    val botDifficulty: Optional<Any?>,
)
