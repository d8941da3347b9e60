package com.branelor.app

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.di.BackendRule
import com.branelor.app.main.activity.MainActivity
import com.branelor.ruralvista.R
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

/**
 * The start command (README): starts the replacement backend, launches the app's launcher activity under Robolectric,
 * prints the first screen's views with their texts and writes its screenshot to target/first-screen.png.
 * Run with `mvn -B -q test -Dtest=FirstScreen`; the normal test run leaves it out (pom.xml).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FirstScreen {

    @get:Rule
    val server = BackendRule()

    @Test
    fun start() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        // the start section loads the schools from the backend, then opens the default school's first screen
        val until = System.currentTimeMillis() + 10_000
        do {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        } while (activity.navController.currentDestination?.id == R.id.emptyFragment && System.currentTimeMillis() < until)
        Thread.sleep(500)
        ShadowLooper.idleMainLooper()
        val root = activity.window.decorView
        print(root, 0)
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File("target/first-screen.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${png.absolutePath}")
    }

    private fun print(view: View, depth: Int) {
        val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val text = (view as? TextView)?.text?.let { " \"$it\"" } ?: ""
        println("  ".repeat(depth) + view.javaClass.simpleName + (id?.let { " #$it" } ?: "") + text)
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), depth + 1)
    }
}
