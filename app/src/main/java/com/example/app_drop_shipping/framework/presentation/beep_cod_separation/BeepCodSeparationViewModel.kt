/*
 * Loads the etiquettes for the box-separation screen and reopens one on request. Both methods call
 * the repository on the IO dispatcher and then set the list on the main thread, so observers of
 * etiquettes always receive it there. reopen also posts the reopened tag id to the shared
 * GlobalUtils.etiquette.
 */
package com.example.app_drop_shipping.framework.presentation.beep_cod_separation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.app_drop_shipping.domain.model.Etiquette
import com.example.app_drop_shipping.domain.repository.ItemEtiquetteRepository
import com.example.app_drop_shipping.utils.GlobalUtils
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BeepCodSeparationViewModel(
    private val repository: ItemEtiquetteRepository
) : ViewModel() {

    private val _etiquettes = MutableLiveData<List<Etiquette>>()
    val etiquettes: LiveData<List<Etiquette>> = _etiquettes

    fun getEtiquettes() {
        // The empty handler drops any repository failure, so etiquettes keeps its previous value
        // and the screen gets no error.
        viewModelScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, _ -> }) {
            val list = repository.getEtiquette()

            withContext(Dispatchers.Main) { _etiquettes.value = list }
        }
    }

    /**
     * The reopened etiquette becomes the current box, and the list is read again to show its new
     * status.
     */
    fun reopen(etiquette: Etiquette) {
        viewModelScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, _ -> }) {
            // postValue is used because this callback may run off the main thread, where setValue
            // would throw.
            repository.reopenUpdateEtiquette(etiquette) { reopened ->
                GlobalUtils.etiquette.postValue(reopened.tagId)
            }
            val list = repository.getEtiquette()

            withContext(Dispatchers.Main) { _etiquettes.value = list }
        }
    }
}
