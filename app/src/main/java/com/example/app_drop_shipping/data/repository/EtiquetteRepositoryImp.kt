/*
 * Closes an order's etiquette by updating the etiquette records and then the etiquette item
 * records for the same order id, and turns the outcome into a collect-product state. It also
 * exposes the etiquette count as LiveData.
 */
package com.example.app_drop_shipping.data.repository

import androidx.lifecycle.LiveData

import com.example.app_drop_shipping.data.local.dao.EtiquetteDao
import com.example.app_drop_shipping.data.local.dao.ItemEtiquetteDao
import com.example.app_drop_shipping.domain.model.ItemOrder
import com.example.app_drop_shipping.domain.repository.EtiquetteRepository
import com.example.app_drop_shipping.framework.presentation.collect_product.StateCollectProduct

class EtiquetteRepositoryImp(
    private val etiquetteDao: EtiquetteDao,
    private val itemEtiquetteDao: ItemEtiquetteDao
) : EtiquetteRepository {


    override suspend fun closerEtiquette(itemOrder: ItemOrder): StateCollectProduct {
        val closedEtiquettes = etiquetteDao.updateCloserEtiquette(itemOrder.orderId)
        // The item update runs only when the etiquette update returns a positive count. If either
        // step returns zero, the Error state is returned, and an etiquette update that already ran
        // stays in place.
        if (closedEtiquettes > 0) {
            val closedItems = itemEtiquetteDao.updateCloserEtiquette(itemOrder.orderId)
            if (closedItems > 0) {
                return StateCollectProduct.Success(itemOrder, info = "GRAVADO")
            }
        }
        return StateCollectProduct.Error("Etiqueta não Gravada!")
    }

    override fun etiquetteCountBox(): LiveData<Int> {
        return etiquetteDao.getCount()
    }
}
