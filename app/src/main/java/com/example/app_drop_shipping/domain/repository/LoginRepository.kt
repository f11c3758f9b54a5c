/*
 * Declares the login contract: an authorization call that yields a StateLogin, a LiveData for
 * automatic login, and observable login and client-selection data.
 */
package com.example.app_drop_shipping.domain.repository

import androidx.lifecycle.LiveData
import com.example.app_drop_shipping.domain.model.Client
import com.example.app_drop_shipping.domain.model.Login
import com.example.app_drop_shipping.framework.presentation.login.StateLogin

interface LoginRepository {
    val loginClient: LiveData<Login>
    val selectClient: LiveData<List<Client>>

    suspend fun authorizationLogin(login: Login): StateLogin
    fun autoLogin(): LiveData<Login>

    /**
     * The outcome is delivered through the select callback rather than returned.
     */
    fun getUpdateSelectClient(client: Client, select: (Boolean) -> (Unit))
}
