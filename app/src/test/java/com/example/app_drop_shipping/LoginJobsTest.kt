package com.example.app_drop_shipping

import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.example.app_drop_shipping.ui.HomeActivity
import com.example.app_drop_shipping.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LoginJobsTest : AppTestBase() {

    @Test
    fun loginThenChooseClientOpensHome() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        login(activity, "1001", "1234")
        val root = activity.window.decorView
        waitFor { texts(root).any { it.contains("Bom Preço") } }
        screenshot(root, "select_client")
        println("SCREEN TEXTS: " + texts(root))
        val list = activity.findViewById<RecyclerView>(R.id.recyclerSelectClient)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun homeOpensOnEtiquetteScreen() {
        val home = openHome()
        val root = home.window.decorView
        waitFor { texts(root).isNotEmpty() }
        screenshot(root, "home")
        println("SCREEN TEXTS: " + texts(root))
    }
}
