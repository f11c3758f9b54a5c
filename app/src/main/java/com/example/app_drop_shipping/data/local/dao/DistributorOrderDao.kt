/*
 * Stores distributor orders, replacing a stored row on a key conflict. deleteAll wipes the table,
 * and getOrderDistributor returns every row as a plain list read on the calling thread rather than
 * observed.
 */
package com.example.app_drop_shipping.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.example.app_drop_shipping.domain.model.DistributorOrder

/**
 * Implemented by the hand-written DistributorOrderDao_Impl, which AppDatabase hands out; the
 * annotations state what each member of that class does.
 */
@Dao
interface DistributorOrderDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg distributorOrder: DistributorOrder)

    @Update
    fun update(distributorOrder: DistributorOrder)

    @Query("DELETE FROM DistributorOrder")
    fun deleteAll()

    @Query("SELECT * FROM DistributorOrder")
    fun getOrderDistributor(): List<DistributorOrder>
}
