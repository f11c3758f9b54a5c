package com.example.app_drop_shipping.domain.model

import androidx.room.Entity

/**
 * A box label (etiquette) and the order it was opened for; status is a StatusEtiquette value.
 */
@Entity(primaryKeys = ["tagId", "orderId"])
data class Etiquette(
    val tagId: String,
    val orderId: String,
    val filial: String,
    val orderClientId: String,
    val orderShopId: String,
    val orderName: String,
    val orderDate: String,
    val status: String
)
