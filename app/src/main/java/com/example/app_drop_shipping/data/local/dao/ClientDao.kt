/*
 * Keeps the clients and marks one of them as selected through the isSelected column; the selected
 * client is read back either observed or as a single blocking row.
 */
package com.example.app_drop_shipping.data.local.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.example.app_drop_shipping.domain.model.Client

/**
 * Implemented by the hand-written ClientDao_Impl, which AppDatabase hands out; the annotations
 * state what each member of that class does.
 */
@Dao
interface ClientDao {
    @Insert(onConflict = OnConflictStrategy.ABORT)
    fun insert(vararg client: Client)

    @Update
    fun update(vararg client: Client): Int

    /**
     * Clears the flag on every other client only; the given client's own isSelected is left as it
     * was.
     */
    @Query("UPDATE Client SET isSelected = 0 WHERE clientId <> :clientId")
    fun updateSelected(clientId: String)

    @Query("DELETE FROM Client")
    fun deleteAll()

    @Query("SELECT * FROM Client")
    fun getAll(): LiveData<List<Client>>

    /**
     * With no ORDER BY, which row comes back is unspecified when several are flagged.
     */
    @Query("SELECT * FROM Client WHERE isSelected = 1 LIMIT 1")
    fun getClientLive(): LiveData<Client>

    @Query("SELECT * FROM Client WHERE isSelected = 1 LIMIT 1")
    fun getClientSelect(): Client
}
