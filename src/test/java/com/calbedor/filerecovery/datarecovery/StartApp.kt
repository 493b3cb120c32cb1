package com.calbedor.filerecovery.datarecovery

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The start command, kept out of the test run (its name matches none of Surefire's includes):
 *
 *     mvn -B -o verify -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 *
 * It plays the host's part: Robolectric creates the manifest's App, the home screen starts the
 * launcher activity, the clock runs and every activity the app starts is started in turn. Each
 * activity's class name is printed and a PNG of each screen as it opens, of the last screen when
 * the app has settled and of a dialog on it is written to target/screens/. No install source is set, so the app, not installed from Google
 * Play, stops at the installer check's message.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class StartApp {

    private val dir = File("target/screens")
    private var count = 0

    @Test
    fun start() {
        dir.deleteRecursively()
        dir.mkdirs()
        AppStart.keepTheJvmOnUncaughtExceptions()
        AppStart.online()
        AppStart.idle()
        val screens = AppStart.Screens { activity ->
            println("Started: " + activity.javaClass.name)
            png(activity.javaClass.simpleName, activity.window.decorView)
        }
        screens.launch()
        screens.follow(quietMillis = 15_000)
        png(screens.current.javaClass.simpleName + "-last", screens.current.window.decorView)
        val dialog = ShadowDialog.getLatestDialog()
        if (dialog != null && dialog.isShowing) {
            dialog.findViewById<TextView>(android.R.id.message)?.let { println("Dialog: " + it.text) }
            png(screens.current.javaClass.simpleName + "-dialog", dialog.window!!.decorView)
        }
    }

    private fun png(name: String, view: View) {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File(dir, "%02d-%s.png".format(++count, name))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen: " + file.path)
    }
}
