/*
 * Checks the rules the collect-product jobs rest on: how server item responses become local items,
 * the EAN suffix helpers, which item the DAO offers next and when it reports the order concluded,
 * and how the repositories answer confirming, skipping and closing a box. Every Room call goes
 * through io, which runs it on a separate thread and rethrows its failure on the test thread.
 * Components come from the global Koin container, so the repositories and DAOs share one database.
 * Each test inserts the rows it needs and then asserts on what the DAO or repository returns.
 */
package com.example.app_drop_shipping

import com.example.app_drop_shipping.data.local.dao.EtiquetteDao
import com.example.app_drop_shipping.data.local.dao.ItemEtiquetteDao
import com.example.app_drop_shipping.data.local.dao.ItemOrderDao
import com.example.app_drop_shipping.data.remote.response.ResponseEstimateOrder
import com.example.app_drop_shipping.data.remote.response.ResponseItemOrder
import com.example.app_drop_shipping.domain.model.Etiquette
import com.example.app_drop_shipping.domain.model.ItemEtiquette
import com.example.app_drop_shipping.domain.model.ItemOrder
import com.example.app_drop_shipping.domain.repository.EtiquetteRepository
import com.example.app_drop_shipping.domain.repository.OrderRepository
import com.example.app_drop_shipping.framework.presentation.collect_product.StateCollectProduct
import com.example.app_drop_shipping.utils.Convert
import com.example.app_drop_shipping.utils.fourEan
import com.example.app_drop_shipping.utils.threeEan
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import kotlin.concurrent.thread

/** The rules the collect-product jobs rest on, against the app's Koin-provided Room database. */
@RunWith(RobolectricTestRunner::class)
class CollectProductRulesTest : AppTestBase() {

    /**
     * Resolves T from the global Koin container; being reified, callers name only the type.
     */
    private inline fun <reified T : Any> koin(): T = GlobalContext.get().get()

    /** Room refuses the main thread: runs [block] on another one. */
    private fun <T> io(block: suspend () -> T): T {
        // Written on the worker thread and read only after join, so the value is always set by the
        // time it is read.
        var result: Result<T>? = null
        // runCatching keeps both results and exceptions, so an assertion or Room error inside
        // block is not lost on the worker thread.
        thread { result = runCatching { runBlocking { block() } } }.join()
        // getOrThrow rethrows the captured failure here, which makes the test fail on its own
        // thread.
        return result!!.getOrThrow()
    }

    /**
     * Every item belongs to order 100001 of client 000101, with productId id and EAN "789" + id;
     * status fills both the status and description fields, so only lack, status and jump vary
     * between rows.
     */
    private fun item(id: String, lack: Int, status: String, jump: Boolean = false) = ItemOrder(id, "100001",
        "000101", "01", "A", "01", "01", "01", "P$id", "789$id", "1", "UN", 2.0, lack, 5, status, status, "", "", jump)

    /**
     * Only lack, status and description vary, so the conversion test isolates how those three
     * choose the resulting status.
     */
    private fun response(lack: Int, status: String, description: String) = ResponseItemOrder("1", null, "02", null,
        null, "X", "7891", "1", "UN", 1.0, lack, 5, status, description, "", "img")

    @Test
    fun convertMapsServerStatus() {
        val estimate = ResponseEstimateOrder("100001", "01", "000101", "01", "N", "20240311", emptyList(), emptyList())
        val items = Convert.convertItemOrderList(listOf(
            response(3, "S", ""), response(0, "S", "SEPARACAO"),
            response(2, "P", "DISPONIVEL"), response(1, "S", "SEPARACAO")), estimate)
        // Worked cases: lack 0 gives C CONCLUIDO whatever the server sent, "S" with an empty
        // description and lack 3 gives P PENDENTE, and the other descriptions come back accented.
        assertEquals(listOf("P PENDENTE", "C CONCLUIDO", "P DISPONÍVEL", "S SEPARAÇÃO"),
            items.map { "${it.status} ${it.status_description}" })
        // Null height and position become "00", the module keeps the response's "02", order and
        // client come from the estimate, and jump starts false.
        assertEquals(listOf("00", "02", "00", "00", "100001", "000101", false),
            items[0].let { listOf(it.street, it.module, it.height, it.position, it.orderId, it.clientId, it.jump) })
    }

    @Test
    fun eanEndings() {
        // fourEan trims surrounding spaces before taking the last four characters, so the padded
        // EAN gives "0011".
        assertEquals("0011", " 7891000100011 ".fourEan())
        assertEquals("011", "7891000100011".threeEan())
        // Strings shorter than the suffix length come back whole rather than failing.
        assertEquals("12", "12".fourEan())
        assertEquals("12", "12".threeEan())
    }

    @Test
    fun itemOrderDaoFirstItemToPickAndConcluded() {
        val dao = koin<ItemOrderDao>()
        io { dao.insert(item("1", 0, "C"), item("2", 2, "P", jump = true), item("3", 3, "M"), item("4", 0, "P"),
            item("5", 1, "S"), item("6", 4, "P")) }
        // Of six rows, only 5 (status S with 1 left) is offered; concluded 1, jumped 2, M row 3,
        // and the P rows 4 and 6 are passed over.
        assertEquals("5", io { dao.getFirstItemOrder() }?.productId)
        assertFalse(io { dao.isOrderConcluded() })
        io { dao.update(item("5", 0, "C")); dao.update(item("6", 4, "X")) }
        // Once 5 is concluded and 6 cancelled, nothing is offered, even though jumped item 2 still
        // lacks 2.
        assertNull(io { dao.getFirstItemOrder() })
        // Item 2 still lacks 2, so the order is not concluded even though no item is offered.
        assertFalse(io { dao.isOrderConcluded() })
        io { dao.update(item("2", 0, "C")) }
        // With 2 concluded, the remaining M, X and zero-lack P rows no longer block the order from
        // counting as concluded.
        assertTrue(io { dao.isOrderConcluded() })
        io { dao.deleteAll(); dao.insert(item("3", 3, "M"), item("6", 4, "X")) }
        // A table holding only an M and an X row still reports not concluded.
        assertFalse(io { dao.isOrderConcluded() })
    }

    @Test
    fun confirmWithExcessQuantitySendsNothing() {
        val repository = koin<OrderRepository>()
        io { koin<ItemOrderDao>().insert(item("1", 0, "C"), item("2", 2, "P")) }
        // A lack of -1 means more was confirmed than ordered; the repository answers with the next
        // pending item and an excess message.
        assertEquals(StateCollectProduct.Success(item("2", 2, "P"), "Erro, Quantidade Excedida!"),
            io { repository.syncConfirmSeparation(item("1", -1, "C")) })
    }

    @Test
    fun skipMovesOnAndBringsBackTheLastItem() {
        val repository = koin<OrderRepository>()
        val dao = koin<ItemOrderDao>()
        io { dao.insert(item("1", 2, "P"), item("2", 2, "P")) }
        assertEquals(StateCollectProduct.Success(item("2", 2, "P"), ""),
            io { repository.getJumpNextProduct(item("1", 2, "P", jump = true)) })
        assertEquals(StateCollectProduct.Success(item("2", 2, "P"), "Falta apenas esse Produto para ser Bipado!"),
            io { repository.getJumpNextProduct(item("2", 2, "P", jump = true)) })
        // Only the first skip is persisted: item 1 keeps jump true while item 2 stays false.
        assertEquals(listOf(true, false), io { dao.getFilterItemOrder("TODOS") }.map { it.jump })
        // Skipping a product that is not in the table yields the generic error.
        assertEquals(StateCollectProduct.Error("Erro"), io { repository.getJumpNextProduct(item("9", 2, "P", true)) })
    }

    @Test
    fun closeEtiquetteClosesOpenBoxOrFails() {
        val repository = koin<EtiquetteRepository>()
        val etiquettes = koin<EtiquetteDao>()
        val current = item("1", 1, "P")
        // With no open etiquette stored, closing fails.
        assertEquals(StateCollectProduct.Error("Etiqueta não Gravada!"), io { repository.closerEtiquette(current) })
        io {
            etiquettes.insert(Etiquette("CX01", "100001", "01", "000101", "01", "N", "20240311", "EM ABERTO"))
            koin<ItemEtiquetteDao>().insert(ItemEtiquette("CX01", "100001", "1", "000101", 4, "EM ABERTO"))
        }
        // An open etiquette with an open item for order 100001 closes with GRAVADO, and the header
        // becomes CONCLUIDO.
        assertEquals(StateCollectProduct.Success(current, "GRAVADO"), io { repository.closerEtiquette(current) })
        assertEquals("CONCLUIDO", io { etiquettes.getEtiquette("100001", "CX01") }?.status)
        // No open items are left to close, so the DAO update touches zero rows.
        assertEquals(0, io { koin<ItemEtiquetteDao>().updateCloserEtiquette("100001") })
        // A second close finds nothing open and fails again.
        assertEquals(StateCollectProduct.Error("Etiqueta não Gravada!"), io { repository.closerEtiquette(current) })
    }
}
