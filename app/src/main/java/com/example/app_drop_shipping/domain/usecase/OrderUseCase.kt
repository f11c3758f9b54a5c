/*
 * Entry point for the order and collect screens into OrderRepository. Every member forwards to
 * exactly one repository call, with no caching or extra logic. syncServiceOrder fixes syncForce to
 * false, so a forced sync cannot be requested through this class.
 */
package com.example.app_drop_shipping.domain.usecase

import androidx.lifecycle.LiveData
import com.example.app_drop_shipping.domain.model.Client
import com.example.app_drop_shipping.domain.model.DistributorOrder
import com.example.app_drop_shipping.domain.model.ItemOrder
import com.example.app_drop_shipping.domain.model.OrderEstimate
import com.example.app_drop_shipping.domain.repository.OrderRepository
import com.example.app_drop_shipping.framework.presentation.collect_product.StateCollectProduct

class OrderUseCase(private val repository: OrderRepository) {
    /**
     * Use cases do Pedido: separacao, distribuidor e filtros da lista de itens
     */
    val orderLive: LiveData<OrderEstimate>
        get() = repository.getOrderLive()

    val clientLive: LiveData<Client>
        get() = repository.getClientLive()

    suspend fun syncServiceOrder(): StateCollectProduct = repository.syncServiceOrder(false)

    suspend fun syncConfirmSeparation(itemOrder: ItemOrder): StateCollectProduct =
        repository.syncConfirmSeparation(itemOrder)

    suspend fun syncAskDistributorItemsOrder(itemOrder: ItemOrder): StateCollectProduct =
        repository.syncAskDistributorItemsOrder(itemOrder)

    suspend fun getJumpNextProduct(itemOrder: ItemOrder): StateCollectProduct =
        repository.getJumpNextProduct(itemOrder)

    fun getItemsOrderLive(): LiveData<List<ItemOrder>> = repository.getItemsOrderLive()

    /** Blocking: call off the main thread. */
    fun getFilterItemOrder(filter: String): List<ItemOrder> = repository.getFilterItemOrder(filter)

    fun getTotalPriceOrder(): LiveData<Double> = repository.getTotalPriceOrder()

    suspend fun getStatusAndCount(): List<String> = repository.getStatusAndCount()

    /**
     * Returns Unit. The outcome comes back only through removeItem, whose String and Boolean
     * arguments are supplied by the repository.
     */
    suspend fun syncRemoveProductDistributor(
        itemOrder: ItemOrder,
        justification: String,
        removeItem: (String, Boolean) -> Unit
    ) = repository.syncRemoveProductDistributor(itemOrder, justification, removeItem)

    suspend fun syncGenerateDistributorOrder(): StateCollectProduct =
        repository.syncGenerateDistributorOrder()

    /** Blocking: call off the main thread. */
    fun getOrderDistributor(): List<DistributorOrder> = repository.getOrderDistributor()
}
