/*
 * Authenticates a login code and password against the B2B service. On acceptance, it replaces the
 * locally stored login and client list with data from the reply. authorizationLogin maps HTTP
 * failure, rejection and exceptions to different StateLogin errors. The other members expose the
 * stored login and clients as LiveData and mark a chosen client as selected, reporting the result
 * through a callback.
 */
package com.example.app_drop_shipping.data.repository

import android.util.Log

import androidx.lifecycle.LiveData

import com.example.app_drop_shipping.data.RetrofitApi
import com.example.app_drop_shipping.data.local.dao.ClientDao
import com.example.app_drop_shipping.data.local.dao.LoginDao
import com.example.app_drop_shipping.data.remote.request.RequestLogin
import com.example.app_drop_shipping.domain.model.Client
import com.example.app_drop_shipping.domain.model.Login
import com.example.app_drop_shipping.domain.repository.LoginRepository
import com.example.app_drop_shipping.framework.presentation.login.StateLogin
import com.example.app_drop_shipping.utils.Convert

import retrofit2.awaitResponse

class LoginRepositoryImp(
    private val dao: LoginDao,
    private val clientDao: ClientDao
) : LoginRepository {

    override suspend fun authorizationLogin(login: Login): StateLogin {
        try {
            val requestLogin = RequestLogin(login.cod_login, login.password)
            // Only the login code is logged; the request also carries the password
            println("LOGIN REQUEST ${login.cod_login}")
            val request = RetrofitApi.getServiceB2b().requestLogin(requestLogin)
            val response = request.awaitResponse()
            println("LOGIN RESPONSE BODY " + response.body())
            if (response.isSuccessful) {
                val resp = response.body()
                // Both status and authorization must be true. Only then is local state replaced:
                // the login first, then all clients are deleted before the converted reply
                // clients, built with the login code, are inserted.
                if (resp?.status == true && resp.authorization) {
                    dao.apply {
                        deleteAndInsert(login)
                    }
                    clientDao.apply {
                        deleteAll()
                        insert(*Convert.convertAll(resp.clients, login.cod_login).toTypedArray())
                    }
                    return StateLogin.Success(resp.info, login)
                } else {
                    // With a null body, toString on the null info yields the text "null" as the
                    // message.
                    return StateLogin.Error(resp?.info.toString())
                }
            }
            return StateLogin.Error("Erro, Você não tem Acesso!")
        } catch (e: Exception) {
            // The exception is only logged. Control falls through to the connection-failure error
            // returned below.
            Log.e("authorizationLogin", e.toString())
        }
        return StateLogin.Error("Falha no Login, Verifique sua Conexão!")
    }


    override fun autoLogin(): LiveData<Login> {
        return dao.getLogin()
    }

    override val loginClient: LiveData<Login> get() {
        return dao.getLoginClient()
    }

    override val selectClient: LiveData<List<Client>> get() {
        return clientDao.getAll()
    }

    override fun getUpdateSelectClient(
        client: Client,
        select: (Boolean) -> Unit
    ) {
        // The flag is set on the passed object before the update, so it stays set even when the
        // update result is 0.
        client.apply {
            isSelected = true
        }
        val update = clientDao.update(client)
        // A result of 0 reports false without calling updateSelected. Any other result calls
        // updateSelected with the client id and then reports true.
        if (update == 0) {
            select(false)
        }else{
            clientDao.updateSelected(client.clientId)
            select(true)
        }
    }

}
