/*
 * Holds the order items being picked and answers the picking screens' queries about them.
 * getFirstItemOrder hands out the next item in insertion order; rows written back through update
 * leave that queue once their lack or status no longer qualifies. The LiveData counters recompute
 * whenever the ItemOrder table changes. The spinner filter works on text: getStatusAndCount and
 * getCountAll build the entries, and getFilterItemOrder takes a status_description back.
 */
package com.example.app_drop_shipping.data.local.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.example.app_drop_shipping.domain.model.ItemOrder

/**
 * Status letters are the StatusOrder codes: P pendent, S in separation, C concluded,
 * M marked for the distributor, D ordered at the distributor, N no stock at the distributor,
 * X cancelled. An item is still to pick while something lacks and its status is none of
 * C, X, M, D, N.
 */
@Dao
interface ItemOrderDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg itemOrder: ItemOrder)

    /** Returns the number of rows changed; 0 when no stored item has this orderId and productId. */
    @Update
    fun update(itemOrder: ItemOrder): Int

    @Query("DELETE FROM ItemOrder")
    fun deleteAll()

    @Query("SELECT * FROM ItemOrder")
    fun getAllLive(): LiveData<List<ItemOrder>>

    /** The next item to pick, in the order the server sent them; skipped (jump) items wait. */
    @Query(
        "SELECT * FROM ItemOrder WHERE quantityLack > 0 AND jump = 0 " +
                "AND status NOT IN ('C', 'X', 'M', 'D', 'N') ORDER BY rowid LIMIT 1"
    )
    /**
     * Example: rows in insertion order A (lack 2, P), B (lack 0, P), C (lack 1, jump set) and D
     * (lack 1, S) give A; once A's lack is 0, the query gives D. C comes back only after its jump
     * is cleared. Returns null when nothing is left.
     */
    fun getFirstItemOrder(): ItemOrder?

    /** Items marked for, or ordered at, the distributor and still waiting. */
    @Query("SELECT COUNT(*) FROM ItemOrder WHERE status IN ('M', 'D')")
    fun isOrderDistributor(): Int

    /** True when some item was concluded and no item is left to pick. */
    @Query(
        "SELECT EXISTS(SELECT 1 FROM ItemOrder WHERE status = 'C') " +
                "AND NOT EXISTS(SELECT 1 FROM ItemOrder WHERE quantityLack > 0 " +
                "AND status NOT IN ('C', 'X', 'M', 'D', 'N'))"
    )
    /**
     * Example: items with status C and X give true; only X gives false, since nothing was
     * concluded. A skipped item with units still lacking keeps the result false, because jump is
     * not tested here.
     */
    fun isOrderConcluded(): Boolean

    /**
     * The filter is a status_description as String.toRegexSpinner gives it back from a spinner
     * entry; "TODOS" keeps every item.
     */
    @Query("SELECT * FROM ItemOrder WHERE :filter = 'TODOS' OR status_description = :filter")
    fun getFilterItemOrder(filter: String): List<ItemOrder>

    /** One "<status_description> - (<n>)" entry per status. */
    @Query(
        "SELECT status_description || ' - (' || COUNT(*) || ')' FROM ItemOrder " +
                "GROUP BY status_description ORDER BY status_description"
    )
    /**
     * Example: descriptions A, A, B give "A - (2)" and "B - (1)", sorted by description text.
     */
    fun getStatusAndCount(): List<String>

    /** The "TODOS - (<n>)" entry counting every item. */
    @Query("SELECT 'TODOS - (' || COUNT(*) || ')' FROM ItemOrder")
    fun getCountAll(): String

    /** Moves the items marked for the distributor to "ordered at the distributor". */
    @Query("UPDATE ItemOrder SET status = 'D', status_description = :description WHERE status = 'M'")
    fun updateStatusForOrderDistributor(description: String)

    /** Value of the units separated so far; cancelled items are left out. */
    @Query("SELECT TOTAL(price * (quantityTotal - quantityLack)) FROM ItemOrder WHERE status <> 'X'")
    fun getTotalPriceOrder(): LiveData<Double>

    /** Products with at least one unit separated; cancelled items are left out. */
    @Query(
        "SELECT COUNT(DISTINCT productId) FROM ItemOrder " +
                "WHERE quantityTotal - quantityLack > 0 AND status <> 'X'"
    )
    fun getQuantityProductsDistinct(): LiveData<Int>

    /** Units separated so far; cancelled items are left out. */
    @Query("SELECT IFNULL(SUM(quantityTotal - quantityLack), 0) FROM ItemOrder WHERE status <> 'X'")
    fun getTotalItem(): LiveData<Int>

    /** Items with no stock at the distributor. */
    @Query("SELECT COUNT(*) FROM ItemOrder WHERE status = 'N'")
    fun getQuantityNotDistributor(): LiveData<Int>

    @Query("SELECT COUNT(*) FROM ItemOrder WHERE status = 'X'")
    fun getItemsCancel(): LiveData<Int>

    /** Items still to pick, skipped ones included. */
    @Query(
        "SELECT COUNT(*) FROM ItemOrder WHERE quantityLack > 0 " +
                "AND status NOT IN ('C', 'X', 'M', 'D', 'N')"
    )
    fun getProductPendent(): LiveData<Int>

    /** Items marked for, or ordered at, the distributor and still waiting. */
    @Query("SELECT COUNT(*) FROM ItemOrder WHERE status IN ('M', 'D')")
    fun getDistributorPendent(): LiveData<Int>
}
