/*
 * Gives Apollo's Adapter two more names that both mean the same type.
 */
package i

// Apollo's Adapter under the names the generated operations give it.
typealias l0_2<T> = com.apollographql.apollo.api.Adapter<T>
typealias ResponseAdapter<T> = com.apollographql.apollo.api.Adapter<T>
