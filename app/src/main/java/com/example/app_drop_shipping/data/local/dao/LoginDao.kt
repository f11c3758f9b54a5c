/*
 * Stores the signed-in login as the table's only row; both getters observe that same row.
 */
package com.example.app_drop_shipping.data.local.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.example.app_drop_shipping.domain.model.Login

@Dao
abstract class LoginDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(login: Login)

    @Query("DELETE FROM Login")
    abstract fun deleteAll()

    /**
     * Keeps a single stored login: the previous one is removed in the same transaction.
     */
    @Transaction
    open fun deleteAndInsert(login: Login) {
        // The delete runs before the insert inside the transaction, so an insert that fails rolls
        // back and the previous login stays.
        deleteAll()
        insert(login)
    }

    @Query("SELECT * FROM Login LIMIT 1")
    abstract fun getLogin(): LiveData<Login>

    @Query("SELECT * FROM Login LIMIT 1")
    abstract fun getLoginClient(): LiveData<Login>
}
