/*
 * Registers Koin factories for six screen ViewModels, each built with constructor arguments that
 * get() resolves by type from the Koin graph.
 */
package com.example.app_drop_shipping.di

import com.example.app_drop_shipping.framework.presentation.beep_cod_separation.BeepCodSeparationViewModel
import com.example.app_drop_shipping.framework.presentation.collect_product.CollectProductViewModel
import com.example.app_drop_shipping.framework.presentation.finalize_separation.FinalizeSeparationViewModel
import com.example.app_drop_shipping.framework.presentation.login.LoginViewModel
import com.example.app_drop_shipping.framework.presentation.order.OrderViewModel
import com.example.app_drop_shipping.framework.presentation.select_client.SelectClientViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * viewModel scopes each instance to its Android ViewModel owner, so rotation reuses it instead of
 * rebuilding.
 */
val viewModelModule = module {
    viewModel { BeepCodSeparationViewModel(get()) }
    viewModel { LoginViewModel(get()) }
    viewModel { SelectClientViewModel(get()) }
    viewModel { OrderViewModel(get()) }
    // Each get() resolves by its parameter type, so both types need definitions in a loaded
    // module.
    viewModel { CollectProductViewModel(get(), get()) }
    viewModel { FinalizeSeparationViewModel(get(), get())}
}
