/*
 * A one-step use case: it passes an item to EtiquetteRepository.closerEtiquette and returns the
 * StateCollectProduct unchanged. DataModule creates a new one for each injection.
 */
package com.example.app_drop_shipping.domain.usecase

import com.example.app_drop_shipping.domain.model.ItemOrder
import com.example.app_drop_shipping.domain.repository.EtiquetteRepository
import com.example.app_drop_shipping.framework.presentation.collect_product.StateCollectProduct

class EtiquetteUseCase(private val repository: EtiquetteRepository) {
    /**
     * Fecha a caixa (etiqueta) aberta do pedido do item
     */
    suspend fun execute(itemOrder: ItemOrder): StateCollectProduct =
        repository.closerEtiquette(itemOrder)
}
