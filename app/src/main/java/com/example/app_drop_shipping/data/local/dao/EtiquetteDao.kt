/*
 * Keeps one header row per etiquette, found by orderId and tagId, and moves it between open and
 * closed. Closing acts on a whole order at once and reopening on one tag. The box counter is
 * observed over both Etiquette and OrderEstimate, so it follows changes to either table.
 */
package com.example.app_drop_shipping.data.local.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.example.app_drop_shipping.domain.model.Etiquette

/**
 * Status texts are the StatusEtiquette values: 'EM ABERTO' (open) and 'CONCLUIDO' (closed).
 */
@Dao
interface EtiquetteDao {
    /** A second product packed under the same etiquette rewrites its header, open again. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(etiquette: Etiquette)

    @Query("SELECT * FROM Etiquette")
    fun getAll(): List<Etiquette>

    /**
     * Returns null when that order has no etiquette with this tag.
     */
    @Query("SELECT * FROM Etiquette WHERE orderId = :orderId AND tagId = :tagId LIMIT 1")
    fun getEtiquette(orderId: String, tagId: String): Etiquette?

    /** Boxes of the stored orders. */
    @Query("SELECT COUNT(*) FROM Etiquette WHERE orderId IN (SELECT orderId FROM OrderEstimate)")
    fun getCount(): LiveData<Int>

    /** Closes the open etiquettes of the order; returns the number of rows changed. */
    @Query("UPDATE Etiquette SET status = 'CONCLUIDO' WHERE orderId = :orderId AND status = 'EM ABERTO'")
    fun updateCloserEtiquette(orderId: String): Int

    /**
     * Reopens whatever the current status is and reports nothing, so a pair with no row changes
     * nothing without notice.
     */
    @Query("UPDATE Etiquette SET status = 'EM ABERTO' WHERE orderId = :orderId AND tagId = :tagId")
    fun updateReOpenEtiquette(orderId: String, tagId: String)
}
