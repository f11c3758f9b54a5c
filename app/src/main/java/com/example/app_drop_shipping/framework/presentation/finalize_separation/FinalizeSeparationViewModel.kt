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
     * These LiveData sources are read once, when the view model is built, and the layout binds to
     * them.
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
    val state: LiveData<State> = _state

    fun getFinalizeOrder() {
        // The empty handler swallows any exception from executeFinalize. In that case no state is
        // posted and the fragment shows nothing.
        viewModelScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, _ ->}) {

            val state = useCase.executeFinalize()
            // LiveData.value may only be set on the main thread, so the result is handed back from
            // the IO dispatcher.
            withContext(Dispatchers.Main) {
                _state.value = state
            }
        }
    }
}
