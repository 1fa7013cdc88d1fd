/*
 * Keeps two objects for one of many unrelated roles in a single class, with an integer kind saying
 * which role. The roles include a cross-process file lock, a MediaCodec adapter and its factory, a
 * type-checker context, a protobuf name resolver and extension writer, transport-stream table and
 * caption readers, an event-message encoder, installation-record persistence, serializer caches,
 * action-mode and settings wiring, and a native report filter. Nearly every secondary constructor
 * fixes kind and fills primary and secondary for its role. Each method then casts those two fields
 * to the types that role stored, so a method called on a holder built for another role fails at
 * the cast. Most type-system methods forward to TypeOperations, passing this holder back as
 * context where the callee needs it. Some methods change the fields (writeUntil moves secondary
 * forward, the file getter fills primary once), so later calls depend on earlier ones.
 */
package app.fid

import android.content.Context
import android.media.LoudnessCodecController
import android.media.MediaCodec
import android.media.MediaCrypto
import android.media.MediaFormat
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Trace
import android.util.JsonReader
import android.util.JsonToken
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.Surface
import android.view.WindowInsetsAnimation

import androidx.datastore.preferences.protobuf.b1_2
import androidx.lifecycle.o0_2

import com.bugsnag.android.NativeInterface
import com.bugsnag.android.v1_2
import com.cynenix.base.model.DownloadInfo
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

import actionmode.ActionMode
import actionmode.ActionModeCallback
import bots.Difficulty
import callbacks.TypefaceTask
import checker.EqualityAxioms
import checker.IntersectionTypes
import checker.NewCapturedTypeConstructor
import checker.SubstitutionSupplier
import checker.TypeOperations
import checker.TypePreparator
import checker.TypeRefiner
import checker.TypeSystemContext
import codec.AsyncCodecAdapter
import codec.CodecAdapter
import codec.CodecAdapterFactory
import codec.CodecCallback
import codec.CodecInfo
import codec.FrameRenderedListener
import codec.ThreadSupplier
import collect.RegularList
import collectors.ForwardingCollector
import common.ClassCache
import common.FilteringParser
import common.ParametrizedCache
import common.ParametrizedEntry
import common.SerializerHolder
import common.SoftSlot
import common.TypeKey
import compat.CompatCallback
import compat.CompatDelegate
import compat.FadeListener
import configuration.CodecConfiguration
import app.sync.ConsoleStatusChecker
import core.PlatformApp
import decoder.CryptoInfo
import descriptors.TypeParameter
import downloads.DownloadContext
import downloads.DownloadManagerProvider
import dsljson.JsonConfiguration
import emsg.EventMessage
import enums.EnumOrdinals
import errors.ErrorKind
import errors.ErrorTypes
import events.EventTarget
import executors.HandlerExecutor
import extractor.CaptionUtil
import extractor.ExtractorOutput
import extractor.TrackOutput
import failures.FailureTask
import fis.InstallationsClient
import flow.ReplayFlow
import flow.ReplayFlows
import folding.FoldElement
import folding.Foldable
import fontresult.TypefaceResult
import formats.FormatOutput
import graphics.FontCallback
import graphics.Insets
import hls.MediaPlaylist
import hls.MultivariantPlaylist
import hls.PlaylistParserFactory
import inference.CapturedTypeConstructor
import inference.NewCapturedType
import installations.InstallationEntry
import json.AdapterFactory
import json.JsonBuilder
import json.JsonCodec
import listeners.MainCallback
import loudness.LoudnessHelper
import media.Format
import media.FormatBuilder
import media.MimeTypes
import metadata.NameResolver
import model.ArgumentList
import model.CaptureStatus
import model.CapturedTypeMarker
import model.RigidTypeMarker
import model.SimpleTypeMarker
import model.TypeArgumentListMarker
import model.TypeConstructorMarker
import model.TypeMarker
import model.TypeVariance
import navigation.SavedStateWriter
import app.network.bandwidth.ConsoleService
import offline.DownloadHelper
import offline.DownloadRequest
import overflow.OverflowPolicy
import proto.QualifiedName
import proto.QualifiedNameTable
import proto.StringTable
import protobuf.ExtendableMessage
import protobuf.ExtensionDescriptor
import protobuf.FieldSet
import protobuf.MessageLite
import protobuf.WireFieldType
import protoio.CodedOutput
import rawtypes.RawType
import runtime.RuntimeChecks
import app.screens.settings.AnnualUpgradeItem
import app.screens.settings.DashboardViewModel
import app.screens.settings.HelpCenterItem
import app.screens.settings.LogoutSettingsItem
import app.screens.settings.ReportBugSettingsItem
import app.screens.settings.SettingsLinkItem
import settingsitems.SettingsItem
import types.DynamicType
import types.FlexibleType
import types.KotlinType
import types.SimpleType
import types.TypeCheckerState
import types.TypeConstructor
import types.TypeProjection
import types.TypeUtils
import types.UnwrappedType
import upstream.Parser
import util.Assertions
import util.ParsableBits
import util.ParsableBytes
import util.Platform
import util.TimestampAdjuster
import video.FrameListener
import viewcompat.InsetsRequests
import viewcompat.ViewAnimations

import kotlinx.serialization.KSerializer

import org.json.JSONException
import org.json.JSONObject

import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.RandomAccessFile
import java.lang.ref.SoftReference
import java.lang.reflect.InvocationTargetException
import java.nio.ByteBuffer
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.nio.channels.OverlappingFileLockException
import java.nio.charset.StandardCharsets
import java.util.LinkedList
import java.util.concurrent.ConcurrentHashMap

import kotlin.reflect.KClass
import kotlin.reflect.KType

/**
 * kind is fixed at construction and only read by toString and serializerFor. primary and secondary
 * are untyped and mutable, and every method casts them to whatever its role put there, so the
 * constructor used decides which methods may be called. A null stored where a method casts to a
 * non-null type also fails at the cast.
 */
class TypedHolder(
    @JvmField val kind: Int,
    @JvmField var primary: Any?,
    @JvmField var secondary: Any?
) : SectionReader, NameResolver, ActionModeCallback, OnCompleteListener<Any>, PlaylistParserFactory, Foldable,
    CodecAdapter, CodecAdapterFactory, SavedStateWriter, TypeSystemContext, ParametrizedCache {

    /**
     * Static helpers that need no holder state: creating the file-lock holder and listing
     * converter class names.
     */
    companion object {
        private const val TAG = "CrossProcessLock"
        /**
         * Created inside the app's files directory, so the lock is shared only by processes of the
         * same app that run this code.
         */
        private const val LOCK_FILE_NAME = "generatefid.lock"

        /**
         * Opens or creates the lock file, blocks until it holds an exclusive lock on the whole
         * file, and wraps the channel and lock in a kind 5 holder that releaseLock later undoes.
         * Any IOException, Error or OverlappingFileLockException is logged, whatever was opened is
         * undone, and null is returned. Callers must treat null as "no lock held" rather than as
         * an error.
         */
        @JvmStatic
        fun createCrossProcessLock(context: Context): TypedHolder? {
            // Declared outside the try so that each catch branch can release and close whatever
            // step succeeded before the failure.
            var channel: FileChannel? = null
            var lock: FileLock? = null
            return try {
                val lockFile = File(context.filesDir, LOCK_FILE_NAME)
                channel = RandomAccessFile(lockFile, "rw").channel
                // FileChannel.lock blocks until the lock is granted. Within one JVM it throws
                // OverlappingFileLockException if this process already holds an overlapping lock
                // on the file, which the third catch handles.
                lock = channel.lock()
                TypedHolder(5, channel, lock)
            } catch (e: IOException) {
                Log.e(TAG, "encountered error while creating and acquiring the lock, ignoring", e)
                // lock is still null when the failure came from opening the channel or from lock()
                // itself, so this release runs only if a later step failed.
                if (lock != null) {
                    try {
                        lock.release()
                    } catch (ex: IOException) {
                    }
                }
                if (channel != null) {
                    try {
                        channel.close()
                    } catch (ex: IOException) {
                    }
                }
                null
            } catch (e: Error) {
                Log.e(TAG, "encountered error while creating and acquiring the lock, ignoring", e)
                if (lock != null) {
                    try {
                        lock.release()
                    } catch (ex: IOException) {
                    }
                }
                if (channel != null) {
                    try {
                        channel.close()
                    } catch (ex: IOException) {
                    }
                }
                null
            } catch (e: OverlappingFileLockException) {
                Log.e(TAG, "encountered error while creating and acquiring the lock, ignoring", e)
                if (lock != null) {
                    try {
                        lock.release()
                    } catch (ex: IOException) {
                    }
                }
                if (channel != null) {
                    try {
                        channel.close()
                    } catch (ex: IOException) {
                    }
                }
                null
            }
        }

        /**
         * Lists the class names under which a generated converter for the given fully qualified
         * type may exist. For "com.x.Foo" it gives "com.x._Foo_DslJsonConverter",
         * "dsl_json.com.x._Foo_DslJsonConverter" and "dsl_json.com.x.FooDslJsonConverter".
         * registerConverters tries them in that order.
         */
        @JvmStatic
        fun dslJsonConverterNames(type: String): Array<String> {
            val lastDotIndex = type.lastIndexOf('.')
            // A name without a package gives a single candidate: "Foo" becomes
            // "_Foo_DslJsonConverter".
            if (lastDotIndex == -1) {
                return arrayOf("_${type}_DslJsonConverter")
            }

            val classRoot = type.substring(0, lastDotIndex)
            val localName = type.substring(lastDotIndex + 1)
            // Filled at all three indexes just below, so requireNoNulls cannot fail here.
            val names = arrayOfNulls<String>(3)
            names[0] = "$classRoot._${localName}_DslJsonConverter"
            names[1] = "dsl_json.${classRoot}._${localName}_DslJsonConverter"
            names[2] = "dsl_json.${classRoot}.${localName}DslJsonConverter"
            return names.requireNoNulls()
        }
    }

    /**
     * Kind 12: a callback together with a Handler bound to the main looper, so work posted through
     * it runs on the main thread.
     */
    constructor(callback: MainCallback) : this(12, callback, Handler(Looper.getMainLooper()))
    /**
     * Kind 25: a replay flow built with the shown arguments and DROP_OLDEST overflow, seeded with
     * the initial value through offer. The same value is also kept in secondary.
     */
    constructor(value: Any?) : this(25, ReplayFlows.create(1, 100, OverflowPolicy.DROP_OLDEST).also { it.offer(value) }, value)
    /**
     * Kind 11: primary is an empty set of type names already handled, and secondary is an array
     * copied from the given loaders. registerConverters uses both.
     */
    constructor(classLoaders: HashSet<ClassLoader>) : this(11, HashSet<String>(), classLoaders.toTypedArray<ClassLoader>())
    /**
     * Kind 6: name resolver over a string table (primary) and a qualified-name table (secondary).
     */
    constructor(strings: StringTable, qualifiedNames: QualifiedNameTable) : this(6, strings, qualifiedNames)
    /**
     * Kind 2: report filter. When no enabled release stages are configured, the stored empty set
     * tells shouldDiscard to skip the release-stage check.
     */
    constructor(logger: v1_2) : this(2, logger, NativeInterface.getEnabledReleaseStages() ?: emptySet<String>())
    /**
     * Kind 26: type-checker context. A nullable constructor substitution map and the equality
     * axioms feed areEqualTypeConstructors.
     */
    constructor(substitutionMap: HashMap<*, *>?, equalityAxioms: EqualityAxioms) : this(26, substitutionMap, equalityAxioms)

    /**
     * Kind 14: event-message encoder. The byte buffer starts with 512 bytes of capacity and grows
     * as needed.
     */
    constructor() : this(14, ByteArrayOutputStream(512), null) {
        val baos = primary as ByteArrayOutputStream
        // The data stream writes into the same buffer held in primary, so encode can reset and
        // read that buffer directly.
        secondary = DataOutputStream(baos)
    }

    /**
     * Kind 1: caption formats plus an output array of the same length. Its slots stay null until
     * createTracks fills them.
     */
    constructor(formats: List<*>) : this(1, formats, arrayOfNulls<TrackOutput>(formats.size))
    /**
     * Serializer cache. Only kind 29 gets a ConcurrentHashMap; every other kind passed here gets a
     * ClassCache. serializerFor picks its lookup path to match.
     */
    constructor(kind: Int, factory: (KClass<*>) -> KSerializer<*>?) : this(
        kind,
        factory,
        if (kind == 29) ConcurrentHashMap<Class<*>, Any>() else ClassCache()
    )
    /**
     * Kind 7: installation persistence. primary starts as null and is filled lazily by the file
     * getter.
     */
    constructor(app: PlatformApp) : this(7, null, app)
    /**
     * Kind 23: MediaCodec adapter. From SDK 35 on, when a loudness helper is supplied, the codec
     * is also recorded in the helper's codec set. release undoes this.
     */
    constructor(codec: MediaCodec, loudnessHelper: LoudnessHelper?) : this(23, codec, loudnessHelper) {
        if (Platform.SDK_INT >= 35 && loudnessHelper != null) {
            val controller = loudnessHelper.controller as LoudnessCodecController?
            if (controller == null || controller.addMediaCodec(codec)) {
                // Reached when the helper has no controller, or the controller accepted the codec.
                // checkState fails if the same codec was already in the set.
                Assertions.checkState((loudnessHelper.codecs as HashSet<MediaCodec>).add(codec))
            }
        }
    }
    /**
     * Kind 4: settings list. listOfNotNull drops the first link item while the status checker
     * reports a connection, so the list has six or seven entries.
     */
    constructor(viewModel: DashboardViewModel, statusChecker: ConsoleStatusChecker, consoleService: ConsoleService) : this(4, run {
        val helpItem = HelpCenterItem(viewModel, statusChecker)
        val firstLink = SettingsLinkItem(viewModel, 1)
        listOfNotNull<SettingsItem>(
            helpItem,
            if (statusChecker.isConnected()) null else firstLink,
            HelpCenterItem(statusChecker, viewModel),
            SettingsLinkItem(viewModel, 2),
            SettingsLinkItem(viewModel, 3),
            SettingsLinkItem(viewModel, 4),
            ReportBugSettingsItem(viewModel, statusChecker, consoleService)
        )
    }, viewModel)
    /**
     * Kind 28: parametrized serializer cache, always backed by a ClassCache.
     */
    constructor(factory: (KClass<Any>, List<KType>) -> KSerializer<Any?>?) : this(28, factory, ClassCache())
    /**
     * Kind 3: settings list that always starts with the logout item. The upgrade and link items
     * are added only when the view model's flags are set.
     */
    constructor(viewModel: DashboardViewModel) : this(3, buildList<SettingsItem> {
        add(LogoutSettingsItem(viewModel))
        if (viewModel.showAnnualUpgrade) {
            add(AnnualUpgradeItem(viewModel))
        }
        if (viewModel.showLink) {
            add(SettingsLinkItem(viewModel, 0))
        }
    }, viewModel)
    /**
     * Kind 21: the lower and upper bounds of the insets animation, converted to compat insets.
     * toString prints them.
     */
    constructor(
        bounds: WindowInsetsAnimation.Bounds
    ) : this(21, Insets.toCompatInsets(bounds.lowerBound), Insets.toCompatInsets(bounds.upperBound))
    /**
     * Kind 17: protobuf extension writer. primary is an iterator over the message's extension
     * fields.
     */
    constructor(message: ExtendableMessage) : this(
        17,
        (message.extensions.fields.entries as b1_2).iterator(),
        null
    ) {
        // Loads the first entry into secondary, which writeUntil treats as the current entry. An
        // empty extension set leaves secondary null, so writeUntil writes nothing.
        val iterator = primary as Iterator<*>
        if (iterator.hasNext()) {
            secondary = iterator.next() as Map.Entry<*, *>
        }
    }
    /**
     * Kind 0: reader for the program association table. A 4-byte bit buffer holds one table entry
     * at a time, and the extractor receives the readers it discovers.
     */
    constructor(extractor: TransportStreamExtractor) : this(0, ParsableBits(ByteArray(4), 4), extractor)
    /**
     * Kind 8: action-mode wrapper. primary is the wrapped callback and secondary the delegate
     * whose views and state it updates.
     */
    constructor(delegate: CompatDelegate, wrapped: ActionModeCallback) : this(8, wrapped, delegate)

    /**
     * Lazily builds the persisted-installation file path from the app's persistence key and caches
     * it in primary.
     */
    val file: File
        get() {
            if (primary as File? == null) {
                // The second check inside the lock keeps a thread that waited for the lock from
                // replacing the File another thread just stored.
                synchronized(this) {
                    if (primary as File? == null) {
                        val app = secondary as PlatformApp
                        // Called before the app's context is used. Both persist and this getter
                        // make the same call.
                        app.checkNotDeleted()
                        val filesDir = app.applicationContext.filesDir
                        primary = File(filesDir, "PersistedInstallation." + (secondary as PlatformApp).getPersistenceKey() + ".json")
                    }
                }
            }
            return primary as File
        }

    override fun isStarProjection(projection: TypeProjection): Boolean {
        return TypeOperations.isStarProjection(projection)
    }

    override fun getInputBuffer(index: Int): ByteBuffer? {
        return (primary as MediaCodec).getInputBuffer(index)
    }

    override fun isNewCapturedType(type: CapturedTypeMarker): Boolean {
        return type is NewCapturedType
    }

    override fun setOutputSurface(surface: Surface) {
        (primary as MediaCodec).setOutputSurface(surface)
    }

    /**
     * Requests fresh window insets on the delegate's sub-decor before delegating, so the layout
     * reflects the action mode being prepared.
     */
    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
        val delegate = secondary as CompatDelegate
        InsetsRequests.requestApplyInsets(delegate.subDecor)
        return (primary as ActionModeCallback).onPrepareActionMode(mode, menu)
    }

    override fun createFlexibleType(lowerBound: RigidTypeMarker, upperBound: RigidTypeMarker): UnwrappedType {
        return TypeOperations.createFlexibleType(this, lowerBound, upperBound)
    }

    override fun lowerBound(type: FlexibleType): SimpleType? {
        return TypeOperations.lowerBound(type)
    }

    override fun isIntersection(constructor: TypeConstructorMarker): Boolean {
        return TypeOperations.isIntersection(constructor)
    }

    override fun getOutputFormat(): MediaFormat {
        return (primary as MediaCodec).outputFormat
    }

    override fun isConcreteClassType(type: SimpleTypeMarker): Boolean {
        // Uses typeConstructorOf, which falls back to the lower bound for flexible types. Stub
        // types are excluded even when their constructor is a class.
        return TypeOperations.isClassTypeConstructor(typeConstructorOf(type)) && !TypeOperations.isStubType(type)
    }

    /**
     * Applies the function stored in secondary to the value and returns its result unchanged.
     */
    override fun transform(value: Any?): Any? {
        val mapped = (secondary as (Any?) -> Any?)(value)
        return mapped
    }

    override fun getOutputBuffer(index: Int): ByteBuffer? {
        return (primary as MediaCodec).getOutputBuffer(index)
    }

    override fun isProjectionNotNull(type: CapturedTypeMarker): Boolean {
        return TypeOperations.isProjectionNotNull(type)
    }

    override fun upperBound(type: FlexibleType): SimpleType? {
        return TypeOperations.upperBound(type)
    }

    /**
     * Wraps the parser from the inner factory in a FilteringParser that also gets the list held in
     * secondary. createMediaPlaylistParser does the same, so both playlist kinds are filtered
     * alike.
     */
    override fun createPlaylistParser(): Parser {
        return FilteringParser(6, (primary as PlaylistParserFactory).createPlaylistParser(), secondary as List<*>)
    }

    override fun makeDefinitelyNotNullOrNotNull(type: TypeMarker): TypeMarker {
        return TypeOperations.makeDefinitelyNotNullOrNotNull(this, type)
    }

    /**
     * Resolves the whole parent chain only for its third element, which is true when any link in
     * the chain has the local-class kind.
     */
    override fun isLocalClassName(index: Int): Boolean {
        return resolveQualifiedName(index).third
    }

    override fun capturedTypeConstructor(type: CapturedTypeMarker): NewCapturedTypeConstructor {
        return TypeOperations.capturedTypeConstructor(type)
    }

    /**
     * True only when the type is simple and also a definitely-not-null type. A flexible type gives
     * false.
     */
    override fun isDefinitelyNotNullType(type: TypeMarker): Boolean {
        return TypeOperations.asSimpleType(type)?.let { simpleType ->
            TypeOperations.asDefinitelyNotNullType(simpleType)
        } != null
    }

    override fun getArgument(type: TypeMarker, index: Int): TypeProjection {
        return TypeOperations.getArgument(type, index)
    }

    override fun asArgumentList(type: SimpleTypeMarker): TypeArgumentListMarker {
        return TypeOperations.asArgumentList(type)
    }

    /**
     * Returns null instead of failing when the index is out of range. With 2 arguments, indexes 0
     * and 1 are fetched and index 2 or -1 gives null.
     */
    override fun getArgumentOrNull(type: SimpleTypeMarker, index: Int): TypeProjection? {
        return if (index >= 0 && index < TypeOperations.argumentsCount(type)) {
            TypeOperations.getArgument(type, index)
        } else {
            null
        }
    }

    override fun isIntegerLiteralConstructor(constructor: TypeConstructorMarker): Boolean {
        return TypeOperations.isIntegerLiteralConstructor(constructor)
    }

    override fun detachOutputSurface() {
        (primary as MediaCodec).detachOutputSurface()
    }

    /**
     * Both markers must be TypeConstructor instances, otherwise require throws
     * IllegalArgumentException. The checks run in order: direct equality, the equality axioms,
     * then the substitution map.
     */
    override fun areEqualTypeConstructors(c1: TypeConstructorMarker, c2: TypeConstructorMarker): Boolean {
        require(c1 is TypeConstructor)
        require(c2 is TypeConstructor)
        if (TypeOperations.areEqualConstructors(c1, c2)) {
            return true
        }

        val first = c1 as TypeConstructor
        val second = c2 as TypeConstructor
        val context = primary as Map<Any?, Any?>?
        if ((secondary as EqualityAxioms).areEqual(first, second)) {
            return true
        }
        // A null map leaves only the first two checks, so constructors the axioms cannot relate
        // compare unequal here.
        if (context == null) return false

        // The map is consulted in both directions, which makes the check symmetric. With a map {A
        // to B}, the pair (A, B) matches through firstSub, and (B, A) matches through secondSub.
        val firstSub = context[first] as TypeConstructor?
        val secondSub = context[second] as TypeConstructor?

        return (firstSub != null && firstSub == second) || (secondSub != null && secondSub == first)
    }

    override fun hasBoundsDependingOn(parameter: TypeParameter, constructor: TypeConstructorMarker): Boolean {
        return TypeOperations.hasBoundsDependingOn(parameter, constructor)
    }

    /**
     * Folds by calling the two-argument function stored in primary.
     */
    override fun fold(element: FoldElement, value: Any?): Any? {
        return (primary as (FoldElement, Any?) -> Any?)(element, value)
    }

    override fun getParameter(constructor: TypeConstructorMarker, index: Int): TypeParameter {
        return TypeOperations.getParameter(constructor, index)
    }

    override fun asFlexibleType(type: TypeMarker): FlexibleType? {
        return TypeOperations.asFlexibleType(type)
    }

    /**
     * Wraps the listener so that the codec's frame-rendered events reach it on the given handler,
     * with this adapter passed along.
     */
    override fun setOnFrameRenderedListener(listener: FrameListener, handler: Handler) {
        (primary as MediaCodec).setOnFrameRenderedListener(FrameRenderedListener(this, listener, 1), handler)
    }

    override fun isRawType(type: TypeMarker): Boolean {
        return type is RawType
    }

    /**
     * Two-level cache: first by class, through a soft-referenced slot in the ClassCache, then by
     * type-argument list inside the slot's entry. The factory is called at most once per argument
     * list while the entry stays reachable.
     */
    override fun parametrizedSerializerFor(
        type: KClass<Any>,
        typeArguments: ArrayList<KType>
    ): Result<KSerializer<Any?>?> {
        val cache = secondary as ClassCache
        val slot = cache.get(type.java) as SoftSlot

        // If the garbage collector has cleared the soft reference, a fresh empty entry replaces
        // it, and earlier results for this class are computed again on demand.
        val entry = (slot.reference.get()
            ?: synchronized(slot) {
                slot.reference.get() ?: ParametrizedEntry().also {
                    slot.reference = SoftReference(it)
                }
            }) as ParametrizedEntry

        // Each KType is wrapped in TypeKey, so the list compares by TypeKey equality rather than
        // by the raw KType objects.
        val argsKey = typeArguments.map { typeArg -> TypeKey(typeArg) }

        return entry.serializers.getOrPut(argsKey) {
            // runCatching stores failures as well, so a factory that throws for some arguments is
            // not retried. Callers get the same failed Result on each lookup.
            runCatching {
                (primary as (KClass<Any>, List<KType>) -> KSerializer<Any?>?)(type, typeArguments)
            }
        }
    }

    override fun flexibleLowerBound(type: FlexibleType): SimpleType? {
        return TypeOperations.lowerBound(type)
    }

    /**
     * Forwards to the wrapped callback first, then tears down the delegate's state. A pending
     * popup-show callback is removed, and a visible action-mode view fades to transparent with a
     * new listener that replaces any running fade.
     */
    override fun onDestroyActionMode(mode: ActionMode) {
        (primary as ActionModeCallback).onDestroyActionMode(mode)
        val delegate = secondary as CompatDelegate
        if (delegate.actionModePopup != null) {
            delegate.window.decorView.removeCallbacks(delegate.showActionModePopup)
        }
        if (delegate.actionModeView != null) {
            delegate.fadeAnimation?.cancel()
            val animator = ViewAnimations.animate(delegate.actionModeView)
            animator.alpha(0.0f)
            delegate.fadeAnimation = animator
            animator.setListener(FadeListener(2, this))
        }
        (delegate.callback as CompatCallback).onSupportActionModeFinished(delegate.actionMode)
        delegate.actionMode = null
        InsetsRequests.requestApplyInsets(delegate.subDecor)
        // Insets and the back-callback state are refreshed last, once no action mode is recorded.
        delegate.updateBackCallbackState()
    }

    override fun variance(parameter: TypeParameter): TypeVariance {
        val variance = parameter.variance
        return android.support.v4.media.session.b_2.s(variance)
    }

    override fun asDynamicType(type: TypeMarker): DynamicType? {
        return TypeOperations.asDynamicType(type)
    }

    /**
     * Writes a fixed bundle name and then the difficulty and id under their keys. A null
     * difficulty passes null as its name.
     */
    override fun writeTo(handle: o0_2) {
        handle.b("BOT_SELECTION_BUNDLE", "KEY_BUNDLE_NAME")
        val difficulty = primary as Difficulty?
        handle.b(difficulty?.name, "KEY_DIFFICULTY")
        handle.b(secondary as String?, "KEY_ID")
    }

    override fun lowerType(type: CapturedTypeMarker): UnwrappedType? {
        return TypeOperations.lowerType(type)
    }

    override fun releaseOutputBufferAt(index: Int, renderTimeNs: Long) {
        (primary as MediaCodec).releaseOutputBuffer(index, renderTimeNs)
    }

    /**
     * Collecting the replay flow does not finish on its own, so this suspends until cancelled and
     * is declared to return Nothing. Each value is handed to the target through a
     * ForwardingCollector.
     */
    suspend fun forwardTo(target: EventTarget): Nothing {
        (primary as ReplayFlow).collect(ForwardingCollector(1, target))
    }

    override fun correspondingSupertypes(type: SimpleTypeMarker): Collection<SimpleTypeMarker> {
        return TypeOperations.correspondingSupertypes(this, type)
    }

    /**
     * Needs at least 9 bytes: two 4-byte integers and one unsigned byte. The three header values
     * are read even when they do not match, so those bytes are always consumed. Captions are
     * decoded only when all three equal the constants shown, and they are written to the outputs
     * createTracks filled.
     */
    fun consumeUserData(presentationTimeUs: Long, data: ParsableBytes) {
        if (data.bytesLeft() >= 9) {
            val providerCode = data.readInt()
            val userIdentifier = data.readInt()
            val userDataTypeCode = data.readUnsignedByte()
            if (providerCode == 434 && userIdentifier == 1195456820 && userDataTypeCode == 3) {
                CaptionUtil.consume(presentationTimeUs, data, secondary as Array<TrackOutput?>)
            }
        }
    }

    override fun dequeueInputBufferIndex(): Int {
        return (primary as MediaCodec).dequeueInputBuffer(0L)
    }

    /**
     * Creates the codec by name, builds its callback on the thread from the secondary supplier and
     * the adapter on the thread from the primary supplier, then configures it. On any exception,
     * whatever was created is released before the exception is rethrown: the bare codec if no
     * adapter exists yet, otherwise the adapter, which owns the codec.
     */
    @Throws(IOException::class)
    override fun createAdapter(configuration: CodecConfiguration): AsyncCodecAdapter {
        val codecName = (configuration.codecInfo as CodecInfo).name
        var adapter: AsyncCodecAdapter? = null
        var codec: MediaCodec? = null

        try {
            Trace.beginSection("createCodec:$codecName")
            codec = MediaCodec.createByCodecName(codecName)
            val callback = CodecCallback(
                codec,
                (secondary as ThreadSupplier).get() as HandlerThread
            )
            adapter = AsyncCodecAdapter(
                codec,
                (primary as ThreadSupplier).get() as HandlerThread,
                callback,
                configuration.loudnessHelper as LoudnessHelper?
            )
            Trace.endSection()

            val surface = configuration.surface as Surface?
            val flags =
                if (surface == null && (configuration.codecInfo as CodecInfo).detachedSurfaceSupported && Platform.SDK_INT >= 35) 8 else 0

            AsyncCodecAdapter.initialize(
                adapter,
                configuration.mediaFormat as MediaFormat,
                surface,
                configuration.crypto as MediaCrypto?,
                flags
            )
            return adapter
        } catch (e: Exception) {
            if (adapter == null) {
                codec?.release()
            } else {
                adapter.release()
            }
            throw e
        }
    }

    override fun captureStatus(type: CapturedTypeMarker): CaptureStatus {
        return TypeOperations.captureStatus(type)
    }

    /**
     * For each caption format, takes a new track id, opens a track with type 3, and publishes a
     * format copied from the input but relabelled with the mp2t container type. primary and the
     * output array have the same length, as set by the constructor.
     */
    fun createTracks(output: ExtractorOutput, idGenerator: TrackIdGenerator) {
        val outputs = secondary as Array<TrackOutput?>
        for (i in outputs.indices) {
            idGenerator.nextId()
            idGenerator.checkInitialized()
            val trackOutput = output.track(idGenerator.trackId, 3)
            val format = (primary as List<*>)[i] as Format
            val mimeType = format.sampleMimeType
            val isCaption = "application/cea-608" == mimeType || "application/cea-708" == mimeType
            // Any format whose sample MIME type is not CEA-608 or CEA-708 makes checkArgument
            // throw, and the remaining formats are not processed.
            Assertions.checkArgument("Invalid closed caption MIME type provided: $mimeType", isCaption)
            val builder = FormatBuilder()
            idGenerator.checkInitialized()
            builder.id = idGenerator.formatId
            builder.containerMimeType = MimeTypes.normalize("video/mp2t")
            builder.sampleMimeType = MimeTypes.normalize(mimeType)
            builder.selectionFlags = format.selectionFlags
            builder.language = format.language
            builder.accessibilityChannel = format.accessibilityChannel
            builder.initializationData = format.initializationData
            FormatOutput.publish(builder, trackOutput)
            // Stored so that consumeUserData can route caption bytes to the same track later.
            outputs[i] = trackOutput
        }
    }

    override fun substitutionSupplier(type: SimpleTypeMarker): SubstitutionSupplier {
        return TypeOperations.substitutionSupplier(this, type)
    }

    /**
     * Serializes an event message into the shared buffer: schemeIdUri, a zero byte, value, a zero
     * byte, an 8-byte duration, an 8-byte id and the raw message data. For schemeIdUri "ab", value
     * "c" and 3 data bytes the result is 2+1+1+1+8+8+3 = 24 bytes.
     */
    fun encode(eventMessage: EventMessage): ByteArray {
        val dataOutput = secondary as DataOutputStream
        val byteOutput = primary as ByteArrayOutputStream
        // Resetting reuses the buffer between calls. Because the buffer is shared, calls on one
        // holder must not overlap.
        byteOutput.reset()
        try {
            // DataOutputStream.writeBytes keeps only the low byte of each char, so non-Latin-1
            // characters are truncated.
            dataOutput.writeBytes(eventMessage.schemeIdUri)
            dataOutput.writeByte(0)
            dataOutput.writeBytes(eventMessage.value)
            dataOutput.writeByte(0)
            dataOutput.writeLong(eventMessage.durationMs)
            dataOutput.writeLong(eventMessage.id)
            dataOutput.write(eventMessage.messageData)
            dataOutput.flush()
            // toByteArray returns a copy, so the next reset does not change arrays already
            // returned.
            return byteOutput.toByteArray()
        } catch (e: IOException) {
            // A ByteArrayOutputStream does not do real I/O, but the checked exception is still
            // wrapped so the signature stays unchecked.
            throw RuntimeException(e)
        }
    }

    override fun supertypes(constructor: TypeConstructorMarker): Collection<TypeMarker> {
        return TypeOperations.supertypes(constructor)
    }

    /**
     * Caches one SerializerHolder per class, so a factory result of null is cached too and not
     * recomputed. Kind 27 uses the soft-referenced ClassCache path. Every other kind expects the
     * ConcurrentHashMap that the factory constructor builds only for kind 29.
     */
    fun serializerFor(type: KClass<*>): KSerializer<*>? {
        when (kind) {
            27 -> {
                val slot = (secondary as ClassCache).get(type.java) as SoftSlot
                val holder = slot.reference.get()
                    ?: synchronized(slot) {
                        slot.reference.get() ?: SerializerHolder(
                            (primary as (KClass<*>) -> KSerializer<*>?)(type)
                        ).also {
                            slot.reference = SoftReference(it)
                        }
                    }
                return (holder as SerializerHolder).serializer
            }
            else -> {
                val cache = secondary as ConcurrentHashMap<Class<*>, Any>
                val key = type.java
                var holder = cache[key]
                if (holder == null) {
                    // The factory may run more than once when threads race. putIfAbsent keeps the
                    // first stored holder, and every caller returns that one.
                    holder = SerializerHolder((primary as (KClass<*>) -> KSerializer<*>?)(type))
                    val existing = cache.putIfAbsent(key, holder)
                    if (existing != null) {
                        holder = existing
                    }
                }
                return (holder as SerializerHolder).serializer
            }
        }
    }

    override fun queueSecureInputBuffer(index: Int, cryptoInfo: CryptoInfo, presentationTimeUs: Long, flags: Int) {
        (primary as MediaCodec).queueSecureInputBuffer(index, 0, cryptoInfo.frameworkInfo, presentationTimeUs, flags)
    }

    override fun typeConstructor(type: SimpleTypeMarker): TypeConstructor {
        return TypeOperations.typeConstructor(type)
    }

    override fun initialize(timestampAdjuster: TimestampAdjuster, output: ExtractorOutput, idGenerator: TrackIdGenerator) {
    }

    /**
     * A flexible type gives its upper bound, and any other type must be simple. A type that is
     * neither makes the !! throw NullPointerException. lowerBoundIfFlexible mirrors this.
     */
    override fun upperBoundIfFlexible(type: TypeMarker): SimpleType {
        return TypeOperations.asFlexibleType(type)?.let { TypeOperations.upperBound(it) } ?: TypeOperations.asSimpleType(type)!!
    }

    /**
     * Writes the entry as JSON to a temp file in the files directory and renames it over the
     * persisted file, so the target is replaced in one step. The registration status is stored by
     * ordinal. JSON and I/O failures end the method without rethrowing, and the previous file is
     * left unchanged.
     */
    fun persist(entry: InstallationEntry) {
        try {
            val json = JSONObject()
            json.put("Fid", entry.fid)
            json.put("Status", EnumOrdinals.ordinal(entry.registrationStatus))
            json.put("AuthToken", entry.authToken)
            json.put("RefreshToken", entry.refreshToken)
            json.put("TokenCreationEpochInSecs", entry.tokenCreationEpochInSecs)
            json.put("ExpiresInSecs", entry.expiresInSecs)
            json.put("FisError", entry.fisError)
            val app = secondary as PlatformApp
            app.checkNotDeleted()
            val tempFile = File.createTempFile("PersistedInstallation", "tmp", app.applicationContext.filesDir)
            val stream = FileOutputStream(tempFile)
            stream.write(json.toString().toByteArray(Charsets.UTF_8))
            stream.close()
            // The rename target comes from the lazy file getter, which also initializes primary on
            // first use.
            if (!tempFile.renameTo(file)) {
                throw IOException("unable to rename the tmpfile to PersistedInstallation")
            }
        } catch (e: JSONException) {
        } catch (e: IOException) {
        }
    }

    override fun setParameters(params: Bundle) {
        (primary as MediaCodec).setParameters(params)
    }

    override fun asSimpleTypeOf(type: KotlinType): SimpleType? {
        return TypeOperations.asSimpleType(type)
    }

    fun newTypeCheckerState(): TypeCheckerState {
        return TypeCheckerState(true, true, this, TypePreparator.DEFAULT, TypeRefiner.DEFAULT)
    }

    /**
     * Parses a program association section. The first byte read must be 0 and the second must have
     * its top bit set; otherwise the data is ignored. After skipping 6 more bytes, every 4
     * remaining bytes are taken as one program entry.
     */
    override fun consume(data: ParsableBytes) {
        val extractor = secondary as TransportStreamExtractor
        val readers = extractor.readers
        val bits = primary as ParsableBits
        if (data.readUnsignedByte() == 0 && (data.readUnsignedByte() and 0x80) != 0) {
            data.skipBytes(6)
            val programCount = data.bytesLeft() / 4
            for (i in 0 until programCount) {
                data.readBytes(bits.data, 0, 4)
                bits.setPosition(0)
                // An entry is a 16-bit program number, 3 bits that are skipped and a 13-bit PID.
                // For example, bytes 00 01 E1 00 give program 1 and PID 0x100 (256).
                val programNumber = bits.readBits(16)
                bits.skipBits(3)
                // Entries for program 0 carry no table to follow, so their 13 PID bits are
                // skipped.
                if (programNumber == 0) {
                    bits.skipBits(13)
                } else {
                    val pid = bits.readBits(13)
                    // A PID that already has a reader is left alone, so duplicates neither add a
                    // reader nor raise remainingPmts.
                    if (readers.get(pid) == null) {
                        readers.put(pid, SectionReaderAdapter(ProgramMapReader(extractor, pid)))
                        extractor.remainingPmts++
                    }
                }
            }
            // In every mode other than 2, the reader at PID 0 is removed once one section has been
            // parsed, so later sections on that PID are not processed.
            if (extractor.mode != 2) {
                readers.remove(0)
            }
        }
    }

    /**
     * Builds a name as packages joined by "/", then "/", then classes joined by ".". Packages
     * ["a","b"] and classes ["C","D"] give "a/b/C.D". With no packages the result is just "C.D".
     */
    override fun getQualifiedClassName(index: Int): String {
        val parts = resolveQualifiedName(index)
        val list = parts.first
        val string = parts.second.joinToString(".")

        return if (!list.isEmpty()) {
            list.joinToString("/") + "/" + string
        } else {
            string
        }
    }

    /**
     * Builds a download request whose data is the JSON form of the DownloadInfo in primary, keyed
     * by the info's id. It then hands the request to the download manager's handler as message 7.
     */
    fun startDownload(helper: DownloadHelper) {
        val builder = JsonBuilder()
        builder.add(AdapterFactory(6))
        val adapter = JsonCodec(builder).adapter(DownloadInfo::class.java)
        val info = primary as DownloadInfo
        val json = adapter.toJson(info)
        val id = info.id.toString()
        val data = json.toByteArray(StandardCharsets.UTF_8)
        val localConfiguration = helper.localConfiguration
        val uri = localConfiguration.uri
        val mimeType = MimeTypes.normalize(localConfiguration.mimeType)
        val cacheKey = localConfiguration.customCacheKey

        // Without a media source the request has an empty stream-key list, which is sent as is.
        val request = if (helper.mediaSource == null) {
            DownloadRequest(id, uri, mimeType, RegularList.EMPTY, null, cacheKey, data, null)
        } else {
            // With a media source the helper must already be prepared, otherwise checkState
            // throws.
            Assertions.checkState(helper.isPrepared)
            val streamKeys = ArrayList<Any?>()
            val selections = ArrayList<Any?>()
            val periodCount = helper.trackSelections.size
            for (periodIndex in 0 until periodCount) {
                // The selection list is reused, so it is cleared for each period. Each period's
                // stream keys then come only from the selections of all its renderers.
                selections.clear()
                val rendererCount = helper.trackSelections[periodIndex].size
                for (rendererIndex in 0 until rendererCount) {
                    selections.addAll(helper.trackSelections[periodIndex][rendererIndex])
                }
                streamKeys.addAll(helper.mediaPreparer.mediaPeriods[periodIndex].getStreamKeys(selections))
            }
            DownloadRequest(id, uri, mimeType, streamKeys, null, cacheKey, data, null)
        }

        val context = (secondary as DownloadContext).context
        val manager = DownloadManagerProvider.INSTANCE.get(context)
        // The pending count goes up before the message is sent, so the manager already counts the
        // request when its handler runs.
        manager.pendingMessages++
        manager.handler.obtainMessage(7, 0, 0, request).sendToTarget()
    }

    override fun queueInputBuffer(index: Int, size: Int, flags: Int, presentationTimeUs: Long) {
        (primary as MediaCodec).queueInputBuffer(index, 0, size, presentationTimeUs, flags)
    }

    override fun isDenotableType(type: SimpleTypeMarker): Boolean {
        return TypeOperations.isDenotable(TypeOperations.typeConstructor(type))
    }

    /**
     * A result code of 0 posts the typeface to the callback through the executor. Any other code
     * posts a failure task that carries the code.
     */
    fun onTypefaceResult(result: TypefaceResult) {
        val executor = secondary as HandlerExecutor
        val callback = primary as FontCallback
        val resultCode = result.resultCode
        if (resultCode == 0) {
            val typeface = result.typeface
            executor.execute(TypefaceTask(3, callback, typeface))
            return
        }
        executor.execute(FailureTask(callback, resultCode, 2))
    }

    override fun isClassTypeConstructor(constructor: TypeConstructorMarker): Boolean {
        return TypeOperations.isClassTypeConstructor(constructor)
    }

    override fun projectionType(projection: TypeProjection): UnwrappedType {
        return TypeOperations.projectionType(this, projection)
    }

    /**
     * Reads the persisted file in 16384-byte chunks and parses it as JSON. A missing, unreadable
     * or malformed file yields an empty object, so every field falls back to its default: null
     * strings, status index 0 and zero longs.
     */
    fun readPersisted(): InstallationEntry {
        val output = ByteArrayOutputStream()
        val buffer = ByteArray(16384)
        val json: JSONObject = try {
            FileInputStream(file).use { input ->
                while (true) {
                    val read = input.read(buffer, 0, 16384)
                    if (read < 0) {
                        break
                    }
                    output.write(buffer, 0, read)
                }
                JSONObject(output.toString())
            }
        } catch (e: IOException) {
            JSONObject()
        } catch (e: JSONException) {
            JSONObject()
        }
        val fid = json.optString("Fid", null)
        val statusIndex = json.optInt("Status", 0)
        val authToken = json.optString("AuthToken", null)
        val refreshToken = json.optString("RefreshToken", null)
        val tokenCreationEpochInSecs = json.optLong("TokenCreationEpochInSecs", 0L)
        val expiresInSecs = json.optLong("ExpiresInSecs", 0L)
        val fisError = json.optString("FisError", null)
        // The status index picks from EnumOrdinals.values(5). An index outside that array throws
        // ArrayIndexOutOfBoundsException.
        val status = EnumOrdinals.values(5)[statusIndex]
        // A status that maps to 0 is rejected with an exception, so a record cannot be built
        // without a registration status.
        if (status == 0) {
            throw NullPointerException("Null registrationStatus")
        }
        val missing = if (status == 0) " registrationStatus" else ""
        if (!missing.isEmpty()) {
            throw IllegalStateException("Missing required properties:$missing")
        }
        // The constructor takes expiresInSecs before tokenCreationEpochInSecs, which is the
        // reverse of the order the JSON is read in.
        return InstallationEntry(fid, status, authToken, refreshToken, expiresInSecs, tokenCreationEpochInSecs, fisError)
    }

    override fun flush() {
        (primary as MediaCodec).flush()
    }

    override fun makeNonNullable(type: SimpleTypeMarker): SimpleType? {
        return TypeOperations.withNullability(type, false)
    }

    override fun projectionVariance(projection: TypeProjection): TypeVariance {
        return TypeOperations.projectionVariance(projection)
    }

    /**
     * Releases the lock before closing its channel. An IOException from either step is logged and
     * not rethrown, and a release failure skips the close.
     */
    fun releaseLock() {
        try {
            (secondary as FileLock).release()
            (primary as FileChannel).close()
        } catch (e: IOException) {
            Log.e(TAG, "encountered error while releasing, ignoring", e)
        }
    }

    /**
     * The index must be inside the string table, otherwise the list lookup throws.
     */
    override fun getString(index: Int): String {
        return (primary as StringTable).strings[index] as String
    }

    override fun makeNullable(type: SimpleTypeMarker): SimpleType? {
        return TypeOperations.withNullability(type, true)
    }

    /**
     * Retries immediately while the codec returns -3, so that value never reaches the caller. Any
     * other result is returned, including other negative values.
     */
    override fun dequeueOutputBufferIndex(info: MediaCodec.BufferInfo): Int {
        var result: Int
        do {
            result = (primary as MediaCodec).dequeueOutputBuffer(info, 0L)
        }
        while (result == -3)
        return result
    }

    override fun isErrorType(type: SimpleTypeMarker): Boolean {
        return TypeOperations.isErrorConstructor(TypeOperations.typeConstructor(type))
    }

    /**
     * Reads one JSON object and returns true when the report should be dropped. That happens when
     * its app.releaseStage is not in the configured set, or when any exception's errorClass is one
     * the native interface marks for discarding. The method returns false once both keys are
     * handled or the object runs out of names.
     */
    fun shouldDiscard(reader: JsonReader): Boolean {
        reader.beginObject()
        var needsApp = true
        var needsExceptions = true
        var discard: Boolean
        do {
            discard = false
            // Stops early once both app and exceptions have been checked, leaving the rest of the
            // object unread.
            if (!reader.hasNext() || !needsApp && !needsExceptions) {
                return false
            }
            val name = reader.nextName()
            if (name == "app") {
                val releaseStages = secondary as Collection<String>
                // An empty stage set means no filtering: the app value is skipped and the report
                // is kept.
                if (!releaseStages.isEmpty()) {
                    reader.beginObject()
                    while (reader.peek() != JsonToken.END_OBJECT) {
                        if (reader.nextName() == "releaseStage") {
                            if (!releaseStages.contains(reader.nextString())) {
                                // The loop is left without calling endObject. Once discard is set
                                // the reader is abandoned, and the method returns true.
                                discard = true
                                break
                            }
                        } else {
                            reader.skipValue()
                        }
                    }
                    if (!discard) {
                        reader.endObject()
                    }
                } else {
                    reader.skipValue()
                }
                needsApp = false
            } else if (name == "exceptions") {
                reader.beginArray()
                // Walks every exception object. Each field other than errorClass is skipped, and a
                // discardable class stops the scan at once, without closing the open object or
                // array.
                exceptions@ while (true) {
                    if (reader.peek() == JsonToken.END_ARRAY) {
                        reader.endArray()
                        break
                    }
                    reader.beginObject()
                    while (true) {
                        if (reader.peek() == JsonToken.END_OBJECT) {
                            reader.endObject()
                            continue@exceptions
                        }
                        if (reader.nextName() == "errorClass") {
                            if (NativeInterface.isDiscardErrorClass(reader.nextString())) {
                                (primary as v1_2).c("Discarding native report due to errorClass")
                                discard = true
                                break@exceptions
                            }
                        } else {
                            reader.skipValue()
                        }
                    }
                }
                needsExceptions = false
            } else {
                reader.skipValue()
            }
        } while (!discard)
        return true
    }

    override fun isDenotable(constructor: TypeConstructorMarker): Boolean {
        return TypeOperations.isDenotable(constructor)
    }

    override fun constructorProjection(constructor: CapturedTypeConstructor): TypeProjection {
        return TypeOperations.constructorProjection(constructor)
    }

    /**
     * Follows parent links from the given index until -1. Each name is prepended, so lists come
     * out outermost first. A chain with packages a, b and classes C, D gives (["a","b"],
     * ["C","D"], false). A link of the third kind adds its name as a class and sets the local
     * flag.
     */
    fun resolveQualifiedName(index: Int): Triple<List<String>, List<String>, Boolean> {
        val packageNames = LinkedList<String>()
        val classNames = LinkedList<String>()
        var isLocal = false
        var current = index
        while (current != -1) {
            val qualifiedName = (secondary as QualifiedNameTable).names[current] as QualifiedName
            val shortName = (primary as StringTable).strings[qualifiedName.shortNameIndex] as String
            // The name kind must not be null, or the !! throws. An ordinal other than 0, 1 or 2
            // throws as well.
            when (qualifiedName.kind!!.ordinal) {
                0 -> classNames.addFirst(shortName)
                1 -> packageNames.addFirst(shortName)
                2 -> {
                    classNames.addFirst(shortName)
                    isLocal = true
                }
                else -> throw androidx.fragment.app.i0_2(0)
            }
            current = qualifiedName.parentIndex
        }
        return Triple(packageNames, classNames, isLocal)
    }

    override fun isMarkedNullable(type: TypeMarker): Boolean {
        return TypeOperations.isMarkedNullable(type)
    }

    override fun asCapturedTypeUnwrapped(type: SimpleTypeMarker): CapturedTypeMarker? {
        // A definitely-not-null wrapper is unwrapped to its original type before the capture
        // check. Any other type is used as is and must be a RigidTypeMarker.
        val lowerIfFlexible = TypeOperations.asDefinitelyNotNullType(type)?.original ?: type as RigidTypeMarker
        return TypeOperations.asCapturedType(this, lowerIfFlexible)
    }

    /**
     * Synchronized, and it returns early when the type name is already in the set, so each name is
     * processed at most once per holder even when calls come from several threads.
     */
    @Synchronized
    fun registerConverters(type: Class<*>) {
        val name = type.name
        if (!(primary as HashSet<String>).add(name)) {
            return
        }
        val candidates = dslJsonConverterNames(name)
        for (loader in secondary as Array<ClassLoader>) {
            // Tries each candidate name in every class loader. Classes that cannot be found or
            // built, or that are not JsonConfiguration subtypes, are skipped.
            for (candidate in candidates) {
                try {
                    val loaded = loader.loadClass(candidate)
                    if (!JsonConfiguration::class.java.isAssignableFrom(loaded)) {
                        continue
                    }
                    RuntimeChecks.checkInstance(loaded.getDeclaredConstructor().newInstance())
                } catch (e: ClassNotFoundException) {
                    continue
                } catch (e: IllegalAccessException) {
                    continue
                } catch (e: InstantiationException) {
                    continue
                } catch (e: InvocationTargetException) {
                    continue
                } catch (e: NoSuchMethodException) {
                    continue
                }
                throw NullPointerException()
            }
        }
    }

    override fun flexibleUpperBound(type: FlexibleType): SimpleType? {
        return TypeOperations.upperBound(type)
    }

    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        return (primary as ActionModeCallback).onActionItemClicked(mode, item)
    }

    /**
     * Writes the extensions in iterator order, starting at the current entry in secondary. It
     * stops at the first entry whose field number is end or higher, leaving that entry current.
     * Successive calls with growing end values therefore continue where the previous call stopped,
     * and each entry is written once.
     */
    fun writeUntil(end: Int, output: CodedOutput) {
        val iterator = primary as Iterator<*>
        while (true) {
            val entry = secondary as Map.Entry<*, *>?
            if (entry == null || (entry.key as ExtensionDescriptor).number >= end) {
                return
            }
            val descriptor = (secondary as Map.Entry<*, *>).key as ExtensionDescriptor
            val value = (secondary as Map.Entry<*, *>).value
            val type = descriptor.type
            val number = descriptor.number
            // Repeated values are written one element at a time, each with its own tag.
            if (descriptor.isRepeated) {
                for (element in value as List<*>) {
                    // Group fields are framed by start-group (wire type 3) and end-group (wire
                    // type 4) tags around the message, as the protobuf wire format requires. Other
                    // fields use their type's wire type followed by the encoded value.
                    if (type == WireFieldType.GROUP) {
                        val message = element as MessageLite
                        output.writeTag(number, 3)
                        message.writeTo(output)
                        output.writeTag(number, 4)
                        continue
                    }
                    output.writeTag(number, type.wireType)
                    FieldSet.writeElement(output, type, element)
                }
            } else if (type == WireFieldType.GROUP) {
                val message = value as MessageLite
                output.writeTag(number, 3)
                message.writeTo(output)
                output.writeTag(number, 4)
            } else {
                output.writeTag(number, type.wireType)
                FieldSet.writeElement(output, type, value)
            }
            // Moves to the next entry. When the iterator is exhausted secondary becomes null, and
            // every later call returns at once.
            secondary = if (iterator.hasNext()) {
                iterator.next() as Map.Entry<*, *>
            } else {
                null
            }
        }
    }

    override fun releaseOutputBuffer(index: Int) {
        (primary as MediaCodec).releaseOutputBuffer(index, false)
    }

    override fun asSimpleType(type: TypeMarker): SimpleType? {
        return TypeOperations.asSimpleType(type)
    }

    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        return (primary as ActionModeCallback).onCreateActionMode(mode, menu)
    }

    override fun isDefinitelyNotNull(type: SimpleTypeMarker): Boolean {
        return TypeOperations.asDefinitelyNotNullType(type) != null
    }

    override fun prepareType(type: SimpleTypeMarker) {
        TypeOperations.prepareType(type)
    }

    override fun argumentsCount(type: TypeMarker): Int {
        return TypeOperations.argumentsCount(type)
    }

    /**
     * When the task completes, this listener's completion source is removed from the client's
     * listener list, under the client's lock because other threads may be changing that list.
     */
    override fun onComplete(task: Task<Any>) {
        val client = primary as InstallationsClient
        val source = secondary as TaskCompletionSource<*>
        synchronized(client.lock) {
            client.listeners.remove(source)
        }
    }

    override fun isAnyConstructor(constructor: TypeConstructorMarker): Boolean {
        return TypeOperations.isAnyConstructor(constructor)
    }

    override fun asCapturedType(type: SimpleType): CapturedTypeMarker? {
        return TypeOperations.asCapturedType(this, type)
    }

    override fun typeConstructorOf(type: TypeMarker): TypeConstructor {
        // Simple types give their own constructor. Other types fall back to the lower bound, so a
        // flexible type reports its lower bound's constructor.
        return TypeOperations.typeConstructor(TypeOperations.asSimpleType(type) ?: lowerBoundIfFlexible(type))
    }

    /**
     * No types throws and a single type is returned unchanged. With several types, any error type
     * gives an error type that names the whole list. If no type is flexible, the intersection of
     * the simple types is returned. Otherwise the result is a flexible type: its lower bound
     * intersects the lower bounds and its upper bound intersects the upper bounds.
     */
    override fun intersectTypes(typeArguments: ArrayList<UnwrappedType>): UnwrappedType {
        val size = typeArguments.size
        if (size == 0) throw IllegalStateException("Expected some types")
        if (size == 1) return typeArguments.single()

        var isError = false
        var hasFlexible = false
        val allLower = ArrayList<SimpleType>(typeArguments.size)
        typeArguments.forEach { asType ->
            isError = isError || TypeUtils.isError(asType)
            when (asType) {
                is SimpleType -> allLower.add(asType)
                is FlexibleType -> {
                    hasFlexible = true
                    allLower.add(asType.lowerBound)
                }
                else -> throw androidx.fragment.app.i0_2(0)
            }
        }

        if (isError) return ErrorTypes.createErrorType(ErrorKind.INTERSECTION_OF_ERROR_TYPES, typeArguments.toString())
        val intersections = IntersectionTypes.INSTANCE
        if (!hasFlexible) return intersections.intersect(allLower)

        val allUpper = typeArguments.map { t -> TypeUtils.upperIfFlexible(t) }
        return TypeUtils.flexibleType(intersections.intersect(allLower), intersections.intersect(allUpper))
    }

    override fun captureFromArguments(type: SimpleTypeMarker): SimpleType? {
        return TypeOperations.captureFromArguments(type)
    }

    override fun setVideoScalingMode(scalingMode: Int) {
        (primary as MediaCodec).setVideoScalingMode(scalingMode)
    }

    /**
     * Stops the codec only on SDK 30 to 32. Even if stop throws, the codec is unregistered from
     * the loudness helper (SDK 35 and higher) and released before the exception is rethrown.
     * Without a throw the same two steps run afterwards, so a codec is never left unreleased here.
     */
    override fun release() {
        val loudnessHelper = secondary as LoudnessHelper?
        val codec = primary as MediaCodec
        val sdkInt = Platform.SDK_INT
        try {
            if (sdkInt >= 30 && sdkInt < 33) {
                codec.stop()
            }
        } catch (e: Throwable) {
            if (Platform.SDK_INT >= 35 && loudnessHelper != null) {
                loudnessHelper.unregister(codec)
            }
            codec.release()
            throw e
        }
        if (sdkInt >= 35 && loudnessHelper != null) {
            loudnessHelper.unregister(codec)
        }
        codec.release()
    }

    /**
     * Accepts either a simple type, which counts its own arguments, or an ArgumentList. Any other
     * marker throws IllegalStateException.
     */
    override fun argumentListSize(arguments: TypeArgumentListMarker): Int {
        if (arguments is SimpleTypeMarker) {
            return TypeOperations.argumentsCount(arguments as TypeMarker)
        }
        if (arguments !is ArgumentList) {
            throw IllegalStateException("unknown type argument list type: $arguments, ${arguments::class}")
        }
        return arguments.size
    }

    override fun identicalArguments(first: SimpleTypeMarker, second: SimpleTypeMarker): Boolean {
        return TypeOperations.identicalArguments(first, second)
    }

    override fun unwrapType(type: TypeMarker): UnwrappedType {
        return TypeOperations.unwrap(type)
    }

    override fun createMediaPlaylistParser(
        multivariantPlaylist: MultivariantPlaylist,
        previousMediaPlaylist: MediaPlaylist?
    ): Parser {
        val inner = (primary as PlaylistParserFactory).createMediaPlaylistParser(multivariantPlaylist, previousMediaPlaylist)
        return FilteringParser(6, inner, secondary as List<*>)
    }

    /**
     * Only kind 21 has its own text, which shows both insets bounds. Every other kind uses the
     * default Object form.
     */
    override fun toString(): String {
        val kind = kind
        return when (kind) {
            21 -> "Bounds{lower=${primary} upper=${secondary}}"
            else -> super.toString()
        }
    }

    override fun lowerBoundIfFlexible(type: TypeMarker): SimpleType {
        return TypeOperations.asFlexibleType(type)?.let { TypeOperations.lowerBound(it) } ?: TypeOperations.asSimpleType(type)!!
    }

    override fun prepareFlexible(type: TypeMarker) {
        TypeOperations.asFlexibleType(type)
    }

    override fun parametersCount(constructor: TypeConstructorMarker): Int {
        return TypeOperations.parametersCount(constructor)
    }

    /**
     * True when exactly one of a flexible type's bounds is marked nullable. For a simple type both
     * sides are the same type, so the result is false.
     */
    override fun hasDifferentNullability(type: UnwrappedType): Boolean {
        return TypeOperations.isMarkedNullable(lowerBoundIfFlexible(type)) != TypeOperations.isMarkedNullable(upperBoundIfFlexible(type))
    }

    override fun canBeCaptured(type: SimpleTypeMarker): Boolean {
        return TypeOperations.asSimpleType(type)?.let { asCapturedTypeUnwrapped(it) } != null
    }

    override fun isSingleClassifier(type: SimpleTypeMarker): Boolean {
        return TypeOperations.isSingleClassifier(type)
    }

    /**
     * Rigid types are indexed directly, and ArgumentList instances through get. Any other marker
     * throws IllegalStateException.
     */
    override fun argumentAt(arguments: TypeArgumentListMarker, index: Int): TypeProjection {
        if (arguments is RigidTypeMarker) {
            return TypeOperations.getArgument(arguments as TypeMarker, index)
        }
        if (arguments !is ArgumentList) {
            throw IllegalStateException("unknown type argument list type: $arguments, ${arguments::class}")
        }
        return arguments.get(index) as TypeProjection
    }

    /**
     * Compares the constructors of the lower and upper bounds. A simple type compares with itself
     * and gives false.
     */
    override fun hasDifferentConstructors(type: TypeMarker): Boolean {
        return TypeOperations.typeConstructor(lowerBoundIfFlexible(type)) != TypeOperations.typeConstructor(upperBoundIfFlexible(type))
    }

    override fun isNothingConstructor(constructor: TypeConstructorMarker): Boolean {
        return TypeOperations.isNothingConstructor(constructor)
    }

    override fun isErrorConstructor(constructor: TypeConstructorMarker): Boolean {
        return TypeOperations.isErrorConstructor(constructor)
    }

    override fun registerType(type: SimpleTypeMarker, constructor: TypeConstructorMarker) {
    }

    override fun prepareNullability(type: SimpleTypeMarker) {
        TypeOperations.prepareNullability(type)
    }
}
