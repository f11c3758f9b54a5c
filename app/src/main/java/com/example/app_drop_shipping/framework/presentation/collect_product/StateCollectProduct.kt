/*
 * Result of loading an order to collect: Success holds a possibly null ItemOrder and a message,
 * and Error holds a message.
 */
package com.example.app_drop_shipping.framework.presentation.collect_product

import com.example.app_drop_shipping.domain.model.ItemOrder

sealed class StateCollectProduct {
    data class Success(val order: ItemOrder?, val info: String = ""): StateCollectProduct()
    data class Error(val info: String = "Erro"): StateCollectProduct()
}
