/*
 * Sends a finalize-order request for the first stored order estimate to the remote service and
 * maps the reply to a State. The other methods pass through DAO LiveData for the order summary
 * screen. finalizeOrderService reads the client and shop ids from the local order, posts them, and
 * returns Success only when both the HTTP call and the body's status succeed.
 */
package com.example.app_drop_shipping.data.repository

import android.util.Log

import androidx.lifecycle.LiveData

import com.example.app_drop_shipping.data.RetrofitApi
import com.example.app_drop_shipping.data.local.dao.EtiquetteDao
import com.example.app_drop_shipping.data.local.dao.ItemOrderDao
import com.example.app_drop_shipping.data.local.dao.OrderEstimateDao
import com.example.app_drop_shipping.data.remote.request.RequestFinalizeOrder
import com.example.app_drop_shipping.domain.model.OrderEstimate
import com.example.app_drop_shipping.domain.repository.FinalizeRepository
import com.example.app_drop_shipping.framework.presentation.State

import retrofit2.awaitResponse

class FinalizeRepositoryImp(
    private val itemOrderDao: ItemOrderDao,
    private val orderEstimateDao: OrderEstimateDao,
    private val etiquetteDao: EtiquetteDao
) : FinalizeRepository {

    override suspend fun finalizeOrderService(): State {
        try {
            // The !! throws when no order is stored. The catch below turns that into the same
            // connection message used for network failures.
            val order = orderEstimateDao.getFirstOrder()!!
            val clientId = order.clientId
            val shopId = order.shopId
            val request = RequestFinalizeOrder(clientId, shopId)
            Log.d("REQUEST BODY ", request.toString())
            // awaitResponse suspends until the call completes and throws on transport failure, so
            // offline cases reach the catch block.
            val response = RetrofitApi.getService().requestFinalizeOrder(request).awaitResponse()
            Log.d(
                "RESPONSE BODY ", "${response.body()}, RAW ${response.raw()}, isSuccessful ${
                    response.isSuccessful
                }"
            )
            if (response.isSuccessful) {
                val resp = response.body()
                // A successful HTTP reply can still be rejected. A null body or a false status
                // gives Error, using the body's info when it is present and the fixed message
                // otherwise.
                return if (resp != null && resp.status) {
                    State.Success(resp.info)
                } else {
                    State.Error(resp?.info ?: "Pedido não Enviado!")
                }
            }
            // Reached for non-successful HTTP codes, whose body is not inspected.
            return State.Error("Erro, Pedido não Enviado!")
        } catch (e: Exception) {
            Log.e("RESPONSE ERROR ", e.toString())
            return State.Error("Verifique sua Conexão com a Internet!")
        }
    }

    /**
     * This getter and those below only forward the DAO's LiveData, so observers receive whatever
     * the DAO query emits.
     */
    override fun getOrderLive(): LiveData<OrderEstimate> {
        return orderEstimateDao.getOrder()
    }

    override fun getQuantityProductsDistinct(): LiveData<Int> {
        return itemOrderDao.getQuantityProductsDistinct()
    }

    override fun getQuantityNotDistributor(): LiveData<Int> {
        return itemOrderDao.getQuantityNotDistributor()
    }

    override fun getItemsCancel(): LiveData<Int> {
        return itemOrderDao.getItemsCancel()
    }

    override fun etiquetteCountBox(): LiveData<Int> {
        return etiquetteDao.getCount()
    }

    override fun quantityTotalItem(): LiveData<Int> {
        return itemOrderDao.getTotalItem()
    }

    override fun getTotalPriceOrder(): LiveData<Double> {
        return itemOrderDao.getTotalPriceOrder()
    }

    override fun getProductsPendents(): LiveData<Int> {
        return itemOrderDao.getProductPendent()
    }

    override fun getDistributorPendent(): LiveData<Int> {
        return itemOrderDao.getDistributorPendent()
    }
}
