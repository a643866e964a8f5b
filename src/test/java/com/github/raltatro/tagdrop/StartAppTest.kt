/*
 * Resolves the app's launcher intent, starts the activity it names with that intent, makes it
 * visible, renders its decor view into a bitmap and writes the bitmap as a PNG file.
 */
package com.github.raltatro.tagdrop

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app the way a launcher does and saves a picture of its first screen to
 * target/screen-main.png (the README's start command runs this class).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartAppTest {
    @Test
    fun startsFromTheLauncherAndSavesTheScreen() {
        val context = RuntimeEnvironment.getApplication()
        // Fails here if the manifest declares no launcher activity, since the intent would be
        // null.
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        assertEquals(MainActivity::class.java.name, launch.component!!.className)
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(launch.component!!.className) as Class<out Activity>
        // visible() lays out the decor view with a real size; createBitmap rejects a zero width or
        // height.
        val activity = Robolectric.buildActivity(activityClass, launch).setup().visible().get()

        val screen = activity.window.decorView
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        // Falls back to the working directory when the basedir property is not set.
        val file = File(System.getProperty("basedir", "."), "target/screen-main.png")
        file.parentFile!!.mkdirs()
        // The PNG format ignores the quality argument.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen saved to ${file.absolutePath}")
        assertTrue(file.length() > 0)
    }
}
