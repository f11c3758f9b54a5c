/*
 * Thin pass-through that forwards authorization and automatic-login requests to the injected
 * LoginRepository without adding any logic of its own.
 */
package com.example.app_drop_shipping.domain.usecase

import androidx.lifecycle.LiveData
import com.example.app_drop_shipping.domain.model.Login
import com.example.app_drop_shipping.domain.repository.LoginRepository
import com.example.app_drop_shipping.framework.presentation.login.StateLogin

class LoginUseCase(private val repository: LoginRepository) {
    /**
     * Use cases para Autenticacao do usuario na Aplicacao
     */
    suspend fun authorizationLogin(login: Login): StateLogin =
        repository.authorizationLogin(login)

    /**
     * Returns the repository's LiveData unchanged, so the caller must observe it to receive the
     * stored login.
     */
    fun autoLogin(): LiveData<Login> = repository.autoLogin()
}
