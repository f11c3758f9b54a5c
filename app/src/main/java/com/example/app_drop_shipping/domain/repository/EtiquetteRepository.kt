/*
 * Contract for closing the open box of an item's order and observing the box count. DataModule
 * binds it to EtiquetteRepositoryImp.
 */
package com.example.app_drop_shipping.domain.repository

import androidx.lifecycle.LiveData
import com.example.app_drop_shipping.domain.model.ItemOrder
import com.example.app_drop_shipping.framework.presentation.collect_product.StateCollectProduct

interface EtiquetteRepository {
    suspend fun closerEtiquette(itemOrder: ItemOrder): StateCollectProduct
    fun etiquetteCountBox(): LiveData<Int>
}
