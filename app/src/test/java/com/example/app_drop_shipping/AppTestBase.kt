/*
 * Gives Robolectric tests what they need to drive the real app end to end: a helper that pumps the
 * main looper until a condition holds, a reader of visible text, screenshots, and a path from
 * login to the home screen. Subclasses usually start with openHome, after which homeController
 * holds the running HomeActivity.
 */
package com.example.app_drop_shipping

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.example.app_drop_shipping.ui.HomeActivity
import com.example.app_drop_shipping.ui.MainActivity
import org.junit.After
import org.junit.Before
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import stubs.server.ApiServer
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Starts the stub API server on a free port (or uses the one app.api.url names) and points the app at it,
 * the way README's start command does; stops Koin after each test, as each test starts App anew.
 */
abstract class AppTestBase {
    private var server: ApiServer? = null

    /** The last HomeActivity [openHome] opened; [ActivityController.get] gives it anew after a recreate. */
    lateinit var homeController: ActivityController<HomeActivity>

    @Before
    fun startServer() {
        // A URL set from outside is left alone so the tests can run against another server; then
        // server stays null and stopAll neither stops nor clears anything.
        if (System.getProperty("app.api.url") == null) {
            server = ApiServer.start(0, "../stubs/server/api-data.json", "test-token")
            System.setProperty("app.api.url", "http://127.0.0.1:${server!!.port()}/")
            System.setProperty("app.api.token", "test-token")
        }
    }

    @After
    fun stopAll() {
        stopKoin()
        server?.stop()
        // Only the URL set here is cleared; app.api.token stays set, and the next test's
        // startServer sets it again.
        if (server != null) System.clearProperty("app.api.url")
    }

    /** Runs the main looper until [done] holds, letting IO work and HTTP calls finish. */
    fun waitFor(timeoutSeconds: Long = 10, done: () -> Boolean) {
        val end = System.nanoTime() + TimeUnit.SECONDS.toNanos(timeoutSeconds)
        while (System.nanoTime() < end) {
            // Robolectric's main looper does not run by itself, so each turn runs queued
            // main-thread work, such as results handed over by withContext(Main), before the
            // check.
            ShadowLooper.idleMainLooper()
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("condition not reached in $timeoutSeconds s")
    }

    /** Every visible text under [view], in layout order. */
    fun texts(view: View): List<String> = when {
        // A hidden group hides all its children; EditText and Button are TextViews, so input
        // fields and buttons are counted too.
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Saves what [view] shows as target/screens/[name].png. */
    fun screenshot(view: View, name: String) {
        // Sizes below 1 are raised to 1 because createBitmap rejects zero width or height, as with
        // a view not yet laid out.
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File("target/screens").mkdirs()
        File("target/screens/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    fun login(activity: FragmentActivity, code: String, password: String) {
        activity.findViewById<EditText>(R.id.login_edit).setText(code)
        activity.findViewById<EditText>(R.id.password_edit).setText(password)
        activity.findViewById<Button>(R.id.login_button).performClick()
    }

    /** From the app's start: logs in, chooses the client at [clientIndex] and opens the HomeActivity that starts. */
    fun openHome(code: String = "1001", password: String = "1234", clientIndex: Int = 0): HomeActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        login(main, code, password)
        val list = { main.findViewById<RecyclerView?>(R.id.recyclerSelectClient) }
        // The client list appears only after login succeeds against the server, so the test waits
        // until the row at clientIndex is bound.
        waitFor { list()?.findViewHolderForAdapterPosition(clientIndex) != null }
        list()!!.findViewHolderForAdapterPosition(clientIndex)!!.itemView.performClick()
        waitFor { shadowOf(main).peekNextStartedActivity() != null }
        // Robolectric only records startActivity, so the recorded Intent is used to build and
        // start HomeActivity; nextStartedActivity also removes it from the queue.
        homeController = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        return homeController.get()
    }
}
