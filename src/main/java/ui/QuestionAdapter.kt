/*
 * Converts a Question between JSON and the model through the app's own Resolver interface. fetch
 * collects six keys into locals and builds a Question, and resolve writes them back in fieldNames
 * order. The options array is handled one element at a time by ChannelAdapter, and all six fields
 * are required on read.
 */
package ui

import app.adapters.Adapters
import app.adapters.Resolver
import app.adapters.ResponseMap
import app.graphql.Option as Channel
import app.graphql.Question
import app.json.JsonReader
import app.json.JsonWriter
import errors.ReaderErrors

object QuestionAdapter : Resolver<Any> {
    /**
     * Index positions here drive the when branches in fetch; the JSON keys id and title fill
     * questionId and questionTitle.
     */
    val fieldNames = listOf(
        "id",
        "instructions",
        "isMultiSelect",
        "question",
        "title",
        "options",
    )

    override fun fetch(reader: JsonReader, customScalarAdapters: ResponseMap): Question {
        var questionId: String? = null
        var instructions: String? = null
        var isMultiSelect: Boolean? = null
        var question: String? = null
        var questionTitle: String? = null
        var options: List<Channel>? = null
        loop@ while (true) {
            when (reader.indexOf(fieldNames)) {
                0 -> questionId = Adapters.stringAdapter.read(reader, customScalarAdapters)
                1 -> instructions = Adapters.stringAdapter.read(reader, customScalarAdapters)
                2 -> isMultiSelect = Adapters.booleanAdapter.read(reader, customScalarAdapters)
                3 -> question = Adapters.stringAdapter.read(reader, customScalarAdapters)
                4 -> questionTitle = Adapters.stringAdapter.read(reader, customScalarAdapters)
                5 -> options = Adapters.list(Adapters.adapterOf(ChannelAdapter, false))
                    .readNonNull(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // The arguments are positional and do not follow the JSON order: isMultiSelect comes last
        // here though it is the third key, so any reordering must follow Question's constructor,
        // not fieldNames. The first null, checked in argument order, is reported under its JSON
        // key name.
        return Question(
            questionId ?: throw ReaderErrors.missingField(reader, "id"),
            instructions ?: throw ReaderErrors.missingField(reader, "instructions"),
            question ?: throw ReaderErrors.missingField(reader, "question"),
            questionTitle ?: throw ReaderErrors.missingField(reader, "title"),
            ArrayList(options ?: throw ReaderErrors.missingField(reader, "options")),
            isMultiSelect ?: throw ReaderErrors.missingField(reader, "isMultiSelect")
        )
    }

    /**
     * value arrives as Any, so any type other than Question fails with a ClassCastException before
     * anything is written.
     */
    override fun resolve(writer: JsonWriter, customScalarAdapters: ResponseMap, value: Any) {
        val question = value as Question
        writer.name("id")
        Adapters.stringAdapter.write(writer, customScalarAdapters, question.questionId)
        writer.name("instructions")
        Adapters.stringAdapter.write(writer, customScalarAdapters, question.instructions)
        writer.name("isMultiSelect")
        Adapters.booleanAdapter.write(writer, customScalarAdapters, question.isMultiSelect)
        writer.name("question")
        Adapters.stringAdapter.write(writer, customScalarAdapters, question.question)
        writer.name("title")
        Adapters.stringAdapter.write(writer, customScalarAdapters, question.questionTitle)
        writer.name("options")
        Adapters.list(Adapters.adapterOf(ChannelAdapter, false))
            .writeList(writer, customScalarAdapters, question.options)

    }
}
