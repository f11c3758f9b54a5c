/*
 * Thin layer between the finalize screen and FinalizeRepository. Each method forwards to one
 * repository call and returns its result unchanged, so the LiveData objects and the State come
 * straight from FinalizeRepositoryImp. Only executeFinalize suspends; the others return LiveData
 * to observe.
 */
package com.example.app_drop_shipping.domain.usecase

import androidx.lifecycle.LiveData
import com.example.app_drop_shipping.domain.model.OrderEstimate
import com.example.app_drop_shipping.domain.repository.FinalizeRepository
import com.example.app_drop_shipping.framework.presentation.State

class FinalizeUseCase(private val repository: FinalizeRepository) {
    /**
     * Use cases da Finalizacao do Orcamento
     */
    fun execute(): LiveData<OrderEstimate> = repository.getOrderLive()

    /**
     * Suspends until the finalization call finishes. The outcome arrives as a State: Success
     * carries info, Error carries a message.
     */
    suspend fun executeFinalize(): State = repository.finalizeOrderService()

    fun executeQuantityTotalItem(): LiveData<Int> = repository.quantityTotalItem()

    fun getQuantityProductsDistinct(): LiveData<Int> = repository.getQuantityProductsDistinct()

    fun getTotalPriceOrder(): LiveData<Double> = repository.getTotalPriceOrder()

    fun getProductsPendents(): LiveData<Int> = repository.getProductsPendents()

    fun getDistributorPendent(): LiveData<Int> = repository.getDistributorPendent()

    fun getQuantityNotDistributor(): LiveData<Int> = repository.getQuantityNotDistributor()

    fun getItemsCancel(): LiveData<Int> = repository.getItemsCancel()
}
