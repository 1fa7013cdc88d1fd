/*
 * Both aliases name Gson's streaming classes directly and add no behaviour.
 */
package jsonstream

/** Gson's streaming reader and writer, under the names the Feed.fm SDK's type adapters (fm/) import. */
typealias JsonTokenReader = com.google.gson.stream.JsonReader
typealias JsonTokenWriter = com.google.gson.stream.JsonWriter
