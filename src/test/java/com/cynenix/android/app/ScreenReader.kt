/*
 * Lets a Robolectric test see and operate the Compose screens of a started activity without the
 * Compose test rule. It gathers the semantics roots of every window that shows and flattens them
 * into one depth-first list. It matches nodes by their text, editable text or content description.
 * Clicks climb from a matched node to the nearest ancestor that has an OnClick action, and typing
 * goes through a field's SetText action. pauseFrames must run before the activity starts, and
 * callers idle the main looper after each action so that recomposition lands before the next read.
 */
package com.cynenix.android.app

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.Choreographer
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import java.io.File
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.robolectric.res.android.NativeObjRegistry
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDisplayEventReceiver
import org.robolectric.shadows.ShadowPausedSystemClock
import org.robolectric.util.ReflectionHelpers

/** Reads and drives what a started activity shows, through the Compose semantics tree (no ui-test here). */
object ScreenReader {
    /**
     * Frames come as the clock goes on (a paused choreographer, a frame each 16 ms): an endless animation,
     * such as the welcome screen's carousel, would otherwise keep an idle from ending. Called before an
     * activity starts (its start idles the looper too).
     */
    fun pauseFrames() {
        // While paused, the choreographer runs a frame only when the paused clock moves on. At 16
        // ms a frame, each 100 ms step of idle covers six whole frame periods (100 / 16 = 6.25),
        // so animations advance but never run unbounded.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        mainThreadHearsTheClockFirst()
    }

    /**
     * Robolectric gives a paused frame to the first Choreographer, of any thread, that hears the clock go on. One that a
     * thread made before the main thread's (ExoPlayer's frame sampler, once a test has built a player before any window
     * in this JVM) would take every frame, and no window would lay out or compose: the main thread's goes first.
     */
    private fun mainThreadHearsTheClockFirst() {
        // Choreographer.getInstance is per thread, so calling it here on the main thread gives the
        // main thread's instance, whose display event receiver is read by reflection.
        val receiver = ReflectionHelpers.getField<Any>(Choreographer.getInstance(), "mDisplayEventReceiver")
        val registry = ReflectionHelpers.getStaticField<NativeObjRegistry<*>>(ShadowDisplayEventReceiver::class.java, "nativeObjRegistry")
        // The receiver's native pointer is the key into Robolectric's registry of native
        // receivers, and the shadow object found there holds the clock listener that delivers
        // frames to this Choreographer.
        val listener = ReflectionHelpers.getField<Any>(registry.getNativeObject(ReflectionHelpers.getField(receiver, "mReceiverPtr")), "clockListener")
        val listeners = ReflectionHelpers.getStaticField<MutableList<Any>>(ShadowPausedSystemClock::class.java, "staticListeners")
        // The listener moves to the head only when it is already registered; when remove finds
        // nothing, the list stays unchanged and nothing is added.
        if (listeners.remove(listener)) listeners.add(0, listener)
    }

    /** Runs the main looper's work and a few frames, so navigation and recomposition settle. */
    fun idle(times: Int = 5) {
        // Each pass moves the paused clock on by 100 ms and runs whatever became due, so the
        // default five passes advance time by 500 ms. Work that one pass posts with a delay inside
        // that span still runs in a later pass.
        repeat(times) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
    }

    /** The roots of the Compose hierarchies in the activity's window and in each window above it (a Compose dialog has its own). */
    private fun roots(activity: Activity): List<SemanticsNode> {
        val found = mutableListOf<SemanticsNode>()
        fun walk(view: View) {
            // The unmerged root keeps every node separate, so the texts inside a merged button are
            // still found one by one.
            if (view is ViewRootForTest) found += view.semanticsOwner.unmergedRootSemanticsNode
            // The walk does not stop at a Compose host, so hosts nested deeper in the same window
            // are collected as well.
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        windows(activity).forEach(::walk)
        return found
    }

    /** The activity's window, then the windows that the window manager holds above it (dialogs, popups) that show. */
    private fun windows(activity: Activity): List<View> = WindowManagerGlobal.getInstance().let { global ->
        val decor = activity.window.decorView
        // Roots are compared by identity, so the decor view is never listed twice, and registered
        // roots that are not shown are left out. The activity's window is always first, which
        // screenshot relies on.
        listOf(decor) + global.viewRootNames.map(global::getRootView).filter { it !== decor && it.isShown }
    }

    /**
     * Every node of every root, in pre-order: a parent comes before its children and siblings keep
     * their order, so firstOrNull in click, enabled and type picks the earliest node in the tree.
     */
    private fun nodes(activity: Activity): List<SemanticsNode> {
        val all = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            all += node
            node.children.forEach(::walk)
        }
        roots(activity).forEach(::walk)
        return all
    }

    /**
     * Covers one node only, not its descendants: Text entries first, then the EditableText, then
     * content descriptions. A node with none of them yields an empty list.
     */
    private fun textsOf(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
            listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text) +
            (node.config.getOrNull(SemanticsProperties.ContentDescription) ?: emptyList())

    /** Every text, editable text and content description on the screen, in tree order. */
    fun texts(activity: Activity): List<String> = nodes(activity).flatMap(::textsOf)

    /** Performs the click of the nearest clickable ancestor of the node that shows [text]; false when there is none. */
    fun click(activity: Activity, text: String): Boolean {
        // Matching compares whole strings: the text must equal one entire text of a node, not a
        // part of it.
        var node: SemanticsNode? = nodes(activity).firstOrNull { text in textsOf(it) } ?: return false
        // The climb starts at the matched node itself, so a clickable node that carries the text
        // is clicked directly.
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        val action = node?.config?.getOrNull(SemanticsActions.OnClick)?.action ?: return false
        // The result is the action's own Boolean, so a handler that reports it did nothing makes
        // click return false.
        return action()
    }

    /** Whether the nearest clickable ancestor of the node that shows [text] is enabled (Compose keeps a disabled control's click action). */
    fun enabled(activity: Activity, text: String): Boolean {
        var node: SemanticsNode? = nodes(activity).firstOrNull { text in textsOf(it) }
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        // With no node showing the text, or no clickable ancestor, the answer is false, and start
        // then skips the click.
        return node != null && !node.config.contains(SemanticsProperties.Disabled)
    }

    /** Performs the click of the first (or [index]-th, from 0) clickable node that shows no text, itself or below it (an icon without a label); false when there is none. */
    fun clickUnlabelled(activity: Activity, index: Int = 0): Boolean {
        // A node counts as showing text when it or any descendant has some, so a button whose
        // label sits in a child Text node is excluded.
        fun shows(node: SemanticsNode): Boolean = textsOf(node).isNotEmpty() || node.children.any(::shows)
        // Nodes are taken in tree order, so index 1 picks the second unlabelled clickable node. An
        // index past the end, or a negative one, gives null from getOrNull and so false.
        val node = nodes(activity).filter { it.config.getOrNull(SemanticsActions.OnClick) != null && !shows(it) }.getOrNull(index) ?: return false
        return node.config[SemanticsActions.OnClick].action?.invoke() ?: false
    }

    /**
     * Types [text] into an editable field, as a user who taps it and types: the focused field when it is empty, else the
     * first empty one in screen order, else the focused or the first one (its text replaced); false when there is none.
     */
    fun type(activity: Activity, text: String): Boolean {
        val fields = nodes(activity).filter { it.config.getOrNull(SemanticsActions.SetText) != null }
        fun focused(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Focused) == true
        // A field with no EditableText at all counts as empty, as does one whose text is the empty
        // string.
        fun empty(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.EditableText)?.text.isNullOrEmpty()
        // Example: with field A focused and holding "abc" and field B empty, B wins because no
        // focused field is empty. With every field filled, the focused one wins, then the first.
        val field = fields.firstOrNull { focused(it) && empty(it) } ?: fields.firstOrNull(::empty)
            ?: fields.firstOrNull(::focused) ?: fields.firstOrNull() ?: return false
        // SetText replaces the field's whole content rather than appending to it. The result is
        // false when the action has no lambda or reports failure.
        return field.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(text)) == true
    }

    /** Draws the activity's window, and each window above it (a dialog) centred on it, into a PNG file. */
    fun screenshot(activity: Activity, file: File) {
        val decor = activity.window.decorView
        // A decor view that is not yet laid out has zero width or height, which createBitmap
        // rejects, so the 1-pixel minimum keeps the screenshot from throwing.
        val bitmap = Bitmap.createBitmap(maxOf(decor.width, 1), maxOf(decor.height, 1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        decor.draw(canvas)
        // drop(1) skips the activity's window, which windows always lists first and which is
        // already drawn.
        windows(activity).drop(1).forEach { window ->
            canvas.save()
            // Example: a 1080×2400 decor and a 900×600 dialog give an offset of (90, 900), which
            // centres the dialog. A window larger than the decor gets a negative offset.
            canvas.translate((decor.width - window.width) / 2f, (decor.height - window.height) / 2f)
            window.draw(canvas)
            // restore undoes the translation, so each window is offset from the decor's origin and
            // not from the previous window's position.
            canvas.restore()
        }
        // absoluteFile gives a bare file name a parent directory, so a relative path's directory
        // is created too.
        file.absoluteFile.parentFile?.mkdirs()
        // PNG is lossless, so the quality value of 100 has no effect on the output.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
