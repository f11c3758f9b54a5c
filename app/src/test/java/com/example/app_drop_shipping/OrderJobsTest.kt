/*
 * Drives HomeActivity's order screen under Robolectric, from login through data loaded from the
 * server, checking list rows, colours, totals, the status filter, item removal, distributor
 * orders, swipe navigation and screen recreation. Every UI test calls openCollect first, which
 * fills home, and only then openOrder, because root, list and screen() all read from home. Rows
 * are reached through row(), and dialogs are looked up by tag in the fragment manager of the
 * fragment that hosts them. Koin's global container hands the tests the DAOs and use case, and
 * off() calls them from a separate thread. The last tests skip the UI flow and check the string
 * helpers, the removal dialog's limits and the DAO filters directly.
 */
package com.example.app_drop_shipping

import android.graphics.drawable.ColorDrawable
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.EditText
import android.widget.ListPopupWindow
import android.widget.PopupMenu
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.example.app_drop_shipping.data.local.dao.DistributorOrderDao
import com.example.app_drop_shipping.data.local.dao.ItemOrderDao
import com.example.app_drop_shipping.domain.model.ItemOrder
import com.example.app_drop_shipping.domain.usecase.OrderUseCase
import com.example.app_drop_shipping.framework.dialog.PassRemoveProductDialog
import com.example.app_drop_shipping.framework.enums.StatusOrder
import com.example.app_drop_shipping.framework.enums.StatusOrder.CONCLUDED
import com.example.app_drop_shipping.framework.enums.StatusOrder.ITEM_CANCEL
import com.example.app_drop_shipping.framework.enums.StatusOrder.ORDER_CLASSIFIED
import com.example.app_drop_shipping.framework.enums.StatusOrder.ORDER_FOR_DISTRIBUTOR
import com.example.app_drop_shipping.framework.enums.StatusOrder.PENDENT
import com.example.app_drop_shipping.framework.presentation.collect_product.CollectProductFragment
import com.example.app_drop_shipping.framework.presentation.order.OrderFragment
import com.example.app_drop_shipping.ui.HomeActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.example.app_drop_shipping.utils.toCollectedAndTotal
import com.example.app_drop_shipping.utils.toRegexSpinner
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowPopupMenu
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread

/** The order screen's jobs, from the app's start against the stub server (order 100001 of client 000101). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OrderJobsTest : AppTestBase() {

    /**
     * Set by openCollect or by a direct activity build, and replaced in rebuild after recreation;
     * root, list and screen() are getters, so they always follow the current instance.
     */
    private lateinit var home: HomeActivity
    private val root get() = home.window.decorView
    /**
     * Null until the order screen's layout is in the window, which is why the waits read it with
     * ?. before openOrder has finished.
     */
    private val list get() = home.findViewById<RecyclerView>(R.id.recycler_items_order)

    /**
     * The host fragment in fragment_home tracks the destination on screen as its
     * primaryNavigationFragment, so this returns whichever screen the bottom navigation or a swipe
     * last opened; the !! throws if none is set yet.
     */
    private fun screen(): Fragment = home.supportFragmentManager.findFragmentById(R.id.fragment_home)!!
        .childFragmentManager.primaryNavigationFragment!!

    private fun go(id: Int) {
        // Setting selectedItemId acts like a tap on that bottom item, so the app's own navigation
        // listener switches the screen.
        home.findViewById<BottomNavigationView>(R.id.navigation_bottom).selectedItemId = id
    }

    /** Logged in with a client chosen, the collect screen loads the order from the server; then the order screen. */
    private fun openCollect() {
        home = openHome()
        go(R.id.collectProductFragment)
        // The first product's name appearing marks the end of the server load, so later steps find
        // the order already stored.
        waitFor { texts(root).contains("ARROZ TIPO 1 5KG") }
    }

    private fun openOrder(): OrderFragment {
        go(R.id.orderFragment)
        // The wait ends once row 0 is bound, meaning the adapter has items and a layout pass ran.
        waitFor { list?.findViewHolderForAdapterPosition(0) != null }
        return screen() as OrderFragment
    }

    private fun row(position: Int): View {
        // findViewHolderForAdapterPosition gives null for rows that are not laid out, so the row
        // is scrolled in first and then waited for.
        list.scrollToPosition(position)
        waitFor { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * The assertions read each row's texts as name, collected/total, price and status, e.g.
     * ["ARROZ TIPO 1 5KG", "0/6 UN", "R$ 24.9", "DISPONÍVEL"], so index 3 is the status.
     */
    private fun rows() = (0 until list.adapter!!.itemCount).map { texts(row(it)) }
    private fun color(id: Int) = ContextCompat.getColor(home, id)
    private fun statusColor(row: View) = row.findViewById<TextView>(R.id.status_value).currentTextColor
    /**
     * The cast expects a plain colour as the row background; any other drawable throws
     * ClassCastException.
     */
    private fun cardColor(row: View) = (row.background as ColorDrawable).color

    /**
     * The safe cast turns a missing tag into null, and a dialog whose view is not yet created also
     * gives null, so callers can poll on it.
     */
    private fun dialog(host: Fragment, tag: String): View? =
        (host.childFragmentManager.findFragmentByTag(tag) as DialogFragment?)?.view

    /** The message of the BasicDialog [host] shows, once it shows one. */
    private fun message(host: Fragment): String {
        waitFor { dialog(host, "Dialog") != null }
        return dialog(host, "Dialog")!!.findViewById<TextView>(R.id.messageText).text.toString()
    }

    private fun pressDialogButton(host: Fragment) {
        waitFor { dialog(host, "Dialog") != null }
        // The fragment is kept so the wait below tracks this exact dialog: the button often opens
        // the next "Dialog" under the same tag, as in the confirm-then-result pair of the
        // distributor test, and polling by tag alone would miss the swap.
        val shown = host.childFragmentManager.findFragmentByTag("Dialog")!!
        shown.requireView().findViewById<Button>(R.id.position_button).performClick()
        // Without this wait, message() could read the old dialog's text instead of the follow-up
        // one.
        waitFor { !shown.isAdded }
    }

    private fun menu(id: Int) {
        // The button opens a PopupMenu; Robolectric's shadow records the latest one, and its
        // listener is called straight with the chosen item instead of tapping a menu view, so the
        // button must show a popup before this reads it.
        root.findViewById<View>(R.id.see_order_distributor_btn).performClick()
        val popup: PopupMenu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(id))
    }

    /**
     * The reified type picks the binding, e.g. koin<ItemOrderDao>() returns whatever the container
     * registered for ItemOrderDao.
     */
    private inline fun <reified T : Any> koin(): T = GlobalContext.get().get()

    @Test
    fun orderScreenListsItemsHeaderAndTotal() {
        openCollect()
        val order = openOrder()
        screenshot(root, "order_list")
        assertEquals("100001", root.findViewById<TextView>(R.id.cod_order_value).text.toString())
        assertEquals("Bom Preço", root.findViewById<TextView>(R.id.name_value).text.toString())
        assertEquals(
            listOf(
                listOf("ARROZ TIPO 1 5KG", "0/6 UN", "R$ 24.9", "DISPONÍVEL"),
                listOf("FEIJAO CARIOCA 1KG", "0/10 UN", "R$ 8.49", "DISPONÍVEL"),
                listOf("OLEO DE SOJA 900ML", "0/2 CX", "R$ 89.9", "DISPONÍVEL"),
                listOf("ACUCAR REFINADO 1KG", "7/12 UN", "R$ 4.79", "SEPARAÇÃO"),
                listOf("CAFE TORRADO 500G", "0/4 UN", "R$ 15.9", "DISPONÍVEL")
            ), rows()
        )
        // Row 0 is DISPONÍVEL and row 3 SEPARAÇÃO, yet both statuses are drawn in green.
        assertEquals(color(R.color.green), statusColor(row(0)))
        assertEquals(color(R.color.white), cardColor(row(0)))
        assertEquals(color(R.color.green), statusColor(row(3)))
        // The total is the value separated so far: 7 units of 4.79.
        assertEquals("R$ 33.53", root.findViewById<TextView>(R.id.total_all_label).text.toString())

        // The table is emptied with no reload of the screen, so the empty label and the hidden
        // list expect the screen to follow the database's changes.
        off { koin<ItemOrderDao>().deleteAll() }
        val empty = order.requireView().findViewById<TextView>(R.id.empty_item_label)
        waitFor { empty.isShown }
        assertEquals("Nenhum produto neste filtro", empty.text.toString())
        assertEquals(View.GONE, list.visibility)
    }

    @Test
    fun statusFilterShowsOnlyTheChosenStatus() {
        openCollect()
        openOrder()
        val spinner = root.findViewById<AutoCompleteTextView>(R.id.spinner_status)
        waitFor { spinner.adapter != null }
        val entries = (0 until spinner.adapter.count).map { spinner.adapter.getItem(it).toString() }
        assertEquals(listOf("TODOS - (5)", "DISPONÍVEL - (4)", "SEPARAÇÃO - (1)"), entries)
        assertEquals("TODOS - (5)", spinner.text.toString())

        // A tap on a row of the drop-down list.
        fun choose(position: Int) {
            spinner.showDropDown()
            // The drop-down's ListPopupWindow sits in AutoCompleteTextView's private mPopup field,
            // read through reflection to reach its list rows.
            val popup = AutoCompleteTextView::class.java.getDeclaredField("mPopup")
                .apply { isAccessible = true }.get(spinner) as ListPopupWindow
            waitFor { popup.listView?.getChildAt(position) != null }
            // Clicking the child at position acts as a tap on that entry, so index 2 picks
            // "SEPARAÇÃO - (1)" in the order listed above.
            popup.listView!!.performItemClick(popup.listView!!.getChildAt(position), position, position.toLong())
        }
        choose(2)
        waitFor { list.adapter!!.itemCount == 1 }
        screenshot(root, "order_filter")
        assertEquals("SEPARAÇÃO - (1)", spinner.text.toString())
        assertEquals(listOf(listOf("ACUCAR REFINADO 1KG", "7/12 UN", "R$ 4.79", "SEPARAÇÃO")), rows())
        choose(1)
        waitFor { list.adapter!!.itemCount == 4 }
        assertTrue(rows().all { it[3] == "DISPONÍVEL" })
        choose(0)
        waitFor { list.adapter!!.itemCount == 5 }
    }

    @Test
    fun longPressDetailThenRemoveWithPasswordAndJustification() {
        openCollect()
        val order = openOrder()
        row(0).performLongClick()
        waitFor { dialog(order, "detailDialog") != null }
        val detail = dialog(order, "detailDialog")!!
        screenshot(detail.rootView, "order_detail")
        assertTrue(texts(detail).contains("ARROZ TIPO 1 5KG"))
        detail.findViewById<View>(R.id.remove_btn).performClick()
        waitFor { dialog(order, "passRemoveDialog") != null }
        val pass = dialog(order, "passRemoveDialog")!!

        fun confirm(password: String, justification: String) {
            pass.findViewById<EditText>(R.id.edit_password).setText(password)
            pass.findViewById<EditText>(R.id.edit_justification_text).setText(justification)
            pass.findViewById<View>(R.id.confirm_btn).performClick()
            waitFor { true }
        }
        // A field with no message gives null here.
        fun error(id: Int) = pass.findViewById<TextInputLayout>(id).error?.toString()
        // The checks run in order: empty fields flag both inputs; "123" fails the password even
        // with a long justification; "Avariado", 8 letters, is too short while the password
        // passes.
        confirm("", "")
        assertEquals("O Campo esta Vazio!", error(R.id.input_layout_pass))
        assertEquals("O Campo esta Vazio!", error(R.id.input_layout_justification_text))
        confirm("123", "Produto avariado na prateleira")
        assertEquals("Senha Invalida!", error(R.id.input_layout_pass))
        confirm("011", "Avariado")
        assertEquals("A Justificativa esta Curta!", error(R.id.input_layout_justification_text))
        screenshot(pass.rootView, "order_remove_errors")
        // Nothing was sent: the dialog still asks, and the item is still open.
        assertTrue(order.childFragmentManager.findFragmentByTag("passRemoveDialog")!!.isAdded)
        // The success message comes as a platform AlertDialog, not a BasicDialog, so none existing
        // yet means no removal finished.
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
        assertEquals("DISPONÍVEL", texts(row(0))[3])

        confirm("011", "Produto avariado na prateleira")
        waitFor { ShadowAlertDialog.getLatestAlertDialog() != null }
        assertEquals("Produto Removido!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
        // The cancelled status reaches the list later, so the test waits for the row's text rather
        // than reading it at once.
        waitFor { texts(row(0))[3] == "ITEM CANCELADO" }
        assertEquals(color(R.color.red), statusColor(row(0)))
        // A cancelled item offers no removal any more.
        row(0).performLongClick()
        waitFor { dialog(order, "detailDialog") != null }
        assertEquals(View.GONE, dialog(order, "detailDialog")!!.findViewById<View>(R.id.remove_btn).visibility)
    }

    @Test
    fun distributorPopupSeesAndMakesOrders() {
        openCollect()
        // The picker marks the shown item (ARROZ) for the distributor from the collect screen.
        root.findViewById<View>(R.id.request_for_distributed_button).performClick()
        val collect = screen()
        // The collect screen asks first; pressing its button confirms the mark, and the result
        // message follows in a new dialog.
        pressDialogButton(collect)
        assertEquals("Produto Marcado para o Distribuidor!", message(collect))
        val order = openOrder()
        waitFor { texts(row(0))[3] == "MARCADO PARA DISTRIBUIDOR" }
        // A marked item turns its whole card grey.
        assertEquals(color(R.color.grey), cardColor(row(0)))

        menu(R.id.see_order_distributor_menu)
        // This dialog is added to the order screen's parent manager under "Distribuitor", not to
        // its child manager like the others.
        waitFor { order.parentFragmentManager.findFragmentByTag("Distribuitor")?.view != null }
        val seen = order.parentFragmentManager.findFragmentByTag("Distribuitor") as DialogFragment
        // Row 0 of its list being bound means the distributor orders arrived.
        waitFor { seen.requireView().findViewById<RecyclerView>(R.id.recyclerOrderDistributor).findViewHolderForAdapterPosition(0) != null }
        screenshot(seen.requireView().rootView, "order_distributor_see")
        assertTrue(texts(seen.requireView()).containsAll(listOf("01", "000501", "ABERTO")))
        seen.requireView().findViewById<View>(R.id.close_btn).performClick()

        menu(R.id.shared_order_distributor_menu)
        // Sharing asks for confirmation first; the second message carries the order number the
        // server returned, and the row's card turns yellow_light once the item is in that order.
        assertEquals("Deseja fazer o Pedido no Distribuidor?", message(order))
        pressDialogButton(order)
        assertEquals("Pedido 000507 Gerado no Distribuidor!", message(order))
        waitFor { texts(row(0))[3] == "PEDIDO NO DISTRIBUIDOR" }
        assertEquals(color(R.color.yellow_light), cardColor(row(0)))
        // Closes the result message so the next menu call starts with no dialog open.
        pressDialogButton(order)

        menu(R.id.shared_order_distributor_menu)
        // With the only marked item already ordered, a second share finds none marked.
        assertEquals("Não há Produto Marcado pro Distribuidor!", message(order))
        pressDialogButton(order)
        // With the distributor order table emptied, viewing answers with a message instead of the
        // list dialog.
        off { koin<DistributorOrderDao>().deleteAll() }
        menu(R.id.see_order_distributor_menu)
        assertEquals("Sem Pedido no Distribuidor!", message(order))
    }

    @Test
    fun swipeLeftOpensCollectScreenOnThatItem() {
        openCollect()
        openOrder()
        // A finger drags the row leftwards across most of the list and lifts.
        fun swipe(position: Int) {
            // The touch height is the row's centre in list coordinates, e.g. a row with top 300
            // and height 100 gives y = 350.
            val y = row(position).let { it.top + it.height / 2f }
            fun touch(action: Int, x: Float) =
                list.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0))
            touch(MotionEvent.ACTION_DOWN, list.width * 0.9f)
            // The finger goes from 90% of the width to 10% in eight steps of 10%: on a 1000-pixel
            // list x runs 800, 700, and so on down to 100, a leftward drag of 800 pixels.
            for (step in 1..8) touch(MotionEvent.ACTION_MOVE, list.width * (0.9f - step * 0.1f))
            touch(MotionEvent.ACTION_UP, list.width * 0.1f)
            // Each poll advances the main looper by 50 ms so the swipe's animation and the
            // navigation it triggers can finish.
            waitFor { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); screen() is CollectProductFragment }
        }
        swipe(2)
        waitFor { texts(root).contains("OLEO DE SOJA 900ML") }
        screenshot(root, "order_swipe")
        // Both units scanned on the collect screen separate the item; the next one shows.
        val edit = root.findViewById<EditText>(R.id.edit_collect_product)
        // The same barcode is entered with Enter twice: the first scan shows one of two separated,
        // and the second completes the item, so the collect screen moves on to ARROZ.
        for (shown in listOf("SEPARADO 1 DE 2", "ARROZ TIPO 1 5KG")) {
            edit.setText("7891000100035")
            edit.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
            waitFor { texts(root).contains(shown) }
        }
        openOrder()
        // A concluded row drops the collected count and shows only the total, "2 CX".
        waitFor { texts(row(2)) == listOf("OLEO DE SOJA 900ML", "2 CX", "R$ 89.9", "CONCLUIDO") }
        assertEquals(color(R.color.colorConcluded), cardColor(row(2)))
        // 7 × 4.79 + 2 × 89.9 separated.
        assertEquals("R$ 213.33", root.findViewById<TextView>(R.id.total_all_label).text.toString())
        swipe(2)
        val collect = screen()
        // Swiping a concluded item still opens the collect screen, which refuses it with this
        // message and, once that closes, shows the next open item.
        assertEquals("Esse produto foi separado!", message(collect))
        pressDialogButton(collect)
        waitFor { texts(root).contains("ARROZ TIPO 1 5KG") }
    }

    @Test
    fun dialogsOpenWhenTheScreenIsRebuiltCloseInsteadOfCrashing() {
        openCollect()
        fun rebuild() {
            // Recreation rebuilds the activity, and the FragmentManager restores added fragments
            // as new instances, so fragment and activity references must be fetched again; the
            // waits below expect the app to close its dialogs instead of keeping them.
            home.recreate()
            // Runs the destruction and rebuild queued on the main looper before the new activity
            // is read.
            ShadowLooper.idleMainLooper()
            // The old home is destroyed; re-reading it moves root and list onto the rebuilt
            // window.
            home = homeController.get()
            waitFor { list?.findViewHolderForAdapterPosition(0) != null }
        }
        var order = openOrder()
        row(0).performLongClick()
        waitFor { dialog(order, "detailDialog") != null }
        dialog(order, "detailDialog")!!.findViewById<View>(R.id.remove_btn).performClick()
        waitFor { dialog(order, "passRemoveDialog") != null }
        rebuild()
        order = screen() as OrderFragment
        // Every child dialog of the order screen, detail and password alike, must be gone after
        // the rebuild.
        waitFor { order.childFragmentManager.fragments.isEmpty() }

        menu(R.id.see_order_distributor_menu)
        waitFor { order.parentFragmentManager.findFragmentByTag("Distribuitor")?.view != null }
        // Two dialogs are open at this rebuild: the distributor list in the parent manager and a
        // message in the child manager.
        menu(R.id.shared_order_distributor_menu)
        assertEquals("Não há Produto Marcado pro Distribuidor!", message(order))
        rebuild()
        order = screen() as OrderFragment
        waitFor { order.childFragmentManager.fragments.isEmpty() && order.parentFragmentManager.findFragmentByTag("Distribuitor") == null }
        // Row 0 still lists ARROZ, so the rebuilt screen shows its items again.
        assertTrue(texts(row(0)).contains("ARROZ TIPO 1 5KG"))
    }

    /**
     * Every item belongs to order 100001 of client 000101, with barcode "78910" + id; status code
     * and description come from the enum, and lack and total are the counts toCollectedAndTotal
     * reads.
     */
    private fun item(id: String, status: StatusOrder, lack: Int = 1, total: Int = 2) = ItemOrder(
        id, "100001", "000101", "01", "A", "01", "01", "01", "ITEM $id", "78910$id", "", "UN", 1.0,
        lack, total, status.code, status.description, "", "", false
    )

    /**
     * Runs block on a new thread and waits for it with join, so DAO and use-case calls never run
     * on the test's main thread.
     */
    private fun <T> off(block: () -> T): T {
        var result: Result<T>? = null
        // runCatching keeps a thrown exception inside result, and getOrThrow raises it again on
        // the caller's thread; without it the thread would die leaving result null, and the !!
        // would hide the cause. join also makes the thread's write to result visible here.
        thread { result = runCatching(block) }.join()
        return result!!.getOrThrow()
    }

    @Test
    fun spinnerEntryCollectedTotalAndRemovalRefusalRules() {
        // The " - (n)" suffix is cut whatever the number of digits in the count, from 3 to 101,
        // leaving the bare status.
        assertEquals(
            listOf("TODOS", "PEDIDO NO DISTRIBUIDOR", "ITEM CANCELADO", "SEPARAÇÃO"),
            listOf("TODOS - (12)", "PEDIDO NO DISTRIBUIDOR - (3)", "ITEM CANCELADO - (10)", "SEPARAÇÃO - (101)")
                .map { it.toRegexSpinner() }
        )
        // Collected is total minus lack: 6 − 6 = 0 gives "0/6" and 12 − 5 = 7 gives "7/12", while
        // a CONCLUDED item shows only its total, "2".
        assertEquals(
            listOf("0/6", "7/12", "2"),
            listOf(item("1", PENDENT, 6, 6), item("2", ORDER_CLASSIFIED, 5, 12), item("3", CONCLUDED, 0, 2))
                .map { it.toCollectedAndTotal() }
        )
        // The server refuses an item it does not know: its message comes back with false and the item stays.
        val unknown = item("9999", PENDENT)
        off { koin<ItemOrderDao>().insert(unknown) }
        var answer: Pair<String, Boolean>? = null
        off {
            runBlocking {
                // The use case gets a copy, so any change it makes to its argument cannot alter
                // unknown, which the last assertion compares with the stored row.
                koin<OrderUseCase>().syncRemoveProductDistributor(unknown.copy(), "Produto avariado na prateleira") { m, ok ->
                    answer = m to ok
                }
            }
        }
        assertEquals("Produto 9999 não Encontrado!" to false, answer)
        assertEquals(listOf(unknown), off { koin<ItemOrderDao>().getFilterItemOrder("TODOS") })
    }

    @Test
    fun removalDialogCountsNoSymbolsAndAllowsSixtyCharacters() {
        // Built directly, without logging in or loading any order, since only the dialog is
        // exercised.
        home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val confirmed = mutableListOf<String>()
        // Only callbacks with ok true are recorded, so confirmed lists the justifications the
        // dialog accepted.
        PassRemoveProductDialog("7891000100011 ") { text, ok -> if (ok) confirmed += text }
            .show(home.supportFragmentManager, "pass")
        waitFor { home.supportFragmentManager.findFragmentByTag("pass")?.view != null }
        val pass = home.supportFragmentManager.findFragmentByTag("pass")!!.requireView()
        fun confirm(justification: String): String? {
            pass.findViewById<EditText>(R.id.edit_password).setText("011")
            pass.findViewById<EditText>(R.id.edit_justification_text).setText(justification)
            pass.findViewById<View>(R.id.confirm_btn).performClick()
            return pass.findViewById<TextInputLayout>(R.id.input_layout_justification_text).error?.toString()
        }
        // 16 characters times 3 plus 12 gives exactly 60.
        val sixty = "Caixa amassada; ".repeat(3) + "embalagem!!!"
        // This 19-character text is still too short, so symbols do not count toward the minimum,
        // leaving six letters.
        assertEquals("A Justificativa esta Curta!", confirm("Avaria!!! (--).,;:@#"))
        // 61 characters exceed the limit although only 54 are not symbols, so the maximum counts
        // every character.
        assertEquals("A Justificativa excedeu o Limite!", confirm("$sixty!"))
        assertEquals(emptyList<String>(), confirmed)
        confirm(sixty)
        assertEquals(listOf(sixty), confirmed)
    }

    @Test
    fun statusEntriesTurnBackIntoTheFiltersOfTheirItems() {
        val dao = koin<ItemOrderDao>()
        // 11 PENDENT items (ids 10 to 20), one ITEM_CANCEL and two ORDER_FOR_DISTRIBUTOR, 14 in
        // all.
        val items = (10..20).map { item("$it", PENDENT) } + item("30", ITEM_CANCEL) +
            (40..41).map { item("$it", ORDER_FOR_DISTRIBUTOR) }
        off { dao.insert(*items.toTypedArray()) }
        val entries = off { listOf(dao.getCountAll()) + dao.getStatusAndCount() }
        assertEquals(
            listOf("TODOS - (14)", "ITEM CANCELADO - (1)", "PEDIDO NO DISTRIBUIDOR - (2)", "PENDENTE - (11)"),
            entries
        )
        for (entry in entries) {
            val filter = entry.toRegexSpinner()
            val expected = items.filter { filter == "TODOS" || it.status_description == filter }
            // The entry names the failing case, and the sets ignore the order the DAO returns.
            assertEquals(entry, expected.toSet(), off { dao.getFilterItemOrder(filter) }.toSet())
        }
    }
}
