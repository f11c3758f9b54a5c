/*
 * Runs the order-collection actions for one screen. Each action launches a coroutine on the IO
 * dispatcher, calls the order or etiquette use case, and then sets the returned
 * StateCollectProduct on the main thread. All of them write to one shared state LiveData, so
 * observers see only the latest result. Failures become an Error state, through an exception
 * handler or a completion callback. Order and client data come straight from the order use case's
 * LiveData.
 */
package com.example.app_drop_shipping.framework.presentation.collect_product

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.example.app_drop_shipping.domain.model.Client
import com.example.app_drop_shipping.domain.model.ItemOrder
import com.example.app_drop_shipping.domain.model.OrderEstimate
import com.example.app_drop_shipping.domain.usecase.EtiquetteUseCase
import com.example.app_drop_shipping.domain.usecase.OrderUseCase
import com.example.app_drop_shipping.framework.enums.StatusOrder

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CollectProductViewModel(
    private val orderUseCase: OrderUseCase,
    private val etiquetteUseCase: EtiquetteUseCase
) : ViewModel() {
    var itemOrder: ItemOrder? = null

    val canBip = MutableLiveData(false)
    val barCod = MutableLiveData("")
    val firstItemOrder = MutableLiveData<ItemOrder>()


    /**
     * These are the use case's own LiveData objects, so updates made there reach observers without
     * this class writing them.
     */
    val order: LiveData<OrderEstimate> = orderUseCase.orderLive
    val client: LiveData<Client> = orderUseCase.clientLive

    /**
     * Only this class writes to it. Each action's result replaces the previous one, so a quick
     * second action can hide the first one's outcome.
     */
    private val _state = MutableLiveData<StateCollectProduct>()
    val state: LiveData<StateCollectProduct> = _state


    fun concludedItemOrder(itemOrder: ItemOrder) {
        // An uncaught exception is posted as an error state
        val handler = CoroutineExceptionHandler { _, _ ->
            _state.postValue(StateCollectProduct.Error("Error, na execução"))
        }
        // Changes a copy, so the use case receives the new count and status, and the caller's item
        // takes them only once the sync succeeds: a refused or failed sync leaves it as it was.
        // Example: quantityLack 1 becomes 0 and the item is marked concluded, while 3 becomes 2
        // and the status stays unchanged.
        viewModelScope.launch(Dispatchers.IO + handler) {
            val confirmed = itemOrder.copy().apply {
                this.quantityLack -= 1

                if (this.quantityLack <= 0) {
                    this.status_description = StatusOrder.CONCLUDED.description
                    this.status = StatusOrder.CONCLUDED.code
                }

            }
            var result = orderUseCase.syncConfirmSeparation(itemOrder = confirmed)

            withContext(Dispatchers.Main) {
                // The item is updated before the state is set, and on the same main thread, so an
                // observer reacting to Success already reads the new count and status.
                if (result is StateCollectProduct.Success) itemOrder.apply {
                    quantityLack = confirmed.quantityLack
                    status = confirmed.status
                    status_description = confirmed.status_description
                }
                _state.value = result
            }
        }
    }

    fun requestForDistributed(itemOrder: ItemOrder) {
        // The empty handler keeps a failure from crashing the app, and the completion callback
        // below still receives it. The mark is set on a copy, so a failed sync leaves the caller's
        // item unmarked.
        val handler = CoroutineExceptionHandler { _, _ ->
        }
        viewModelScope.launch(Dispatchers.IO + handler) {
            val itemOrder = itemOrder.copy().apply {
                this.status_description = StatusOrder.MARKED_FOR_DISTRIBUTOR.description
                this.status = StatusOrder.MARKED_FOR_DISTRIBUTOR.code
            }
            var result =
                orderUseCase.syncAskDistributorItemsOrder(itemOrder = itemOrder)

            withContext(Dispatchers.Main) { _state.value = result }
        }.invokeOnCompletion {
            if (it != null)
                _state.postValue(StateCollectProduct.Error("Error, na execução"))
        }
    }

    /**
     * Unlike the two methods above, this one sets jump on the caller's own item before the
     * request. The flag therefore stays true even if the call fails.
     */
    fun getJumpNextProduct(itemOrder: ItemOrder) {
        val handler = CoroutineExceptionHandler { _, _ ->
        }
        viewModelScope.launch(Dispatchers.IO + handler) {
            itemOrder.apply {
                this.jump = true
            }
            var result = orderUseCase.getJumpNextProduct(itemOrder = itemOrder)

            withContext(Dispatchers.Main) { _state.value = result }
        }.invokeOnCompletion {
            if (it != null)
                _state.postValue(StateCollectProduct.Error("Error, na execução"))
        }
    }

    /**
     * Passes the item unchanged to the etiquette use case. Its result goes to the same state as
     * the order actions.
     */
    fun closerEtiquette(itemOrder: ItemOrder) {
        val handler = CoroutineExceptionHandler { _, _ ->
        }
        viewModelScope.launch(Dispatchers.IO + handler) {
            var result = etiquetteUseCase.execute(itemOrder)

            withContext(Dispatchers.Main) { _state.value = result }
        }.invokeOnCompletion {
            if (it != null)
                _state.postValue(StateCollectProduct.Error("Error, na execução"))
        }
    }

    fun syncServiceOrder() {
        // Here the handler posts the error itself, and there is no completion callback, so a
        // cancelled sync sets no Error state.
        val handler = CoroutineExceptionHandler { _, _ ->
            _state.postValue(StateCollectProduct.Error("Error, na execução"))
        }
        viewModelScope.launch(Dispatchers.IO + handler) {
            val result = orderUseCase.syncServiceOrder()

            withContext(Dispatchers.Main) { _state.value = result }
        }
    }

    /**
     * Clearing the state stops a re-attached observer from receiving the last result again, so
     * observers must accept null. It uses setValue, so it must be called on the main thread.
     */
    fun onDestroy() {
        _state.value = null
    }

}
