/*
 * Stores the estimate orders and reads the earliest-inserted one, either observed (getOrder) or
 * once (getFirstOrder, null when the table is empty). It also looks an order up by orderId, which
 * likewise gives null when absent.
 */
package com.example.app_drop_shipping.data.local.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.example.app_drop_shipping.domain.model.OrderEstimate

@Dao
interface OrderEstimateDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(orderEstimate: OrderEstimate)

    @Query("DELETE FROM OrderEstimate")
    fun deleteAll()

    @Query("SELECT * FROM OrderEstimate ORDER BY rowid LIMIT 1")
    fun getOrder(): LiveData<OrderEstimate>

    @Query("SELECT * FROM OrderEstimate WHERE orderId = :orderId LIMIT 1")
    fun getOrderId(orderId: String): OrderEstimate?

    @Query("SELECT * FROM OrderEstimate ORDER BY rowid LIMIT 1")
    fun getFirstOrder(): OrderEstimate?
}
