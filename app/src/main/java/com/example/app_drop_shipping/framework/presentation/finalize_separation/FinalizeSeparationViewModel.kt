/*
 * Exposes the finalize-order summary as LiveData taken from FinalizeUseCase, plus the client from
 * OrderUseCase, and runs the finalize request. Every summary property is read from the use cases
 * once at construction, so the bound layout observes those same objects for the life of the view
 * model. getFinalizeOrder calls the use case on the IO dispatcher and publishes the returned State
 * on the main thread. Any exception it throws becomes a connection-error State instead.
 */
package com.example.app_drop_shipping.framework.presentation.finalize_separation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.app_drop_shipping.domain.model.Client
import com.example.app_drop_shipping.domain.model.OrderEstimate
import com.example.app_drop_shipping.domain.usecase.FinalizeUseCase
import com.example.app_drop_shipping.domain.usecase.OrderUseCase
import com.example.app_drop_shipping.framework.presentation.State
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FinalizeSeparationViewModel(
    private val useCase: FinalizeUseCase,
    orderUseCase: OrderUseCase
) : ViewModel()
{
    /**
     * These are assigned once, so their values change only when the use case's LiveData emits.
     */
    val order: LiveData<OrderEstimate> = useCase.execute()
    val client: LiveData<Client> = orderUseCase.clientLive
    val qtdProductsDistinct = useCase.getQuantityProductsDistinct()
    val qtdTotalItem = useCase.executeQuantityTotalItem()
    val totalPayment = useCase.getTotalPriceOrder()
    val productsPendent = useCase.getProductsPendents()
    val distributorPendent = useCase.getDistributorPendent()
    val productsNotDistributor = useCase.getQuantityNotDistributor()
    val itemsCancel = useCase.getItemsCancel()

    private val _state = MutableLiveData<State>()
    /**
     * Exposed read-only, so only this class writes states, and the fragment only observes them.
     */
    val state: LiveData<State> = _state

    fun getFinalizeOrder() {
        // An exception from executeFinalize is posted as an error, so the fragment shows it.
        viewModelScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, _ ->
            _state.postValue(State.Error("Verifique sua Conexão com a Internet!"))
        }) {

            val state = useCase.executeFinalize()
            // LiveData.value may only be set on the main thread, hence the switch here, while the
            // error handler uses postValue from whatever thread it runs on.
            withContext(Dispatchers.Main) {
                _state.value = state
            }
        }
    }
}
