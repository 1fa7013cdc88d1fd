/*
 * Decorates another Resolver so one inner adapter can serve either a JSON array of items or a
 * single value boxed in Present. The kind fixed at construction picks the branch in both
 * directions: fetch either reads a whole array through readList or wraps one inner fetch, and
 * resolve goes to writeList or writePresent, which unboxes the value before delegating.
 */
package app.adapters

// kind 0 adapts lists of the wrapped type, any other kind wraps the value in Present
class WrappedAdapter(val wrappedAdapter: Resolver<Any?>,   val kind: Int) : Resolver<Any?> {
        fun readList(reader: app.json.JsonReader, customScalarAdapters: ResponseMap): MutableList<Any?> {
            reader.beginArray()
            val result = mutableListOf<Any?>()
            // Items are read in order until hasNext is false, so an empty array gives an empty
            // list.
            while (reader.hasNext()) {
                result.add(wrappedAdapter.fetch(reader, customScalarAdapters))
            }
            reader.endArray()
            return result
        }

        override fun resolve(writer: app.json.JsonWriter, customScalarAdapters: ResponseMap, value: Any?) = when(kind){
            // For kind 0 the value must be a non-null List, and for any other kind a Present, or
            // the cast throws.
            0 -> writeList(writer, customScalarAdapters, value as List<*>)
            else -> writePresent(writer, customScalarAdapters, value as Present)
        } 

      

         fun writeList(writer: app.json.JsonWriter, customScalarAdapters: ResponseMap, value: List<*>) {
            writer.beginArray()
            value.forEach { wrappedAdapter.resolve(writer, customScalarAdapters, it)}
            writer.endArray()
        }

        fun writePresent(writer: app.json.JsonWriter, customScalarAdapters: ResponseMap, value: Present) {
            wrappedAdapter.resolve(writer, customScalarAdapters, value.value)
        }

       
        override fun fetch(reader: app.json.JsonReader, customScalarAdapters: ResponseMap): Any? {
           return when(kind) {
            0 -> readList(reader, customScalarAdapters)
            else -> (Present(value = wrappedAdapter.fetch(reader, customScalarAdapters))) }

        }

    }
