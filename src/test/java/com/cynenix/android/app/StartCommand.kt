package com.cynenix.android.app

import android.content.Intent
import android.net.Uri
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (build-tools/start; not a test: surefire runs *Test classes only). Starts App and
 * MainActivity under Robolectric, on a deep link (-Dstart.link) and/or a route (-Dstart.route), prints the
 * route and the texts on the screen, writes a screenshot (-Dstart.shot), then clicks each |-separated
 * text of -Dstart.click in turn and prints and screenshots the screen that follows (FILE-1.png, ...).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartCommand {
    private fun property(name: String) = System.getProperty(name)?.takeIf { it.isNotBlank() }

    @Test
    fun start() {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
        property("start.link")?.let { intent.action = Intent.ACTION_VIEW; intent.data = Uri.parse(it) }
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        ScreenReader.idle()
        property("start.route")?.let { activity.navigationManager.navigate(it); ScreenReader.idle() }
        val shot = property("start.shot")?.let(::File)
        show(activity, shot)
        property("start.click")?.split('|')?.filter { it.isNotBlank() }?.forEachIndexed { index, text ->
            println("== click: $text" + if (ScreenReader.click(activity, text)) "" else " (no clickable element shows it)")
            ScreenReader.idle()
            show(activity, shot?.let { File(it.path.removeSuffix(".png") + "-${index + 1}.png") })
        }
    }

    private fun show(activity: MainActivity, shot: File?) {
        println("== screen: ${activity.navigationManager.currentRoute()}")
        ScreenReader.texts(activity).forEach(::println)
        if (shot != null) {
            ScreenReader.screenshot(activity, shot)
            println("== screenshot: $shot")
        }
    }
}
