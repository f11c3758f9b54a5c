/*
 * Backs the order screen. It exposes the use case's live order, client, items and total, a
 * filterable item list, the spinner options and a state for generating the distributor order. Each
 * action runs its use case call on the IO dispatcher and writes the result on the main thread,
 * into a LiveData or through a callback. An empty exception handler swallows failures, so a failed
 * call leaves the previous values and never calls back.
 */
package com.example.app_drop_shipping.framework.presentation.order

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.app_drop_shipping.domain.model.Client
import com.example.app_drop_shipping.domain.model.DistributorOrder
import com.example.app_drop_shipping.domain.model.ItemOrder
import com.example.app_drop_shipping.domain.model.OrderEstimate
import com.example.app_drop_shipping.domain.usecase.OrderUseCase
import com.example.app_drop_shipping.framework.presentation.collect_product.StateCollectProduct
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OrderViewModel(private val useCase: OrderUseCase) : ViewModel() {

    /**
     * getItemsOrderLive and getTotalPriceOrder are called once, at construction, so each gives one
     * LiveData for the view model's whole life, which the mediator below can follow.
     */
    val itemOrderLiveData: LiveData<List<ItemOrder>> = useCase.getItemsOrderLive()
    val client: LiveData<Client> = useCase.clientLive
    val orderLiveData: LiveData<OrderEstimate> = useCase.orderLive
    val totalPriceOrder: LiveData<Double> = useCase.getTotalPriceOrder()

    /**
     * Follows the full list until a filter is chosen, so the empty label is right from the first
     * emission; a later change of the stored items shows the full list again.
     */
    val itemFilterOrder: MutableLiveData<List<ItemOrder>> =
        MediatorLiveData<List<ItemOrder>>().apply {
            addSource(itemOrderLiveData) { value = it }
        }

    /**
     * Stays empty until getStatusAndCount finishes and sets the spinner entries.
     */
    val itemSpinnerFilter = MutableLiveData<List<String>>()

    private val _state = MutableLiveData<StateCollectProduct>()
    val state: LiveData<StateCollectProduct> = _state

    fun getStatusAndCount() {
        // A failing use case leaves the spinner entries as they were, because the empty handler
        // drops the exception.
        viewModelScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, _ -> }) {
            val list = useCase.getStatusAndCount()

            withContext(Dispatchers.Main) { itemSpinnerFilter.value = list }
        }
    }

    fun getFilterItemOrder(filter: String) {
        viewModelScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, _ -> }) {
            val list = useCase.getFilterItemOrder(filter)

            withContext(Dispatchers.Main) { itemFilterOrder.value = list }
        }
    }

    /**
     * The callback runs on the main thread, and only when the use case returns normally.
     */
    fun getOrderDistributor(callback: (List<DistributorOrder>) -> Unit) {
        viewModelScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, _ -> }) {
            val list = useCase.getOrderDistributor()

            withContext(Dispatchers.Main) { callback(list) }
        }
    }

    fun removeProductDistributor(
        itemOrder: ItemOrder,
        justification: String,
        callback: (String, Boolean) -> Unit
    ) {
        viewModelScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, _ -> }) {
            // The use case reports from the IO thread, so the answer is handed to the main thread
            // before the callback touches the screen.
            useCase.syncRemoveProductDistributor(itemOrder, justification) { message, isRemoved ->
                viewModelScope.launch(Dispatchers.Main) { callback(message, isRemoved) }
            }
        }
    }

    fun generateDistributorOrder() {
        viewModelScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, _ -> }) {
            val result = useCase.syncGenerateDistributorOrder()

            // The use case already returns a StateCollectProduct, so this state shares the
            // collect-product screen's type; its observer stops the progress started by
            // confirmOrderDistributorAction.
            withContext(Dispatchers.Main) { _state.value = result }
        }
    }
}
