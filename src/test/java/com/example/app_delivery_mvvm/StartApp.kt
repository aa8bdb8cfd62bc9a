package com.example.app_delivery_mvvm

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.example.app_delivery_mvvm.ui.view.ConfigurationAndLogin.LoginViewActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start (README): the app from its launcher screen in Robolectric, with the server replacement
 * running over -Dstart.data (stubs/server/data.tsv when none is given). Prints the text of the
 * screen's visible views and saves a screenshot to target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val server = startServer(*File(System.getProperty("start.data", "stubs/server/data.tsv")).readLines().toTypedArray())
        try {
            val root = Robolectric.buildActivity(LoginViewActivity::class.java).setup().get().window.decorView
            settle()
            fun texts(view: View): List<String> = when {
                view.visibility != View.VISIBLE -> emptyList()
                view is TextView -> listOf(view.text.ifEmpty { view.hint ?: "" }.toString())
                view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
                else -> emptyList()
            }
            println("Screen: " + texts(root).filter { it.isNotBlank() })
            val shot = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(shot))
            File("target/start.png").outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
            assertTrue(texts(root).contains(app.getString(R.string.login)))
        } finally {
            server.stop(0)
        }
    }
}
