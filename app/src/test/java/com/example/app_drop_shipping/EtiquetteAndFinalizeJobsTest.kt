/*
 * Drives HomeActivity under Robolectric through scanning etiquettes, loading a client's order,
 * closing and reopening boxes and finalizing, and checks the repositories and DAOs behind those
 * screens. The current etiquette lives in GlobalUtils.etiquette, which outlives a single test, so
 * it is cleared before each one. UI helpers find the visible screen through the nav host and wait
 * on conditions, because loading, navigation and dialogs finish asynchronously. Tests that
 * simulate failures swap the app.api.url and app.api.token system properties and set them back
 * afterwards. Database checks read rows straight through SQL on the IO dispatcher.
 */
package com.example.app_drop_shipping

import android.app.AlertDialog
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.example.app_drop_shipping.data.local.AppDatabase
import com.example.app_drop_shipping.data.local.dao.EtiquetteDao
import com.example.app_drop_shipping.data.local.dao.ItemEtiquetteDao
import com.example.app_drop_shipping.data.local.dao.ItemOrderDao
import com.example.app_drop_shipping.data.local.dao.OrderEstimateDao
import com.example.app_drop_shipping.domain.model.Etiquette
import com.example.app_drop_shipping.domain.model.ItemEtiquette
import com.example.app_drop_shipping.domain.model.ItemOrder
import com.example.app_drop_shipping.domain.model.OrderEstimate
import com.example.app_drop_shipping.domain.repository.EtiquetteRepository
import com.example.app_drop_shipping.domain.repository.FinalizeRepository
import com.example.app_drop_shipping.domain.repository.ItemEtiquetteRepository
import com.example.app_drop_shipping.framework.presentation.BindingAdapter
import com.example.app_drop_shipping.framework.presentation.State
import com.example.app_drop_shipping.framework.presentation.collect_product.StateCollectProduct
import com.example.app_drop_shipping.ui.HomeActivity
import com.example.app_drop_shipping.utils.GlobalUtils
import com.example.app_drop_shipping.utils.getFormatDate
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog

/**
 * Native graphics mode lets the screenshot calls capture the real rendered views.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EtiquetteAndFinalizeJobsTest : AppTestBase() {

    @Before
    fun resetEtiquette() {
        // Without this reset, an etiquette scanned in an earlier test would replace the "Nenhuma
        // Etiqueta Bipada" state.
        GlobalUtils.etiquette.value = null
    }

    private inline fun <reified T : Any> koin(): T = GlobalContext.get().get()

    /** Room refuses queries on the main thread. */
    private fun <T> io(block: suspend () -> T): T = runBlocking(Dispatchers.IO) { block() }

    private fun column(sql: String): List<String> = io {
        // Returns the first column of every row as a string, moving the cursor once for each of
        // the c.count entries.
        koin<AppDatabase>().query(sql, null).use { c -> List(c.count) { c.moveToNext(); c.getString(0) } }
    }

    private fun HomeActivity.go(destination: Int) {
        // Selecting the bottom-navigation item is what navigates, just as a tap would.
        findViewById<BottomNavigationView>(R.id.navigation_bottom).selectedItemId = destination
    }

    private fun HomeActivity.screen(): Fragment =
        supportFragmentManager.findFragmentById(R.id.fragment_home)!!.childFragmentManager.primaryNavigationFragment!!

    private fun typeEnter(edit: EditText, text: String) {
        edit.setText(text)
        // Only the ENTER key-down is sent, which is enough to trigger the field's submit handling.
        edit.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
    }

    /** Waits for the screen's BasicDialog showing [message] and presses its position button. */
    private fun pressDialog(screen: Fragment, message: String) {
        // Looked up again on every call, because the dialog fragment is added and removed over
        // time.
        val dialog = { screen.childFragmentManager.findFragmentByTag("Dialog") as DialogFragment? }
        waitFor { dialog()?.view?.findViewById<TextView>(R.id.messageText)?.text?.toString() == message }
        // The dialog is captured once, so the wait below can watch this exact instance.
        val shown = dialog()!!
        shown.requireView().findViewById<View>(R.id.position_button).performClick()
        // Waiting for removal keeps the next pressDialog from matching the dialog that is still
        // closing.
        waitFor { !shown.isAdded }
    }

    /** Opens the collect screen, which loads the client's order from the server. */
    private fun loadOrder(home: HomeActivity) {
        home.go(R.id.collectProductFragment)
        // The product name shows only after the server's order has been stored and listed.
        waitFor { texts(home.window.decorView).contains("ARROZ TIPO 1 5KG") }
    }

    private fun etiquetteRow(home: HomeActivity, code: String): View {
        // The list is fetched lazily because the etiquette screen may not have been created when
        // this is called.
        val list = { home.findViewById<RecyclerView?>(R.id.recycler_cod_separation) }
        waitFor { list() != null && (0 until list()!!.childCount).any { texts(list()!!.getChildAt(it)).contains("Etiqueta: $code") } }
        // Only rows currently attached to the RecyclerView are searched, so the wanted etiquette
        // must be on screen.
        return (0 until list()!!.childCount).map { list()!!.getChildAt(it) }.first { texts(it).contains("Etiqueta: $code") }
    }

    /**
     * Icons are compared by constant state, since each drawable lookup returns a new Drawable
     * object.
     */
    private fun icon(view: View) = view.findViewById<ImageView>(R.id.image_status).drawable.constantState

    private fun drawable(id: Int) = App.context.getDrawable(id)!!.constantState

    @Test
    fun etiquetteTypedRecordsScannedProductsAndClosedOneReopens() {
        val home = openHome()
        val root = home.window.decorView
        waitFor { texts(root).contains("Nenhuma Etiqueta Bipada") }
        typeEnter(home.findViewById(R.id.edit_cod_separation), "CX01")
        waitFor { texts(root).contains("Etiqueta Atual: CX01") }
        assertEquals("CX01", GlobalUtils.etiquette.value)

        loadOrder(home)
        typeEnter(home.findViewById(R.id.edit_collect_product), "7891000100011")
        // Scanning one product's EAN counts it as 1 of the order's 6 products.
        waitFor { texts(root).contains("SEPARADO 1 DE 6") }
        // The scan is recorded under the current box CX01 as an open item, with quantity 1.
        assertEquals(listOf("CX01|1001|1|EM ABERTO"),
            column("SELECT etiquetteCode||'|'||productId||'|'||packageQuantity||'|'||status FROM ItemEtiquette"))
        // Close the box from the collect screen; a cancelled etiquette is stored beside it.
        home.findViewById<View>(R.id.close_tag_button).performClick()
        pressDialog(home.screen(), "Deseja Realmente Fechar a Caixar e Bipa outra Etiqueta?")
        pressDialog(home.screen(), "GRAVADO")
        // A cancelled etiquette is inserted directly so the list shows a third state with its own
        // icon.
        io { koin<EtiquetteDao>().insert(Etiquette("CX00", "100001", "01", "000101", "01", "Bom Preço", "20240311", "CANCELADO")) }

        home.go(R.id.beepCodSeparationFragment)
        assertEquals(listOf("Etiqueta: CX01", "100001"), texts(etiquetteRow(home, "CX01")))
        assertEquals(drawable(R.drawable.ic_done_all), icon(etiquetteRow(home, "CX01")))
        assertEquals(drawable(R.drawable.ic_baseline_close), icon(etiquetteRow(home, "CX00")))
        typeEnter(home.findViewById(R.id.edit_cod_separation), "CX02")
        // Scanning a new code while CX01 is closed makes CX02 the current etiquette.
        waitFor { GlobalUtils.etiquette.value == "CX02" }

        etiquetteRow(home, "CX01").performClick()
        pressDialog(home.screen(), "Deseja reabrir a Etiqueta CX01?")
        // Reopening makes CX01 current again, and its icon switches from done to start.
        waitFor { texts(root).contains("Etiqueta Atual: CX01") && icon(etiquetteRow(home, "CX01")) == drawable(R.drawable.ic_baseline_start) }
        screenshot(root, "etiquettes")
        // Reopening also sets CX01's items back to open, not just its header.
        assertEquals(listOf("EM ABERTO"), column("SELECT status FROM ItemEtiquette WHERE etiquetteCode = 'CX01'"))
    }

    @Test
    fun finalizeScreenShowsTheLocalOrder() {
        val home = openHome()
        loadOrder(home)
        // The order as other screens leave it: one item cancelled, one without distributor stock, one marked for it.
        io {
            val dao = koin<ItemOrderDao>()
            // X marks a cancelled item, N an item without distributor stock, and M an item marked
            // for it; the cards below count these.
            val status = mapOf("1002" to "X", "1003" to "N", "1005" to "M")
            dao.getFilterItemOrder("TODOS").filter { it.productId in status }
                .forEach { dao.update(it.copy(status = status.getValue(it.productId))) }
        }
        home.go(R.id.finalizeSeparationFragment)
        // Every text of the finalize screen in display order, including the order date 20240311
        // shown as 11/03/2024.
        val expected = listOf("Finalizar Separação", "Pedido:", "100001", "Bom Preço", "Cód. Cliente: 000101",
            "Data do Pedido: 11/03/2024", "2 produtos pendentes", "1 produto pendente no distribuidor",
            "Produtos Distintos", "1", "Quantidade de Itens", "7", "Sem Estoque no Distribuidor", "1",
            "Item Cancelado", "1", "Total do Pedido", "R$ 33.53", "Finalizar Separação")
        val shown = { texts(home.findViewById(R.id.fragment_home)) }
        // A timed-out wait is swallowed so the screenshot is still saved, and assertEquals then
        // reports the actual difference.
        runCatching { waitFor { shown() == expected } }
        screenshot(home.window.decorView, "finalize")
        assertEquals(expected, shown())
    }

    @Test
    fun finalizeSendsTheOrderAndFinishesOnOk() {
        val home = openHome()
        loadOrder(home)
        home.go(R.id.finalizeSeparationFragment)
        waitFor { home.findViewById<View?>(R.id.btnFinalizarCaixa) != null }
        val screen = home.screen()
        // The working URL is saved so it can be restored after the unreachable one.
        val url = System.getProperty("app.api.url")

        // No connection: its message shows and the screen stays.
        System.setProperty("app.api.url", "http://127.0.0.1:1/")
        home.findViewById<View>(R.id.btnFinalizarCaixa).performClick()
        pressDialog(screen, "Deseja Finalizar o Orçamento?")
        waitFor { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        val alert = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Verifique sua Conexão com a Internet!", shadowOf(alert).message.toString())
        alert.getButton(AlertDialog.BUTTON_NEUTRAL).performClick()
        // After a failed send, the activity stays open.
        assertFalse(home.isFinishing)

        System.setProperty("app.api.url", url)
        home.findViewById<View>(R.id.btnFinalizarCaixa).performClick()
        pressDialog(screen, "Deseja Finalizar o Orçamento?")
        pressDialog(screen, "Orçamento 100001 Gerado!")
        // A generated estimate ends the activity.
        assertTrue(home.isFinishing)
    }

    @Test
    fun finalizeRepositoryBranches() {
        val repository = koin<FinalizeRepository>()
        // With no estimate stored, the first call still reports the connection message.
        assertEquals(State.Error("Verifique sua Conexão com a Internet!"), io { repository.finalizeOrderService() })

        io { koin<OrderEstimateDao>().insert(OrderEstimate("100001", "01", "000101", "01", "Bom Preço", "20240311")) }
        val token = System.getProperty("app.api.token")
        System.setProperty("app.api.token", "wrong")
        // A rejected token gives the send error instead of success.
        assertEquals(State.Error("Erro, Pedido não Enviado!"), io { repository.finalizeOrderService() })
        System.setProperty("app.api.token", token)
        assertEquals(State.Success("Orçamento 100001 Gerado!"), io { repository.finalizeOrderService() })
        // After the successful send, no open estimate remains, so a repeat call reports that.
        assertEquals(State.Error("Não há Orçamento em Aberto!"), io { repository.finalizeOrderService() })
    }

    @Test
    fun finalizeBindingRulesAndDateFormat() {
        val text = TextView(App.context)
        BindingAdapter.getProductPendent(text, 1)
        // One pending product uses the singular text; three use the plural, and zero hides the
        // view.
        assertEquals("1 produto pendente" to View.VISIBLE, text.text.toString() to text.visibility)
        BindingAdapter.getProductPendent(text, 3)
        assertEquals("3 produtos pendentes" to View.VISIBLE, text.text.toString() to text.visibility)
        BindingAdapter.getProductPendent(text, 0)
        assertEquals(View.GONE, text.visibility)
        BindingAdapter.getDistributorPendent(text, 2)
        assertEquals("2 produtos pendentes no distribuidor" to View.VISIBLE, text.text.toString() to text.visibility)

        val card = CardView(App.context)
        // A zero count hides the card, and a positive count shows it.
        BindingAdapter.getVisibleCard(card, 0)
        assertEquals(View.GONE, card.visibility)
        BindingAdapter.getVisibleCard(card, 2)
        assertEquals(View.VISIBLE, card.visibility)

        assertEquals(listOf("Item Cancelado", "Item Cancelado", "Itens Cancelados"),
            listOf(0, 1, 2).map { BindingAdapter.getItemCancel(text, it); text.text.toString() })
        // getFormatDate turns yyyyMMdd into dd/MM/yyyy.
        assertEquals("31/12/2023", "20231231".getFormatDate())
    }

    @Test
    fun etiquetteDaoRulesCloseAndReopenEtiquettesWithTheirItems() {
        val etiquettes = koin<EtiquetteDao>()
        val items = koin<ItemEtiquetteDao>()
        fun etiquette(tag: String, order: String, status: String) =
            Etiquette(tag, order, "01", "000101", "01", "Bom Preço", "20240311", status)
        io {
            etiquettes.insert(etiquette("CX1", "A", "EM ABERTO"))
            etiquettes.insert(etiquette("CX2", "A", "EM ABERTO"))
            etiquettes.insert(etiquette("CX3", "A", "CANCELADO"))
            etiquettes.insert(etiquette("CX4", "B", "EM ABERTO"))
            items.insert(ItemEtiquette("CX1", "A", "1", "000101", 2, "EM ABERTO"))
            items.insert(ItemEtiquette("CX2", "A", "2", "000101", 1, "EM ABERTO"))
            items.insert(ItemEtiquette("CX3", "A", "3", "000101", 1, "CANCELADO"))
            items.insert(ItemEtiquette("CX4", "B", "1", "000101", 1, "EM ABERTO"))
        }
        val statuses = "SELECT etiquetteCode||':'||status FROM ItemEtiquette ORDER BY etiquetteCode"
        val headers = "SELECT tagId||':'||status FROM Etiquette ORDER BY tagId"

        // Each DAO reports 2 rows changed: the open CX1 and CX2 of order A; cancelled CX3 and CX4
        // of order B are left alone.
        assertEquals(2 to 2, io { etiquettes.updateCloserEtiquette("A") to items.updateCloserEtiquette("A") })
        val closed = listOf("CX1:CONCLUIDO", "CX2:CONCLUIDO", "CX3:CANCELADO", "CX4:EM ABERTO")
        assertEquals(closed, column(headers))
        assertEquals(closed, column(statuses))

        var reopened: Etiquette? = null
        // The callback receives the etiquette with status EM ABERTO, and only CX1's header and
        // items are reopened.
        io { koin<ItemEtiquetteRepository>().reopenUpdateEtiquette(etiquette("CX1", "A", "CONCLUIDO")) { reopened = it } }
        assertEquals(etiquette("CX1", "A", "EM ABERTO"), reopened)
        val afterReopen = listOf("CX1:EM ABERTO", "CX2:CONCLUIDO", "CX3:CANCELADO", "CX4:EM ABERTO")
        assertEquals(afterReopen, column(headers))
        assertEquals(afterReopen, column(statuses))

        // Closing through the repository needs an open etiquette of the item's order.
        val repository = koin<EtiquetteRepository>()
        // Closing needs an open etiquette of the item's order; the reopened CX1 is the only one
        // for A.
        assertEquals("GRAVADO", (io { repository.closerEtiquette(anItem("A")) } as StateCollectProduct.Success).info)
        // With CX1 closed again, nothing open remains for order A, so the close fails.
        assertEquals(StateCollectProduct.Error("Etiqueta não Gravada!"), io { repository.closerEtiquette(anItem("A")) })
    }

    private fun anItem(order: String) = ItemOrder(
        "1", order, "000101", "01", "A", "01", "01", "01", "ARROZ", "7891000100011", "100011", "UN",
        24.9, 1, 6, "S", "SEPARACAO", "", "", false
    )
}
