/*
 * Exposes the repository's client list and forwards a selection to the repository, reporting the
 * outcome to the caller. The empty handler swallows a repository failure, so in that case the
 * callback is never called.
 */
package com.example.app_drop_shipping.framework.presentation.select_client

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.app_drop_shipping.domain.model.Client
import com.example.app_drop_shipping.domain.repository.LoginRepository
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SelectClientViewModel(private val repository: LoginRepository) : ViewModel() {

    /**
     * This is the repository's own LiveData, so any change the repository makes to the clients
     * reaches the screen.
     */
    val clients: LiveData<List<Client>> = repository.selectClient

    fun select(client: Client, callback: (Boolean) -> Unit) {
        viewModelScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, _ -> }) {
            // The repository answers on the IO thread, so the callback is moved to the main thread.
            repository.getUpdateSelectClient(client) { isSelected ->
                viewModelScope.launch(Dispatchers.Main) { callback(isSelected) }
            }
        }
    }
}
