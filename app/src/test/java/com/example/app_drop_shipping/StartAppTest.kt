/*
 * Builds MainActivity through Robolectric's full setup and waits until the window's texts include
 * "1.0.2", then saves a screenshot, prints every text found and asserts that text once more.
 */
package com.example.app_drop_shipping

import com.example.app_drop_shipping.ui.MainActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The app's start: App + MainActivity show the login screen; its screenshot and texts are the start's output. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartAppTest : AppTestBase() {

    @Test
    fun startShowsLoginScreen() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val root = activity.window.decorView
        waitFor { texts(root).contains("1.0.2") }
        screenshot(root, "start")
        println("SCREEN TEXTS: " + texts(root))
        assertTrue(texts(root).contains("1.0.2"))
    }
}
