/*
 * Exercises login and client selection: MainActivity's login screen, automatic fill-in from a
 * stored Login, error messages, the client list, opening HomeActivity, and the exit prompt on
 * back. It also covers the converters and LoginRepository's response rules, using an in-process
 * HttpServer whose body each case sets. The API URL and token are read from system properties, so
 * tests switch them to force failures and then restore them. Database state is read with raw SQL
 * on a worker thread joined before returning.
 */
package com.example.app_drop_shipping

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.example.app_drop_shipping.data.local.AppDatabase
import com.example.app_drop_shipping.data.local.dao.ClientDao
import com.example.app_drop_shipping.data.local.dao.LoginDao
import com.example.app_drop_shipping.data.remote.response.ResponseClient
import com.example.app_drop_shipping.domain.model.Client
import com.example.app_drop_shipping.domain.model.Login
import com.example.app_drop_shipping.domain.repository.LoginRepository
import com.example.app_drop_shipping.framework.presentation.login.LoginFragment
import com.example.app_drop_shipping.framework.presentation.login.StateLogin
import com.example.app_drop_shipping.ui.HomeActivity
import com.example.app_drop_shipping.ui.MainActivity
import com.example.app_drop_shipping.utils.Convert
import com.example.app_drop_shipping.utils.formatCnpj
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.sun.net.httpserver.HttpServer
import com.symbol.emdk.personalshopper.PersonalShopper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import java.net.InetSocketAddress
import java.net.ServerSocket
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LoginJobsTest : AppTestBase() {

    private inline fun <reified T : Any> koin(): T = GlobalContext.get().get()

    /** Rows of [sql] read through the app's Room database off the main thread. */
    private fun rows(sql: String): List<String> {
        // Filled on the worker thread; join makes every write visible before the list is returned.
        val out = mutableListOf<String>()
        thread {
            koin<AppDatabase>().query(sql, null).use { c ->
                while (c.moveToNext()) out.add((0 until c.columnCount).joinToString("|") { c.getString(it) })
            }
        }.join()
        return out
    }

    private fun current(main: FragmentActivity): Fragment =
        (main.supportFragmentManager.findFragmentById(R.id.fragment_main) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    private fun alertText(): String? =
        ShadowAlertDialog.getLatestAlertDialog()?.let { shadowOf(it).message?.toString() }

    private fun clientList(main: FragmentActivity): RecyclerView {
        // Position 1 having a holder means at least two clients are bound, so the list has
        // finished loading.
        waitFor { main.findViewById<RecyclerView?>(R.id.recyclerSelectClient)?.findViewHolderForAdapterPosition(1) != null }
        return main.findViewById(R.id.recyclerSelectClient)
    }

    @Test
    fun startFillsInStoredAutoLogin() {
        // A stored Login with autoLogin true must prefill code, password and checkbox when the
        // activity starts.
        thread { koin<LoginDao>().insert(Login("2001", "9876", true)) }.join()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val code = main.findViewById<EditText>(R.id.login_edit)
        waitFor { code.text.toString() == "2001" }
        assertEquals("9876", main.findViewById<EditText>(R.id.password_edit).text.toString())
        assertTrue(main.findViewById<CheckBox>(R.id.login_checkbox).isChecked)
    }

    @Test
    fun loginStoresLoginReplacesClientsUnlocksCradleAndShowsClients() {
        // A client stored before login checks that a successful login replaces the client table.
        thread { koin<ClientDao>().insert(Client("999999", "Velho", "Velho", "1", "01", "0", true)) }.join()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val loginFragment = current(main) as LoginFragment
        main.findViewById<CheckBox>(R.id.login_checkbox).isChecked = true
        login(main, "1001", "1234")
        val list = clientList(main)
        screenshot(main.window.decorView, "select_client")
        assertEquals(listOf("Bom Preço", "Mercado Bom Preço Ltda", "12.345.678/0001-90", "Código: 00010101"),
            texts(list.getChildAt(0)))
        assertEquals(2, list.adapter!!.itemCount)
        // The checked box is persisted as autoLogin 1 together with the credentials.
        assertEquals(listOf("1001|1234|1"), rows("SELECT cod_login, password, autoLogin FROM Login"))
        // Only the server's two clients remain, and the old 999999 is gone.
        assertEquals(listOf("000101", "000102"), rows("SELECT clientId FROM Client ORDER BY clientId"))
        // Reflection reads the private personalShopper field so the cradle unlock time can be
        // checked.
        val shopper = LoginFragment::class.java.getDeclaredField("personalShopper")
            .apply { isAccessible = true }.get(loginFragment) as PersonalShopper
        assertEquals(15, shopper.cradle.lastUnlockSeconds)
    }

    @Test
    fun loginErrorsShowMessages() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        login(main, "1001", " ")
        assertEquals("Login e Senha Invalidos!", alertText())
        Thread.sleep(500)
        waitFor { true }
        // After waiting, the alert still shows the local validation text, so a blank password
        // never reaches the server.
        assertEquals("no request is sent", "Login e Senha Invalidos!", alertText())
        login(main, "1001", "0000")
        waitFor { alertText() == "Login ou Senha Incorretos!" }
        val stubUrl = System.getProperty("app.api.url")
        // Binding port 0 picks a free port and closes it at once, so nothing listens there and the
        // login fails to connect.
        System.setProperty("app.api.url", "http://127.0.0.1:${ServerSocket(0).use { it.localPort }}/")
        login(main, "1001", "1234")
        waitFor { alertText() == "Falha no Login, Verifique sua Conexão!" }
        System.setProperty("app.api.url", stubUrl)
        // None of the failed logins stored a Login row.
        assertTrue(rows("SELECT * FROM Login").isEmpty())
    }

    @Test
    fun choosingClientMarksItAndOpensHome() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        login(main, "1001", "1234")
        clientList(main).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        waitFor { shadowOf(main).peekNextStartedActivity() != null }
        val cards = clientList(main)
        // The chosen card turns green_light while the other stays white.
        waitFor { (cards.getChildAt(1).background as? ColorDrawable)?.color == main.getColor(R.color.green_light) }
        assertEquals(main.getColor(R.color.white), (cards.getChildAt(0).background as ColorDrawable).color)
        // Choosing a client persists isSelected 1 for it and 0 for the rest.
        assertEquals(listOf("000101|0", "000102|1"), rows("SELECT clientId, isSelected FROM Client ORDER BY clientId"))
        // HomeActivity is built from the intent MainActivity started, which shows its four
        // bottom-navigation entries.
        val home = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        assertEquals(4, home.findViewById<BottomNavigationView>(R.id.navigation_bottom).menu.size())
    }

    @Test
    fun backOnTopScreenAsksBeforeLeaving() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        fun backAndAnswer(button: Int) {
            // Each back press must open the "Dialog" fragment; the negative button keeps the
            // activity, the positive one finishes it.
            main.onBackPressed()
            waitFor { current(main).childFragmentManager.findFragmentByTag("Dialog")?.view != null }
            val dialog = current(main).childFragmentManager.findFragmentByTag("Dialog")!!.requireView()
            assertTrue(texts(dialog).contains("Deseja mesmo Sair?"))
            dialog.findViewById<View>(button).performClick()
            waitFor { current(main).childFragmentManager.findFragmentByTag("Dialog") == null }
        }
        backAndAnswer(R.id.negation_button)
        assertFalse(main.isFinishing)
        login(main, "1001", "1234")
        clientList(main)
        // The prompt appears on the client list too, not only on the login screen.
        backAndAnswer(R.id.negation_button)
        assertFalse(main.isFinishing)
        backAndAnswer(R.id.position_button)
        assertTrue(main.isFinishing)
    }

    @Test
    fun convertTiesClientsToLoginCodeAndCnpjIsFormatted() {
        // Each converted client gets "01", the login code passed in and isSelected false.
        val clients = Convert.convertAll(listOf(ResponseClient("7", "N", "F", "12345678000190"), ResponseClient("8", "M", "G", "1")), "1001")
        assertEquals(listOf(Client("7", "N", "F", "12345678000190", "01", "1001", false),
            Client("8", "M", "G", "1", "01", "1001", false)), clients)
        assertEquals("12.345.678/0001-90", "12345678000190".formatCnpj())
        // Only 14 digits are formatted as a CNPJ; 11 and 13 digits come back unchanged.
        assertEquals("12345678901", "12345678901".formatCnpj())
        assertEquals("1234567800019", "1234567800019".formatCnpj())
    }

    @Test
    fun repositoryRefusesUnlessStatusAndAuthorizationAnd2xx() {
        var body = ""
        val fake = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // Replies 200 with whatever body is set at the moment of the request, so each case below
        // only changes body.
        fake.createContext("/") { ex ->
            val bytes = body.toByteArray()
            ex.sendResponseHeaders(200, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        fake.start()
        val stubUrl = System.getProperty("app.api.url")
        val repo = koin<LoginRepository>()
        val login = Login("1001", "1234", false)
        try {
            System.setProperty("app.api.url", "http://127.0.0.1:${fake.address.port}/")
            body = """{"status":true,"authorization":false,"info":"Sem permissão","clients":[]}"""
            // A 2xx reply is refused when authorization or status is false, and the server's info
            // becomes the error message.
            assertEquals(StateLogin.Error("Sem permissão"), runBlocking { repo.authorizationLogin(login) })
            body = """{"status":false,"authorization":true,"info":"Inativo","clients":[]}"""
            assertEquals(StateLogin.Error("Inativo"), runBlocking { repo.authorizationLogin(login) })
        } finally {
            // finally stops the fake server and restores the URL, even if an assertion failed.
            fake.stop(0)
            System.setProperty("app.api.url", stubUrl)
        }
        val token = System.getProperty("app.api.token")
        System.setProperty("app.api.token", "wrong-token")
        // A wrong token against the normal API yields the access-denied message.
        assertEquals(StateLogin.Error("Erro, Você não tem Acesso!"), runBlocking { repo.authorizationLogin(login) })
        System.setProperty("app.api.token", token)
        // None of the refused logins stored a Login row.
        assertTrue(rows("SELECT * FROM Login").isEmpty())
    }
}
