/*
 * Declares the Koin graph for data access: one Room database, one instance of each DAO taken from
 * it, the repositories built on those DAOs, and a fresh use case on every request. Koin fills each
 * get() by the parameter type the constructor expects. Because of that, the order of the
 * declarations does not matter, but every requested type must be declared in some loaded module.
 * koinModuleList joins this module with viewModelModule so both can be loaded together.
 */
package com.example.app_drop_shipping.di

import androidx.room.Room
import com.example.app_drop_shipping.data.local.AppDatabase
import com.example.app_drop_shipping.data.repository.EtiquetteRepositoryImp
import com.example.app_drop_shipping.data.repository.FinalizeRepositoryImp
import com.example.app_drop_shipping.data.repository.ItemEtiquetteRepositoryImp
import com.example.app_drop_shipping.data.repository.LoginRepositoryImp
import com.example.app_drop_shipping.data.repository.OrderRepositoryImp
import com.example.app_drop_shipping.domain.repository.EtiquetteRepository
import com.example.app_drop_shipping.domain.repository.FinalizeRepository
import com.example.app_drop_shipping.domain.repository.ItemEtiquetteRepository
import com.example.app_drop_shipping.domain.repository.LoginRepository
import com.example.app_drop_shipping.domain.repository.OrderRepository
import com.example.app_drop_shipping.domain.usecase.EtiquetteUseCase
import com.example.app_drop_shipping.domain.usecase.FinalizeUseCase
import com.example.app_drop_shipping.domain.usecase.LoginUseCase
import com.example.app_drop_shipping.domain.usecase.OrderUseCase
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * Database, DAOs, repositories and use cases; each get() is resolved by the declared type.
 */
val dataModule = module {
    // One database per Koin container, kept under this fixed file name. Room opens the file on
    // first access, so a different name would start from an empty database.
    single {
        Room.databaseBuilder(androidContext(), AppDatabase::class.java, "app_drop_shipping.db")
            .build()
    }

    // Each DAO is a single taken from the shared database, so all repositories work on the same
    // Room instance.
    single { get<AppDatabase>().loginDao() }
    single { get<AppDatabase>().clientDao() }
    single { get<AppDatabase>().distributorOrderDao() }
    single { get<AppDatabase>().orderEstimateDao() }
    single { get<AppDatabase>().itemOrderDao() }
    single { get<AppDatabase>().etiquetteDao() }
    single { get<AppDatabase>().itemEtiquetteDao() }

    // single<Interface> registers the Imp under the interface type. The use cases ask for the
    // interface, so a repository registered only under its Imp class would not be found.
    single<LoginRepository> { LoginRepositoryImp(get(), get()) }
    // The six get() calls resolve by OrderRepositoryImp's parameter types. Two parameters of the
    // same type would receive the same single.
    single<OrderRepository> { OrderRepositoryImp(get(), get(), get(), get(), get(), get()) }
    single<FinalizeRepository> { FinalizeRepositoryImp(get(), get(), get()) }
    single<EtiquetteRepository> { EtiquetteRepositoryImp(get(), get()) }
    single<ItemEtiquetteRepository> { ItemEtiquetteRepositoryImp(get(), get()) }

    // factory makes a new use case for every injection. Each use case holds only a repository,
    // which stays a single, so no state is duplicated.
    factory { LoginUseCase(get()) }
    factory { OrderUseCase(get()) }
    factory { EtiquetteUseCase(get()) }
    factory { FinalizeUseCase(get()) }
}

val koinModuleList = listOf(dataModule, viewModelModule)
