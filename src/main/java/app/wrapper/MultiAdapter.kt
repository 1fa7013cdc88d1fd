/*
 * Wraps one object of several unrelated kinds behind a single class: `size` is a code that picks
 * what `target` holds, and each constructor sets both together. Each method casts `target` to the
 * kind it expects, so it works only on an instance built for that kind and fails at the cast
 * otherwise. `toString` and `construct` are the only methods that branch on `size` themselves. The
 * `FunctionBuilder` setters return `this` without storing anything, so `build` only hands back the
 * wrapped stub.
 */
package app.wrapper

import android.bluetooth.BluetoothGattService
import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.os.Handler
import androidx.fragment.app.i0_2
import annotations.AnnotationSet
import audio.AudioEventTask
import audio.AudioRenderer
import ble.GattUuids
import builders.AppendTarget
import choices.ChoiceMapping
import com.bugsnag.android.c0_2
import com.bugsnag.android.d0_2
import com.bugsnag.android.j0_2
import com.bugsnag.android.v_2
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.internal.ObjectConstructor
import com.google.gson.internal.UnsafeAllocator
import com.google.gson.internal.bind.JsonTreeReader
import com.google.gson.internal.bind.TreeTypeAdapter
import com.google.gson.l_2
import com.google.gson.reflect.TypeToken
import com.google.gson.s_2
import compat.ApiVariant
import core.Component
import descriptor.DeclModality
import descriptor.DeclVisibility
import descriptor.Declaration
import descriptor.DeclarationPart
import descriptor.FunctionBuilder
import descriptor.FunctionDecl
import descriptor.ReceiverParam
import fallback.BaseVariant
import media.MediaClock
import media.MediaLog
import names.DeclName
import params.ParameterAppender
import params.ParameterMap
import playback.PlayerIdentity
import reflection.ReflectionStrings
import render.RendererSlot
import scopes.DeclaredScope
import store.ValueStore
import stream.ValueStream
import stubs.StubFunction
import support.Builders
import task.TaskFailure
import task.TaskResult
import task.TaskSuccess
import types.TypeInfo
import updates.ValueUpdater
import url.QueryParameters
import url.UrlEncoding
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Type
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

public class MultiAdapter(
    public val size: Int,
    public var target: Any?
) : ValueStore,
    ParameterAppender,
    FunctionBuilder,
    ValueUpdater,
    v_2,
    ObjectConstructor<Any?>,
    s_2,
    l_2,
    DeclarationPart {

    /**
     * Code 11: target holds the characteristic looked up under GattUuids.CHARACTERISTIC, or null
     * when service is null or has no such characteristic.
     */
    constructor(service: BluetoothGattService?) : this(11, null) {
        target = service?.getCharacteristic(GattUuids.CHARACTERISTIC)
    }

    constructor(context: Context, callback: com.bugsnag.android.n_2) : this(13, null) {
        // Code 13: a RuntimeException from getSystemService, or a result that is not a
        // ConnectivityManager, yields null, so target falls back to c0_2.t instead of a d0_2 built
        // from the manager and callback.
        target = try {
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        } catch (e: RuntimeException) {
            null
        }?.let { d0_2(it, callback) } ?: c0_2.t
    }

    constructor(apiKey: String) : this(12, null) {
        // Code 12: getEndpoints, warnInvalidConfig and setMaxBreadcrumbs all cast target to this
        // u_2.
        target = com.bugsnag.android.u_2(apiKey)
    }

    constructor(
        size: Int,
    ) : this(
        size, null
    ) {
        // Any code not matched here leaves target null, so every method that casts it throws.
        target = when (size) {
            14 -> StringBuilder()
            // The choice depends on the running device, not the code: SDK 28 or newer gets
            // ApiVariant(22), and for example SDK 27 gets BaseVariant(23).
            22 -> if (Build.VERSION.SDK_INT >= 28) ApiVariant(22) else BaseVariant(23)
            27 -> Executors.newSingleThreadExecutor()
            else -> null
        }
    }

    /**
     * copyOf copies only the array, so the loop sets index, player id and clock on the same
     * RendererSlot objects the caller passed; the third slot, for example, gets index 2.
     */
    constructor(implicitDescriptors: Array<RendererSlot>) : this(6, implicitDescriptors.copyOf()) {
        for (i in implicitDescriptors.indices) {
            val renderer = (target as Array<RendererSlot>)[i]
            val playerId = PlayerIdentity.DEFAULT
            renderer.index = i
            renderer.playerId = playerId
            renderer.clock = MediaClock.DEFAULT
        }
    }

    fun deserializeTree(json: JsonElement?, type: Type): Any? {
        // The cast comes before the null check, so a wrong target throws even when json is null.
        val gson: Gson = (target as TreeTypeAdapter<*>).gson
        val token = TypeToken.get(type)
        if (json == null) {
            return null
        }
        return gson.fromJson(JsonTreeReader(json), token)
    }

    public fun getEndpoints(): com.bugsnag.android.r0_2 {
        val config = target as com.bugsnag.android.u_2
        // A non-null config.t wins; otherwise the pair is chosen by a case-sensitive check for the
        // "00000" prefix on config.a.
        return config.t
            ?: if (config.a.startsWith("00000", false)) {
                com.bugsnag.android.r0_2(
                    "https://notify.insighthub.smartbear.com",
                    "https://sessions.insighthub.smartbear.com"
                )
            } else {
                com.bugsnag.android.r0_2(
                    "https://notify.bugsnag.com",
                    "https://sessions.bugsnag.com"
                )
            }
    }

    fun warnInvalidConfig(
        configName: String,
    ) {
        (target as com.bugsnag.android.u_2).r.a("Invalid null value supplied to config.$configName, ignoring")
    }

    public fun onAudioSinkError(audioSinkError: Exception) {
        MediaLog.error("MediaCodecAudioRenderer", "Audio sink error", audioSinkError)
        val eventDispatcher = (target as AudioRenderer).eventDispatcher
        // With no handler the error is only logged and no AudioEventTask is posted.
        val handler = eventDispatcher.handler as Handler?
        if (handler != null) {
            handler.post(AudioEventTask(eventDispatcher, audioSinkError, 1))
        }
    }

    public fun setMaxBreadcrumbs(maxBreadcrumbs: Int) {
        val config = target as com.bugsnag.android.u_2
        // Both bounds are inclusive: 0 and 500 are stored, while -1 or 501 are only logged and
        // config.u keeps its old value.
        if (maxBreadcrumbs in 0..500) {
            config.u = maxBreadcrumbs
        } else {
            config.r.a("Invalid configuration value detected. Option maxBreadcrumbs should be an integer between 0-500. Supplied value is $maxBreadcrumbs")
        }
    }

    // Runs the block on the single-thread executor and unwraps its outcome
    public fun submitAndGet(block: () -> Any?): Any? {
        // get() blocks the calling thread until the task has run; any result that is neither
        // TaskSuccess nor TaskFailure throws i0_2(0).
        return when (val result = (target as ExecutorService).submit(j0_2(block)).get() as TaskResult) {
            is TaskSuccess -> result.value
            is TaskFailure -> throw result.error
            else -> throw i0_2(0)
        }
    }

    public fun appendEntry(pID: Any?, entry: String?) {
        (target as StringBuilder).append("$entry=$pID").append("\n")
    }

    public fun pingTarget() {
        // Its only effect is the cast, which throws when target is not a Component.
        target as Component
    }

    public override fun build(): FunctionDecl = target as StubFunction

    public override fun setKind(kind: Int): FunctionBuilder = this

    public override fun setSignatureChange(): FunctionBuilder = this

    public override fun appendAll(name: String, values: List<String>) {
        // The name is encoded with false and every value with true; an empty values list still
        // calls appendAll with an empty list.
        val builder: AppendTarget = target as QueryParameters
        val encodedName = UrlEncoding.encode(name, false)
        val list = ArrayList<String>(values.size)
        for (item in values) {
            list.add(UrlEncoding.encode(item, true))
        }
        builder.appendAll(encodedName, list)
    }

    public override fun names(): Set<String> =
        (Builders.delegateOf(target as QueryParameters) as ParameterMap).names()

    public override fun setCopyOverrides(): FunctionBuilder = this

    public override fun setValueParameters(parameters: List<*>): FunctionBuilder = this

    public override fun setOwner(owner: Declaration): FunctionBuilder = this

    public override fun setName(name: DeclName): FunctionBuilder = this

    public override fun setAdditionalAnnotations(
        additionalAnnotations: AnnotationSet,
    ): FunctionBuilder = this

    public override fun setHiddenToOvercomeSignatureClash(): FunctionBuilder = this

    public override fun setPreserveSourceElement(): FunctionBuilder = this

    public override fun setVisibility(visibility: DeclVisibility): FunctionBuilder = this

    public override fun setDropOriginalInContainingParts(): FunctionBuilder = this

    public override fun setModality(modality: DeclModality): FunctionBuilder = this

    public override fun setReturnType(type: TypeInfo): FunctionBuilder = this

    public override fun setPreserveOriginal(): FunctionBuilder = this

    public override fun setReceiverParameter(parameter: ReceiverParam): FunctionBuilder = this

    public override fun setHiddenForResolution(): FunctionBuilder = this

    /**
     * Both getData and updateData forward to a target that must itself be a ValueStore.
     */
    public override fun getData(): ValueStream = (target as ValueStore).getData()

    /**
     * Code 14 yields the builder's text and 21 yields the scope followed by its member keys; no
     * secondary constructor sets 21, so it must come through the primary one.
     */
    override fun toString(): String = when (size) {
        14 -> (target as StringBuilder).toString()

        21 -> {
            val scope = target as DeclaredScope
            "$scope: ${scope.memberMap.keys}"
        }
        else -> super.toString()
    }

    // Failures fall back to an unknown network state
    public override fun t(): String = runCatching { (target as v_2).t() }.getOrElse { "unknown" }

    // Failures are treated as being connected
    public override fun p(): Boolean = runCatching { (target as v_2).p() }.getOrElse { true }

    /**
     * Any exception, including the cast failing on a target that is not a v_2, is swallowed; t and
     * p likewise return their fallbacks in that case.
     */
    public override fun n() {
        runCatching { (target as v_2).n() }
    }

    public override suspend fun updateData(transform: suspend (Any?) -> Any?): Any? =
        (target as ValueStore).updateData { transform(it) }

    public override fun construct(): Any? {
        when (size) {
            // Code 16: UnsafeAllocator creates the instance without running any constructor, and
            // any failure is rethrown with a message suggesting an InstanceCreator, TypeAdapter or
            // no-args constructor.
            16 -> {
                val type = target as Class<*>
                try {
                    val instance = UnsafeAllocator.INSTANCE.newInstance(type)
                    return instance
                }
                catch  (e: Exception) {
                    throw RuntimeException(
                        "Unable to create instance of $type." +
                                " Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args" +
                                " constructor may fix this problem."
                        , e)
                }
            }
            else -> {
                // Otherwise target must be a Constructor, called with no arguments.
                val constructor = target as Constructor<*>
                try {
                    val instance = constructor.newInstance()
                    return instance
                } catch (e1: InstantiationException) {
                    throw RuntimeException("Failed to invoke constructor '" + ReflectionStrings.describeConstructor(constructor) + "' with no args", e1)
                } catch (e2: InvocationTargetException) {
                    // The cause is unwrapped so that the exception thrown inside the constructor
                    // becomes the cause, not the reflective wrapper.
                    throw RuntimeException("Failed to invoke constructor '" + ReflectionStrings.describeConstructor(constructor) + "' with no args", e2.cause)
                } catch (e3: IllegalAccessException) {
                    throw RuntimeException(
                        "Unexpected IllegalAccessException occurred (Gson 2.10.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                        e3
                    )
                }
            }
        }
    }

    // Maps the chosen string to its list index, lets the wrapped updater handle the index and maps the result back
    override fun update(thisRef: Any?, newValue: Any?): Any? {
        val value = newValue as String
        val mapping = target as ChoiceMapping
        val source = mapping.source
        val updater = source.delegate
        val choices = mapping.choices
        // For choices ["a","b","c"] and offset 1, "b" sends 1 + 1 = 2 to the delegate; a value not
        // in choices sends -1 + offset.
        val number = updater.update(thisRef, choices.indexOf(value) + source.offset) as Int?
        if (number != null) {
            // A returned 3 maps back to choices[2] = "c"; a number that lands outside choices
            // throws.
            return choices[number - source.offset]
        }
        // A null from the delegate passes through as null.
        return null
    }
}
