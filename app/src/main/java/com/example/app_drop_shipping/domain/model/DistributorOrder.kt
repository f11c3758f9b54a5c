package com.example.app_drop_shipping.domain.model

import androidx.room.Entity

/**
 * Column names and their order are the ones DistributorOrderDao_Impl reads and writes; its update
 * finds the row by orderDistributorId, clientId and status, the primary key below.
 */
@Entity(primaryKeys = ["orderDistributorId", "clientId", "status"])
data class DistributorOrder(
    val filial: String,
    val orderDistributorId: String,
    val clientId: String,
    val shopId: String,
    val status: String
)
