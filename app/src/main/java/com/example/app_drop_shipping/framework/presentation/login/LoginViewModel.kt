/*
 * Runs the login request through LoginUseCase on the IO dispatcher and publishes the result as a
 * StateLogin LiveData that the fragment observes. Any exception becomes an Error state, and
 * cleanState resets it to Clean once success has been handled.
 */
package com.example.app_drop_shipping.framework.presentation.login

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.app_drop_shipping.domain.model.Login
import com.example.app_drop_shipping.domain.usecase.LoginUseCase
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LoginViewModel(private val useCase: LoginUseCase) : ViewModel() {

    /**
     * Evaluated once, when the view model is constructed.
     */
    val autoLogin = useCase.autoLogin()
    val version ="1.0.2"

    private val _state = MutableLiveData<StateLogin>()
    val state: LiveData<StateLogin> = _state

    fun authorizationLogin(login: Login) {
        // An exception thrown during login is posted as an error, so the screen stops waiting
        viewModelScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, _ ->
            _state.postValue(StateLogin.Error("Falha no Login, Verifique sua Conexão!"))
        }) {
            val access = useCase.authorizationLogin(login)

            // Setting value directly requires the main thread, hence the switch.
            withContext(Dispatchers.Main) {
                Log.e("STATELOGIN","$access ")
                _state.value = access
            }
        }
    }

    fun cleanState() {
        // Sets value directly, so callers must be on the main thread.
        _state.value = StateLogin.Clean
    }
}
