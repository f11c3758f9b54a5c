/*
 * Records the products packed under each etiquette of an order and keeps their open or closed
 * status in step with the etiquette headers: closing works per order, reopening per etiquette
 * code.
 */
package com.example.app_drop_shipping.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.example.app_drop_shipping.domain.model.ItemEtiquette

/**
 * Status texts are the StatusEtiquette values: 'EM ABERTO' (open) and 'CONCLUIDO' (closed).
 */
@Dao
interface ItemEtiquetteDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(itemEtiquette: ItemEtiquette)

    /** Returns the number of rows changed; 0 when the product is not yet under this etiquette. */
    @Update
    fun update(itemEtiquette: ItemEtiquette): Int

    /** Closes the open items of the order's etiquettes; returns the number of rows changed. */
    @Query("UPDATE ItemEtiquette SET status = 'CONCLUIDO' WHERE orderId = :orderId AND status = 'EM ABERTO'")
    fun updateCloserEtiquette(orderId: String): Int

    /**
     * Matches the etiquette by etiquetteCode, not by the tagId that EtiquetteDao's reopen uses,
     * and reopens closed and open rows alike.
     */
    @Query(
        "UPDATE ItemEtiquette SET status = 'EM ABERTO' " +
                "WHERE orderId = :orderId AND etiquetteCode = :etiquetteCode"
    )
    fun updateReOpenEtiquette(orderId: String, etiquetteCode: String)
}
