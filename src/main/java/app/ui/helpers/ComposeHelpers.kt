@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_PARAMETER_TYPE")

package app.ui.helpers

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.selection.OffsetProvider
import androidx.compose.foundation.text.selection.createHandleImage
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.ResolvedTextDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.exifinterface.media.ExifInterface
import com.cynenix.android.R
import com.segment.analytics.kotlin.core.AliasEvent
import com.segment.analytics.kotlin.core.BaseEvent
import com.segment.analytics.kotlin.core.GroupEvent
import com.segment.analytics.kotlin.core.IdentifyEvent
import com.segment.analytics.kotlin.core.ScreenEvent
import com.segment.analytics.kotlin.core.TrackEvent
import com.segment.analytics.kotlin.core.platform.EventPlugin
import java.io.ByteArrayInputStream
import java.io.IOException
import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibility
import kotlin.reflect.jvm.internal.impl.descriptors.Visibility
import kotlin.reflect.jvm.internal.impl.load.java.JavaDescriptorVisibilities
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.NameResolverUtilKt
import kotlinx.datetime.LocalDateTime
import app.dialog.Dialogs
import app.path.DispatchLambda
import app.profile.ui2.TopBarWithButtons
import app.onboarding.viewmodel.OnboardingViewModel
import app.onboarding.viewmodel.ProfileAction
import app.theme5.ThemeDimens
import app.workout2.IdleState
import app.workout2.NamedOpponent
import app.workout2.UiState
import app.workout2.Gender2
import app.workout.state.WorkoutInfoRowState
import org.koin.core.KoinApplication
import sh.calvin.reorderable.ReorderableCollectionItem
import sh.calvin.reorderable.ReorderableCollectionItemScope
import sh.calvin.reorderable.ReorderableLazyCollectionState

/** Shared composables and helpers that the shrinker merged here. */
object ComposeHelpers {
    @JvmField
    var consoleIconCache: ImageVector? = null

    @JvmField
    var iconCacheB: ImageVector? = null

    @JvmField
    var iconCacheC: ImageVector? = null

    @JvmStatic
    @Composable
    fun genderSection(state: OnboardingViewModel) {
        val selected = state.subscriptionStatus.collectAsState().value as Gender2
        // The title bar's selection flag is true for any status except UNKNOWN.
        val hasSelection = selected != Gender2.UNKNOWN
        // Both actions are recreated only when the view model instance changes, so
        // recompositions keep the same callback objects.
        val onFirst = remember(state) { ProfileAction(state, 0) } as () -> Unit
        val onSecond = remember(state) { ProfileAction(state, 1) } as () -> Unit
        TopBarWithButtons(R.string.title_profile_gender, R.string.subtitle_profile_gender, hasSelection, false, onFirst, onSecond,
                rememberComposableLambda(816772505, true, DispatchLambda(14, selected, state)))
    }

    @JvmStatic
    @Composable
    fun stateContent(state: OnboardingViewModel) {
        val uiState = state.loadingState.collectAsState().value as UiState
        genderSection(state)
        // The dismiss dialog and the info dialog are chosen by the current UI state.
        if (uiState is IdleState) {
            Dialogs.showLoadingIndicator()
        }
        if (uiState is NamedOpponent) {
            val message = uiState.name
            val dismissAction = remember(state) { ProfileAction(state, 2) } as () -> Unit
            Dialogs.showInfoDialog(message, dismissAction)
        }
    }

    /** Foundation's selection-handle popup, placed by the offset provider at the given alignment. */
    @JvmStatic
    @Composable
    fun HandlePopup(offsetProvider: OffsetProvider, alignment: Alignment, content: @Composable () -> Unit) {
        androidx.compose.foundation.text.selection.HandlePopup(offsetProvider, alignment, content)
    }

    /** The reorderable list's item: the reorderable library's collection item. */
    @JvmStatic
    @Composable
    fun DraggableItem(state: ReorderableLazyCollectionState<*>, key: Long?, modifier: Modifier, enabled: Boolean, dragging: Boolean,
            content: @Composable ReorderableCollectionItemScope.(Boolean) -> Unit) {
        ReorderableCollectionItem(state, key as Any, modifier, enabled, dragging, content)
    }

    /** Foundation's selection handle; the handle offset is not a parameter of the library's handle. */
    @JvmStatic
    @Composable
    fun SelectionHandle(offsetProvider: OffsetProvider, isStartHandle: Boolean, direction: ResolvedTextDirection, handlesCrossed: Boolean,
            size: Long, handleOffset: Float, modifier: Modifier) {
        androidx.compose.foundation.text.selection.SelectionHandle(offsetProvider, isStartHandle, direction, handlesCrossed,
                androidx.compose.ui.unit.DpSize(androidx.compose.ui.unit.Dp(Float.fromBits((size shr 32).toInt())),
                        androidx.compose.ui.unit.Dp(Float.fromBits(size.toInt()))), modifier)
    }

    @JvmStatic
    @Composable
    fun SelectionHandleIcon(modifier: Modifier, iconVisible: () -> Boolean, isStartHandle: Boolean) {
        androidx.compose.foundation.text.selection.SelectionHandleIcon(modifier, iconVisible, isStartHandle)
    }

    @JvmStatic
    @Composable
    fun stateRow(state: WorkoutInfoRowState) {
        Box(Modifier.fillMaxWidth().padding(horizontal = ThemeDimens.medium).height(42.dp)) {
            Row(Modifier.fillMaxWidth().offset(y = (-2).dp), verticalAlignment = Alignment.CenterVertically) {
                val label = state.label
                val fontWeight = FontWeight.Normal
                Text(label, Modifier.weight(1.0f).padding(end = 8.dp), fontSize = 14.sp, fontWeight = fontWeight, maxLines = 1,
                        overflow = androidx.compose.ui.text.style.TextOverflow.Ellipsis)
                val value = state.value
                // When the value is null only the label is shown, taking the remaining width through
                // its weight.
                if (value != null) {
                    Text(value, fontSize = 14.sp, fontWeight = fontWeight, maxLines = 1,
                            overflow = androidx.compose.ui.text.style.TextOverflow.Ellipsis)
                }
            }
        }
    }

    /** Draws the handle shape into a cached image that is at least twice the given radius wide (foundation's handle image). */
    @JvmStatic
    fun createHandleImage(drawScope: CacheDrawScope, radius: Float): ImageBitmap {
        return drawScope.createHandleImage(radius)
    }

    @JvmStatic
    @Throws(IOException::class)
    fun decodeOrientedBitmap(data: ByteArray, length: Int): Bitmap {
        var rotation = 0
        // Decoding happens before reading the orientation, so undecodable data fails with the
        // "Could not decode image data" error rather than an EXIF error.
        val bitmap = BitmapFactory.decodeByteArray(data, 0, length, null)
                ?: throw IllegalStateException("Could not decode image data")
        // The orientation is read from the whole array, not only the first length bytes given to
        // the decoder.
        val exif = ByteArrayInputStream(data).use { stream -> ExifInterface(stream) }
        // EXIF orientation codes are mapped by rotation only: 3 and 4 need 180 degrees, 5 and 8
        // need 270, 6 and 7 need 90. Mirroring in codes 2, 4, 5 and 7 is not undone, and any other
        // value leaves the bitmap as decoded.
        when (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            3, 4 -> rotation = 180
            5, 8 -> rotation = 270
            6, 7 -> rotation = 90
            else -> {
            }
        }
        if (rotation != 0) {
            val matrix = Matrix()
            matrix.postRotate(rotation.toFloat())
            // The rotation produces a new bitmap; when rotation is 0 the decoded bitmap is
            // returned unchanged.
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, false)
        }
        return bitmap
    }

    @JvmStatic
    fun convertEvent(plugin: EventPlugin, event: BaseEvent): BaseEvent? {
        if (event is IdentifyEvent) {
            return plugin.identify(event)
        }
        if (event is TrackEvent) {
            return plugin.track(event)
        }
        if (event is GroupEvent) {
            return plugin.group(event)
        }
        if (event is ScreenEvent) {
            return plugin.screen(event)
        }
        // Only the five event kinds are handled; any other event subtype throws instead of
        // returning null.
        if (event !is AliasEvent) {
            throw NoWhenBranchMatchedException()
        }
        return plugin.alias(event)
    }

    @JvmStatic
    fun getRangeFromResources(resources: NameResolver, index: Int): ClassId {
        return NameResolverUtilKt.getClassId(resources, index)
    }

    @JvmStatic
    fun getConsoleCheckIcon(): ImageVector {
        val cached = consoleIconCache
        if (cached != null) {
            return cached
        }
        val builder = ImageVector.Builder("IcConsoleCheck", 84.0f.dp, 84.0f.dp, 84.0f, 84.0f)
        val fill = SolidColor(Color(4278190080L))
        val fillType = PathFillType.NonZero
        val path = PathBuilder()
        path.moveTo(57.192f, 27.793f)
        path.lineTo(33.106f, 51.879f)
        path.lineTo(27.363f, 46.136f)
        path.lineTo(22.391f, 41.165f)
        path.lineTo(17.078f, 46.478f)
        path.lineTo(33.106f, 62.506f)
        path.lineTo(62.506f, 33.106f)
        path.lineTo(67.199f, 28.413f)
        path.lineTo(61.886f, 23.1f)
        path.lineTo(57.192f, 27.793f)
        path.close()
        builder.addPath(path.nodes, fillType, "", fill, 1.0f, null, 1.0f, 0.0f,
                androidx.compose.ui.graphics.StrokeCap.Butt, androidx.compose.ui.graphics.StrokeJoin.Miter, 4.0f)
        val icon = builder.build()
        consoleIconCache = icon
        return icon
    }

    @JvmStatic
    fun getResourceText(resources: NameResolver, index: Int): Name {
        return NameResolverUtilKt.getName(resources, index)
    }

    @JvmStatic
    fun hasLinkAnnotation(text: AnnotatedString): Boolean {
        val length = text.text.length
        // Only link annotations whose range intersects the whole text, from 0 to its length,
        // count; an empty annotation list returns false.
        return text.hasLinkAnnotations(0, length)
    }

    @JvmStatic
    fun installModule(container: KoinApplication) {
        val module = yk.e_2(3)
        container.modules(listOf(org.koin.dsl.module(false, module)))
    }

    @JvmStatic
    fun toJavaType(type: Visibility): DescriptorVisibility {
        // Cached mappings are returned directly; only a cache miss computes the type through the
        // fallback.
        return JavaDescriptorVisibilities.toDescriptorVisibility(type)
    }

    @JvmStatic
    fun parseUrl(url: String): LocalDateTime {
        return LocalDateTime.parse(url)
    }

    @JvmStatic
    fun elementAt(index: Int, target: Any): Any {
        val result: Any?
        if (target is Map<*, *>) {
            result = (target as Map<Any?, Any?>).get(index)
        } else if (target is List<*>) {
            result = target.getOrNull(index)
        } else if (target is Array<*>) {
            result = (target as Array<Any?>).getOrNull(index)
        } else if (target is Offset) {
            // For this packed pair type only indices 0 and 1 are valid; other indices give null
            // and then fail at the final assertion.
            if (index == 0) {
                result = target.x
            } else if (index == 1) {
                result = target.y
            } else {
                result = null
            }
        } else if (target is CharSequence) {
            // Out-of-range indices on a character sequence give null here, which then makes the
            // final non-null assertion throw.
            if (index >= 0 && index < target.length) {
                result = target.get(index)
            } else {
                result = null
            }
        } else {
            // Only the listed target types are supported; anything else throws with the target's
            // description in the message.
            if (target !is Color) {
                throw IllegalStateException("Can't get value by index from " + target)
            }
            // For this packed type, indices 0 to 3 read four components in that order; any other
            // index fails at the final assertion.
            if (index == 0) {
                result = target.red
            } else if (index == 1) {
                result = target.green
            } else if (index == 2) {
                result = target.blue
            } else if (index == 3) {
                result = target.alpha
            } else {
                result = null
            }
        }
        // A missing map key, an out-of-range list or array index, or a stored null all end here as
        // a NullPointerException.
        return result!!
    }

    @JvmStatic
    fun throwUnresolvedReference(ref: String, target: String?) {
        // The message names the target when one is given; with no target only the reference is
        // reported. Both paths always throw.
        if (target != null) {
            throw IllegalStateException(("Unresolved reference '" + ref + "' for " + target).toString())
        }
        throw IllegalStateException(("Unresolved reference: " + ref).toString())
    }
}
