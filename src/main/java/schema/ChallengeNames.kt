/*
 * Aliases only: both names resolve to the api.enums types unchanged.
 */
package schema

/** The challenges query's order and a challenge's type, under the names the challenges loader and mapper import. */
typealias ChallengeOrderBy = api.enums.ChallengeOrderByInput
typealias ChallengeType = api.enums.ChallengeType
