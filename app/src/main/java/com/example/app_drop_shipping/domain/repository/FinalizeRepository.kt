/*
 * Contract behind the finalize screen, bound to FinalizeRepositoryImp. One suspending call sends
 * the finalization and reports a State. The rest expose LiveData counts and totals that update
 * while the screen observes them.
 */
package com.example.app_drop_shipping.domain.repository

import androidx.lifecycle.LiveData
import com.example.app_drop_shipping.domain.model.OrderEstimate
import com.example.app_drop_shipping.framework.presentation.State

interface FinalizeRepository {
    suspend fun finalizeOrderService(): State
    fun getOrderLive(): LiveData<OrderEstimate>
    fun getQuantityProductsDistinct(): LiveData<Int>
    fun getQuantityNotDistributor(): LiveData<Int>
    fun getItemsCancel(): LiveData<Int>
    fun etiquetteCountBox(): LiveData<Int>
    fun quantityTotalItem(): LiveData<Int>
    fun getTotalPriceOrder(): LiveData<Double>
    fun getProductsPendents(): LiveData<Int>
    fun getDistributorPendent(): LiveData<Int>
}
