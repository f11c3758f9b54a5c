/*
 * Contract for the order flow, bound to OrderRepositoryImp and used through OrderUseCase. The
 * suspending sync calls report a StateCollectProduct. The LiveData getters let screens observe the
 * order, client, items and totals, and getFilterItemOrder and getOrderDistributor return lists
 * directly. syncRemoveProductDistributor reports through its removeItem callback rather than a
 * return value.
 */
package com.example.app_drop_shipping.domain.repository

import androidx.lifecycle.LiveData
import com.example.app_drop_shipping.domain.model.Client
import com.example.app_drop_shipping.domain.model.DistributorOrder
import com.example.app_drop_shipping.domain.model.ItemOrder
import com.example.app_drop_shipping.domain.model.OrderEstimate
import com.example.app_drop_shipping.framework.presentation.collect_product.StateCollectProduct

interface OrderRepository {
    /**
     * OrderUseCase.syncServiceOrder always passes false for syncForce.
     */
    suspend fun syncServiceOrder(syncForce: Boolean): StateCollectProduct
    fun getItemsOrderLive(): LiveData<List<ItemOrder>>
    fun getFilterItemOrder(filter: String): List<ItemOrder>
    fun getOrderLive(): LiveData<OrderEstimate>
    fun getClientLive(): LiveData<Client>
    suspend fun syncAskDistributorItemsOrder(itemOrder: ItemOrder): StateCollectProduct
    suspend fun getJumpNextProduct(itemOrder: ItemOrder): StateCollectProduct
    suspend fun syncConfirmSeparation(itemOrder: ItemOrder): StateCollectProduct
    suspend fun syncRemoveProductDistributor(
        itemOrder: ItemOrder,
        justification: String,
        removeItem: (String, Boolean) -> Unit
    )
    suspend fun syncGenerateDistributorOrder(): StateCollectProduct
    fun getOrderDistributor(): List<DistributorOrder>
    fun getTotalPriceOrder(): LiveData<Double>
    suspend fun getStatusAndCount(): List<String>
    fun getQuantityProductsDistinct(): LiveData<Int>
}
