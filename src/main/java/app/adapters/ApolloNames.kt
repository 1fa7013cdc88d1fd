/*
 * Bridges the generated operations and adapters to Apollo Kotlin. Type aliases give Apollo's types
 * the names the generated code imports. The a_2, Adapter and y_2 interfaces let generated classes
 * implement short-named members, while Apollo calls its own methods, each of which forwards to the
 * short one through e_2.of or f_2.of. NamedAdapter wraps a stock Apollo adapter under every read
 * and write alias, and Adapters and c_2 hand out those wrappers.
 */
package app.adapters

import app.json.e_2
import app.json.f_2
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.list as apolloList
import com.apollographql.apollo.api.nullable as apolloNullable
import com.apollographql.apollo.api.obj as apolloObj
import com.apollographql.apollo.api.present as apolloPresent
import com.apollographql.apollo.api.json.JsonReader as ApolloJsonReader
import com.apollographql.apollo.api.json.JsonWriter as ApolloJsonWriter
import com.apollographql.apollo.api.Adapter as ApolloAdapter
import com.apollographql.apollo.api.BooleanAdapter as ApolloBooleanAdapter
import com.apollographql.apollo.api.DoubleAdapter as ApolloDoubleAdapter
import com.apollographql.apollo.api.IntAdapter as ApolloIntAdapter
import com.apollographql.apollo.api.NullableBooleanAdapter as ApolloNullableBooleanAdapter
import com.apollographql.apollo.api.NullableIntAdapter as ApolloNullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter as ApolloNullableStringAdapter
import com.apollographql.apollo.api.StringAdapter as ApolloStringAdapter

// The generated operations' and adapters' names for Apollo's API (app.adapters.*, ka.*): each is
// Apollo's own class or call, under the name and member names that the generated code uses.

typealias CustomScalarAdapters = com.apollographql.apollo.api.CustomScalarAdapters
/**
 * ResponseMap and j are more names for the same CustomScalarAdapters type, so values pass between
 * them with no conversion.
 */
typealias ResponseMap = com.apollographql.apollo.api.CustomScalarAdapters
typealias j = com.apollographql.apollo.api.CustomScalarAdapters
/**
 * An input set to Absent is left out of the serialized variables, while Present(null) sends an
 * explicit null.
 */
typealias EmptyCodec = Optional.Absent
typealias Present<V> = Optional.Present<V>
/** A query's response, as the recommendations service reads it. */
typealias ApiResponse = com.apollographql.apollo.api.ApolloResponse<*>

/** An adapter written with the member names b (write) and f (read). */
interface a_2<T> : ApolloAdapter<T> {
    fun b(writer: f_2, customScalarAdapters: j, value: T)

    fun f(reader: e_2, customScalarAdapters: j): T

    // Each call wraps Apollo's writer or reader before delegating, so b and f see only the wrapped
    // types.
    override fun toJson(writer: ApolloJsonWriter, customScalarAdapters: j, value: T) =
        b(f_2.of(writer), customScalarAdapters, value)

    override fun fromJson(reader: ApolloJsonReader, customScalarAdapters: j): T = f(e_2.of(reader), customScalarAdapters)
}

/** An adapter written with Apollo's member names on the app.json reader and writer. */
interface Adapter<T> : ApolloAdapter<T> {
    /**
     * In this file, Adapter is this interface and Apollo's is ApolloAdapter; the overloads differ
     * only in their reader and writer types.
     */
    fun toJson(writer: f_2, customScalarAdapters: j, value: T)

    fun fromJson(reader: e_2, customScalarAdapters: j): T

    /**
     * Apollo calls this overload; it wraps the writer with f_2.of and calls the app.json overload
     * that implementers supply.
     */
    override fun toJson(writer: ApolloJsonWriter, customScalarAdapters: j, value: T) =
        toJson(f_2.of(writer), customScalarAdapters, value)

    override fun fromJson(reader: ApolloJsonReader, customScalarAdapters: j): T =
        fromJson(e_2.of(reader), customScalarAdapters)
}

/** A query written with the member names a (adapter), b (document) and c (variables). */
interface y_2<D : Query.Data> : Query<D> {
    fun a(): ApolloAdapter<*>

    fun b(): String

    fun c(writer: f_2, customScalarAdapters: j)

    /**
     * The cast is unchecked: a() must return the adapter for D, or the mismatch shows up only when
     * the parsed data is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun adapter(): ApolloAdapter<D> = a() as ApolloAdapter<D>

    override fun document(): String = b()

    /**
     * Variables are written by c, on a writer wrapped with f_2.of.
     */
    override fun serializeVariables(writer: ApolloJsonWriter, customScalarAdapters: j, withDefaultValues: Boolean) =
        c(f_2.of(writer), customScalarAdapters)

    /**
     * Built again on every call: a field named data, of an object type Query, with no arguments or
     * selections.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()
}

/** One of Apollo's adapters under each member name that the generated adapters call on it. */
class NamedAdapter<T>(val adapter: ApolloAdapter<T>) : ApolloAdapter<T> by adapter {
    /**
     * Every write alias calls the wrapped adapter's toJson, and the delegation clause sends toJson
     * there too, so the name a caller uses changes nothing; the read aliases below call fromJson
     * in the same way.
     */
    fun b(writer: ApolloJsonWriter, customScalarAdapters: j, value: T) = adapter.toJson(writer, customScalarAdapters, value)
    fun c(writer: ApolloJsonWriter, customScalarAdapters: j, value: T) = adapter.toJson(writer, customScalarAdapters, value)
    fun resolve(writer: ApolloJsonWriter, customScalarAdapters: j, value: T) = adapter.toJson(writer, customScalarAdapters, value)
    fun write(writer: ApolloJsonWriter, customScalarAdapters: j, value: T) = adapter.toJson(writer, customScalarAdapters, value)
    /**
     * writeList and readList do no looping of their own; they handle a list only if the wrapped
     * adapter was built with list().
     */
    fun writeList(writer: ApolloJsonWriter, customScalarAdapters: j, value: T) = adapter.toJson(writer, customScalarAdapters, value)

    fun f(reader: ApolloJsonReader, customScalarAdapters: j): T = adapter.fromJson(reader, customScalarAdapters)
    fun a(reader: ApolloJsonReader, customScalarAdapters: j): T = adapter.fromJson(reader, customScalarAdapters)
    fun fetch(reader: ApolloJsonReader, customScalarAdapters: j): T = adapter.fromJson(reader, customScalarAdapters)
    fun read(reader: ApolloJsonReader, customScalarAdapters: j): T = adapter.fromJson(reader, customScalarAdapters)
    fun readList(reader: ApolloJsonReader, customScalarAdapters: j): T = adapter.fromJson(reader, customScalarAdapters)
    fun readNonNull(reader: ApolloJsonReader, customScalarAdapters: j): T = adapter.fromJson(reader, customScalarAdapters)
}

/** Apollo's Adapters (StringAdapter, list(), nullable(), obj(), present()) under the generated code's names. */
object Adapters {
    /**
     * Wraps Apollo's shared adapter objects once, when Adapters is first used; the lower-case
     * names below are these same instances.
     */
    @JvmField val StringAdapter = NamedAdapter(ApolloStringAdapter)
    @JvmField val IntAdapter = NamedAdapter(ApolloIntAdapter)
    @JvmField val DoubleAdapter = NamedAdapter(ApolloDoubleAdapter)
    @JvmField val BooleanAdapter = NamedAdapter(ApolloBooleanAdapter)
    @JvmField val NullableStringAdapter = NamedAdapter(ApolloNullableStringAdapter)
    @JvmField val NullableIntAdapter = NamedAdapter(ApolloNullableIntAdapter)
    @JvmField val NullableBooleanAdapter = NamedAdapter(ApolloNullableBooleanAdapter)
    @JvmField val stringAdapter = StringAdapter
    @JvmField val stringScalar = StringAdapter
    @JvmField val intAdapter = IntAdapter
    @JvmField val booleanAdapter = BooleanAdapter
    @JvmField val nullableStringAdapter = NullableStringAdapter
    @JvmField val nullableIntAdapter = NullableIntAdapter
    @JvmField val nullableBooleanAdapter = NullableBooleanAdapter

    /**
     * Each factory applies Apollo's combinator first and then wraps the result, so
     * list(StringAdapter) gives a NamedAdapter of List<String>.
     */
    fun <T> list(adapter: ApolloAdapter<T>) = NamedAdapter(adapter.apolloList())
    /**
     * T must be non-null; the result reads a JSON null as null and passes everything else to the
     * inner adapter.
     */
    fun <T : Any> nullable(adapter: ApolloAdapter<T>) = NamedAdapter(adapter.apolloNullable())
    /**
     * With buffered set to true, Apollo's obj buffers the whole object in memory before the inner
     * adapter runs.
     */
    fun <T> obj(adapter: ApolloAdapter<T>, buffered: Boolean) = NamedAdapter(adapter.apolloObj(buffered))
    fun <T> presentAdapter(adapter: ApolloAdapter<T>) = NamedAdapter(adapter.apolloPresent())
    fun <T> objectAdapter(adapter: ApolloAdapter<T>, buffered: Boolean) = obj(adapter, buffered)
    fun <T> adapterOf(adapter: ApolloAdapter<T>, buffered: Boolean) = obj(adapter, buffered)
}

/** Adapters under their shrunk names: a String, b Int, c Double, f/h/i nullable String/Int/Boolean; a() list, b() nullable, c() obj. */
object c_2 {
    /**
     * These are the same instances as the Adapters fields. A property and a function may share a
     * name, so c_2.b is the Int adapter while c_2.b(x) builds a nullable one.
     */
    @JvmField val a = Adapters.StringAdapter
    @JvmField val b = Adapters.IntAdapter
    @JvmField val c = Adapters.DoubleAdapter
    @JvmField val f = Adapters.NullableStringAdapter
    @JvmField val h = Adapters.NullableIntAdapter
    @JvmField val i = Adapters.NullableBooleanAdapter

    fun <T> a(adapter: ApolloAdapter<T>) = Adapters.list(adapter)
    fun <T : Any> b(adapter: ApolloAdapter<T>) = Adapters.nullable(adapter)
    fun <T> c(adapter: ApolloAdapter<T>, buffered: Boolean) = Adapters.obj(adapter, buffered)
}
