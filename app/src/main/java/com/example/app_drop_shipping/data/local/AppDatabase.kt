/*
 * Declares the app's Room database: seven entity tables at schema version 1, with no schema file
 * exported. Five DAOs come from abstract getters whose implementations Room supplies, while the
 * client and distributor-order DAOs are built directly on this database object. Every DAO reads
 * and writes through this one database, so a change to an entity alters the tables that all of
 * them query. Room checks the stored schema against these entities when it opens the database, so
 * any column change needs the version raised.
 */
package com.example.app_drop_shipping.data.local

import androidx.room.Database
import androidx.room.RoomDatabase
import com.example.app_drop_shipping.data.local.dao.ClientDao
import com.example.app_drop_shipping.data.local.dao.ClientDao_Impl
import com.example.app_drop_shipping.data.local.dao.DistributorOrderDao
import com.example.app_drop_shipping.data.local.dao.DistributorOrderDao_Impl
import com.example.app_drop_shipping.data.local.dao.EtiquetteDao
import com.example.app_drop_shipping.data.local.dao.ItemEtiquetteDao
import com.example.app_drop_shipping.data.local.dao.ItemOrderDao
import com.example.app_drop_shipping.data.local.dao.LoginDao
import com.example.app_drop_shipping.data.local.dao.OrderEstimateDao
import com.example.app_drop_shipping.domain.model.Client
import com.example.app_drop_shipping.domain.model.DistributorOrder
import com.example.app_drop_shipping.domain.model.Etiquette
import com.example.app_drop_shipping.domain.model.ItemEtiquette
import com.example.app_drop_shipping.domain.model.ItemOrder
import com.example.app_drop_shipping.domain.model.Login
import com.example.app_drop_shipping.domain.model.OrderEstimate

/**
 * Room generates the abstract getters' DAOs. ClientDao and DistributorOrderDao already have
 * hand-written implementations, so their getters are plain methods that Room leaves alone.
 */
@Database(
    entities = [
        Login::class,
        Client::class,
        DistributorOrder::class,
        OrderEstimate::class,
        ItemOrder::class,
        Etiquette::class,
        ItemEtiquette::class
    ],
    version = 1,
    exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun loginDao(): LoginDao
    abstract fun itemOrderDao(): ItemOrderDao
    abstract fun orderEstimateDao(): OrderEstimateDao
    abstract fun etiquetteDao(): EtiquetteDao
    abstract fun itemEtiquetteDao(): ItemEtiquetteDao

    /**
     * Each call builds a fresh ClientDao_Impl around this database; distributorOrderDao below does
     * the same with its own class.
     */
    fun clientDao(): ClientDao = ClientDao_Impl(this)

    fun distributorOrderDao(): DistributorOrderDao = DistributorOrderDao_Impl(this)
}
