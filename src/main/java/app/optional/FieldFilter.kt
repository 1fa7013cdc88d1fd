package app.optional

/** Apollo's Optional, under the name the generated operations give it. */
typealias FieldFilter<V> = com.apollographql.apollo.api.Optional<V>
