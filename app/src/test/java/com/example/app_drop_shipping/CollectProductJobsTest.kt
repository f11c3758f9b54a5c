/*
 * Drives the collect-product screen end to end in Robolectric. Each test logs in through openHome,
 * beeps a box on the etiquette screen and opens the collect screen. It then scans, skips, marks or
 * closes, checking the visible texts, dialogs, sounds and stored rows. Helpers wait on the view
 * model's state or on a dialog tagged "Dialog", since every job ends in one of them. Setting
 * app.api.token to an unknown value makes the server refuse a call, which exercises the failure
 * paths.
 */
package com.example.app_drop_shipping

import android.graphics.drawable.ColorDrawable
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import com.example.app_drop_shipping.data.local.AppDatabase
import com.example.app_drop_shipping.data.local.dao.EtiquetteDao
import com.example.app_drop_shipping.data.local.dao.ItemOrderDao
import com.example.app_drop_shipping.domain.model.ItemOrder
import com.example.app_drop_shipping.domain.repository.OrderRepository
import com.example.app_drop_shipping.framework.presentation.collect_product.CollectProductFragment
import com.example.app_drop_shipping.framework.presentation.collect_product.CollectProductFragmentArgs
import com.example.app_drop_shipping.ui.HomeActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaPlayer
import kotlin.concurrent.thread

/** The collect-product screen's jobs, from the app's start against the stub server (client 000101 unless told). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CollectProductJobsTest : AppTestBase() {

    /**
     * Fetches a dependency from the Koin graph that App started, so the test uses the same DAOs
     * and repository as the screen.
     */
    private inline fun <reified T : Any> koin(): T = GlobalContext.get().get()

    /** Room refuses the main thread: runs [block] on another one. */
    private fun <T> io(block: () -> T): T {
        var result: Result<T>? = null
        // runCatching keeps an exception from the worker thread, and getOrThrow rethrows it so the
        // test fails on its own thread; join makes the call synchronous.
        thread { result = runCatching(block) }.join()
        return result!!.getOrThrow()
    }

    private fun navHost(home: HomeActivity) =
        home.supportFragmentManager.findFragmentById(R.id.fragment_home) as NavHostFragment

    private fun screen(home: HomeActivity) =
        navHost(home).childFragmentManager.primaryNavigationFragment as CollectProductFragment

    private fun text(home: HomeActivity, id: Int) = home.findViewById<TextView>(id).text.toString()

    /**
     * Returns null until a dialog tagged "Dialog" is added and its view exists, which the waits
     * below use to detect a new message.
     */
    private fun dialogText(home: HomeActivity) = (screen(home).childFragmentManager.findFragmentByTag("Dialog")
            as? DialogFragment)?.view?.findViewById<TextView>(R.id.messageText)?.text?.toString()

    /** Beeps [etiquette] on the etiquette screen, then opens "Coletar" and waits for its first result. */
    private fun openCollect(home: HomeActivity, etiquette: String = "CX01") {
        home.findViewById<View>(R.id.beepCodSeparationFragment).performClick()
        waitFor { home.findViewById<EditText?>(R.id.edit_cod_separation) != null }
        val tag = home.findViewById<EditText>(R.id.edit_cod_separation)
        // ENTER on the code field records the tag, so the current etiquette is set before
        // collecting starts.
        tag.setText(etiquette)
        tag.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        home.findViewById<View>(R.id.collectProductFragment).performClick()
        waitFor { navHost(home).childFragmentManager.primaryNavigationFragment is CollectProductFragment }
        // Loading ends with either a state or a first item, so the wait accepts whichever comes
        // first.
        waitFor { screen(home).viewModel.state.value != null || screen(home).viewModel.firstItemOrder.value != null }
    }

    /** Runs [action] and waits for the state it produces. */
    private fun act(home: HomeActivity, action: () -> Unit) {
        val before = screen(home).viewModel.state.value
        action()
        // Identity comparison detects a new state object even when it equals the previous one.
        waitFor { screen(home).viewModel.state.value !== before }
    }

    /** Presses the newest dialog's positive (or single OK) button. */
    private fun press(home: HomeActivity) {
        val dialog = screen(home).childFragmentManager.findFragmentByTag("Dialog") as DialogFragment
        dialog.requireView().findViewById<View>(R.id.position_button).performClick()
        // Waiting until the dialog is removed keeps the next lookup by tag from finding the old
        // one.
        waitFor { !dialog.isAdded }
    }

    /** Clicks a screen button and confirms its dialog. */
    private fun confirm(home: HomeActivity, button: Int) {
        home.findViewById<View>(button).performClick()
        waitFor { dialogText(home) != null }
        // Clicking the button only opens the dialog; pressing its button starts the job, so act
        // wraps the press.
        act(home) { press(home) }
    }

    /** Types [code] into the scan field key by key, as the scanner does, then ENTER. */
    private fun scan(home: HomeActivity, code: String, enter: Boolean = true) {
        val edit = home.findViewById<EditText>(R.id.edit_collect_product)
        // Each digit maps to its key code by offset from KEYCODE_0, so codes must be digits only;
        // each key is sent as a down and an up, as a scanner does.
        val keys = code.map { KeyEvent.KEYCODE_0 + (it - '0') } + if (enter) listOf(KeyEvent.KEYCODE_ENTER) else emptyList()
        keys.forEach { edit.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, it)); edit.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, it)) }
    }

    private fun item(productId: String): ItemOrder =
        io { koin<ItemOrderDao>().getFilterItemOrder("TODOS") }.first { it.productId == productId }

    private fun itemEtiquettes(): List<String> = io {
        // Reads every box row straight from the database as "code product quantity status", for
        // example "CX01 1001 1 EM ABERTO".
        koin<AppDatabase>().query("SELECT etiquetteCode, productId, packageQuantity, status FROM ItemEtiquette", null)
            .use { c -> generateSequence { if (c.moveToNext()) "${c.getString(0)} ${c.getString(1)} ${c.getInt(2)} ${c.getString(3)}" else null }.toList() }
    }

    @Test
    fun loadShowsFirstItemToPickOfSelectedClient() {
        val home = openHome()
        // An extra item is stored before loading; the check below shows that loading left only the
        // server's five items.
        io { koin<ItemOrderDao>().insert(ItemOrder("9999", "OLD", "000101", "01", "Z", "09", "09", "09", "VELHO", "1",
            "1", "UN", 1.0, 1, 1, "P", "PENDENTE", "", "", false)) }
        openCollect(home)
        waitFor { home.findViewById<View>(R.id.progressbar).visibility == View.GONE }
        val root = home.window.decorView
        screenshot(root, "collect_load")
        println("SCREEN TEXTS: " + texts(root))
        assertEquals(listOf("1001", "1002", "1003", "1004", "1005"),
            io { koin<ItemOrderDao>().getFilterItemOrder("TODOS") }.map { it.productId })
        val shown = texts(root)
        // The first item shows 6 units to pick, none separated, and its EAN by the last four
        // digits.
        assertTrue(shown.containsAll(listOf("ARROZ TIPO 1 5KG", "PEGAR 6 UN", "Rua", "A", "SEPARADO 0 DE 6", "R$ 24.9", "EAN: …0011")))
        assertEquals(View.GONE, home.findViewById<View>(R.id.text_not_address).visibility)
        val image = home.findViewById<ImageView>(R.id.image_product).drawable
        assertNotEquals(R.drawable.ic_not_image, shadowOf(image).createdFromResId)

        // A swiped item with no address (00/00) whose image fails to load, opened as the order screen does.
        val oil = item("1003").copy(image = "http://127.0.0.1:1/none.png")
        // Passing the item as CollectProductFragmentArgs opens the screen on that item, which the
        // next wait confirms.
        navHost(home).navController.navigate(R.id.collectProductFragment, CollectProductFragmentArgs(oil).toBundle())
        waitFor { screen(home).viewModel.itemOrder?.productId == "1003" }
        waitFor { home.findViewById<View>(R.id.progressbar).visibility == View.GONE }
        screenshot(root, "collect_no_address")
        assertTrue(texts(root).containsAll(listOf("OLEO DE SOJA 900ML", "Produto sem Endereço", "PEGAR 2 CX")))
        assertEquals(View.GONE, home.findViewById<View>(R.id.container_address).visibility)
        val failed = home.findViewById<ImageView>(R.id.image_product).drawable
        assertEquals(R.drawable.ic_not_image, shadowOf(failed).createdFromResId)
    }

    @Test
    fun scanConfirmsOneUnitUnderEtiquette() {
        val home = openHome()
        openCollect(home)
        val sounds = mutableListOf<ShadowMediaPlayer>()
        // Every MediaPlayer created is recorded, so the sounds can be checked by raw resource.
        ShadowMediaPlayer.setCreateListener { _, shadow -> sounds += shadow }
        // A key without ENTER only adds to barCod and plays the scan beep; no lookup follows.
        scan(home, "7", enter = false)
        assertEquals("7", screen(home).viewModel.barCod.value)
        assertEquals(listOf(R.raw.scanner_beep), sounds.map { it.sourceResId })
        // A full code that is not the current item's EAN is refused with the error sound and a
        // dialog.
        scan(home, "891000100028")
        waitFor { dialogText(home) != null }
        assertEquals("Codigo de Barra Incorreto!", dialogText(home))
        assertEquals(listOf(R.raw.scanner_beep, R.raw.bipe_error), sounds.map { it.sourceResId })
        press(home)

        // A scan the server refuses changes nothing, so the next one counts from the same number.
        val token = System.getProperty("app.api.token")
        System.setProperty("app.api.token", "expired")
        act(home) { scan(home, "7891000100011") }
        System.setProperty("app.api.token", token)
        assertEquals("ERRO, PRODUTO NÃO SALVO!", text(home, R.id.description_product))
        waitFor { dialogText(home) != null }
        press(home)
        act(home) { scan(home, "7891000100011") }
        val root = home.window.decorView
        assertTrue(texts(root).containsAll(listOf("ARROZ TIPO 1 5KG", "PEGAR 5 UN", "SEPARADO 1 DE 6")))
        // One scan stores one unit under the open CX01 box and lowers the local lack from 6 to 5.
        assertEquals(listOf("CX01 1001 1 EM ABERTO"), itemEtiquettes())
        assertEquals(listOf("CX01 100001 EM ABERTO"), io { koin<EtiquetteDao>().getAll() }.map { "${it.tagId} ${it.orderId} ${it.status}" })
        assertEquals(5, item("1001").quantityLack)
        // the server took one unit: its list now lacks 5
        io { runBlocking { koin<OrderRepository>().syncServiceOrder(false) } }
        assertEquals(5 to "S", item("1001").let { it.quantityLack to it.status })

        // Five more scans complete the 6 units of 1001, so the screen moves on to the next item
        // with none of its 10 separated.
        repeat(5) { act(home) { scan(home, "7891000100011") } }
        assertTrue(texts(root).containsAll(listOf("FEIJAO CARIOCA 1KG", "PEGAR 10 UN", "SEPARADO 0 DE 10")))
        // All six units stay in one row whose quantity grows, not in six rows.
        assertEquals(listOf("CX01 1001 6 EM ABERTO"), itemEtiquettes())
        assertEquals(0 to "C", item("1001").let { it.quantityLack to it.status })
    }

    @Test
    fun skipShowsNextItemAndBringsBackTheLastOne() {
        val home = openHome()
        openCollect(home)
        // A skip sets jump on the skipped item and shows the next one.
        confirm(home, R.id.jump_product)
        assertEquals("FEIJAO CARIOCA 1KG", text(home, R.id.description_product))
        assertTrue(item("1001").jump)
        // Three more skips reach the fifth item; with all the others skipped, a further skip is
        // refused and that item stays.
        repeat(3) { confirm(home, R.id.jump_product) }
        assertEquals("CAFE TORRADO 500G", text(home, R.id.description_product))
        confirm(home, R.id.jump_product)
        waitFor { dialogText(home) != null }
        assertEquals("Falta apenas esse Produto para ser Bipado!", dialogText(home))
        assertEquals("CAFE TORRADO 500G", text(home, R.id.description_product))
        assertEquals(false, item("1005").jump)
    }

    @Test
    fun askDistributorMarksItem() {
        val home = openHome()
        openCollect(home)
        // A mark the server refuses leaves the shown item unmarked, so the next scan saves it unmarked.
        val token = System.getProperty("app.api.token")
        val status = item("1001").status
        System.setProperty("app.api.token", "expired")
        // The refused mark still produces a state, so confirm returns and its error dialog is then
        // awaited.
        confirm(home, R.id.request_for_distributed_button)
        System.setProperty("app.api.token", token)
        waitFor { dialogText(home) != null }
        assertEquals("Erro, Item Não Gravado!", dialogText(home))
        press(home)
        act(home) { scan(home, "7891000100011") }
        assertEquals(status, item("1001").status)

        confirm(home, R.id.request_for_distributed_button)
        waitFor { dialogText(home) != null }
        assertEquals("Produto Marcado para o Distribuidor!", dialogText(home))
        // A successful mark stores status "M" and its description on the local item.
        assertEquals("M" to "MARCADO PARA DISTRIBUIDOR", item("1001").let { it.status to it.status_description })
    }

    @Test
    fun closeBoxClosesEtiquetteOrSaysNotSaved() {
        val home = openHome()
        openCollect(home)
        // With no unit scanned into CX01, closing reports that nothing was saved; after one scan
        // the close succeeds.
        confirm(home, R.id.close_tag_button)
        waitFor { dialogText(home) != null }
        assertEquals("Etiqueta não Gravada!", dialogText(home))
        press(home)
        act(home) { scan(home, "7891000100011") }
        confirm(home, R.id.close_tag_button)
        waitFor { dialogText(home) != null }
        assertEquals("GRAVADO", dialogText(home))
        // A successful close marks both the etiquette and its rows CONCLUIDO.
        assertEquals(listOf("CX01 CONCLUIDO"), io { koin<EtiquetteDao>().getAll() }.map { "${it.tagId} ${it.status}" })
        assertEquals(listOf("CX01 1001 1 CONCLUIDO"), itemEtiquettes())
    }

    @Test
    fun orderDoneOffersFinalizeOrTellsOfDistributor() {
        val home = openHome(clientIndex = 1)
        openCollect(home)
        // Each scan of the current item's EAN counts one unit; the loop ends when no item is left
        // to pick.
        while (screen(home).viewModel.firstItemOrder.value != null) {
            act(home) { scan(home, screen(home).viewModel.itemOrder!!.ean) }
        }
        waitFor { dialogText(home) != null }
        assertEquals("Não há Produto!", dialogText(home))
        press(home)
        // one more scan of the last product counts past the order and sends nothing
        act(home) { scan(home, screen(home).viewModel.itemOrder!!.ean) }
        waitFor { dialogText(home) != null }
        assertEquals("Erro, Quantidade Excedida!", dialogText(home))
        press(home)
        // Opening the collect screen again on the finished order shows the done banner in green
        // and offers to finalize; pressing OK opens the finalize screen.
        openCollect(home)
        waitFor { dialogText(home) != null }
        val root = home.window.decorView
        screenshot(root, "collect_done")
        assertEquals("PEDIDO CONCLUIDO!", text(home, R.id.quantity_lack_value))
        assertEquals(home.getColor(R.color.greenDark),
            (home.findViewById<View>(R.id.quantity_lack_value).background as ColorDrawable).color)
        assertEquals("Pedido Concluido! Deseja Finalizar?", dialogText(home))
        press(home)
        waitFor { navHost(home).navController.currentDestination?.id == R.id.finalizeSeparationFragment }

        // A new HomeActivity for the first client starts a separate case against the same server.
        val other = openHome(clientIndex = 0)
        openCollect(other)
        // Each round marks the current item for the distributor and then skips it, so all five
        // items end up waiting on the distributor.
        repeat(5) {
            confirm(other, R.id.request_for_distributed_button)
            waitFor { dialogText(other) != null }
            press(other)
            confirm(other, R.id.jump_product)
        }
        // Opening the screen again reports how many items wait on the distributor instead of
        // offering to finalize.
        openCollect(other)
        waitFor { dialogText(other) != null }
        assertEquals("Há 5 produtos aguardando pedido no distribuidor!", dialogText(other))
    }
}
