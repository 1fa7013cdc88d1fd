package es

/** The code's spelling of Moshi's classes (see renames.md): the real classes under the names that its files import. */
typealias Moshi = com.squareup.moshi.Moshi
typealias JsonAdapter<T> = com.squareup.moshi.JsonAdapter<T>
typealias JsonWriter = com.squareup.moshi.JsonWriter
typealias JsonClass = com.squareup.moshi.JsonClass
typealias Types = com.squareup.moshi.Types
