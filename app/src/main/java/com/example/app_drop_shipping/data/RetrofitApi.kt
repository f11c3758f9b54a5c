/*
 * Declares the app's POST endpoints as a Retrofit interface and builds implementations of it. Each
 * method sends its request object as a Gson-serialised JSON body to a path relative to the base
 * URL. It returns a Call that has not run yet, which the caller must execute or enqueue.
 * getService and getServiceB2b differ only in base URL, and each call builds a fresh Retrofit over
 * HeaderRequestHttp's client.
 */
package com.example.app_drop_shipping.data

import com.example.app_drop_shipping.data.remote.request.RequestAskDistributorItems
import com.example.app_drop_shipping.data.remote.request.RequestConfirmSeparation
import com.example.app_drop_shipping.data.remote.request.RequestFinalizeOrder
import com.example.app_drop_shipping.data.remote.request.RequestGenerateDistributorOrder
import com.example.app_drop_shipping.data.remote.request.RequestListOrder
import com.example.app_drop_shipping.data.remote.request.RequestLogin
import com.example.app_drop_shipping.data.remote.request.RequestRemoveProductDistributor
import com.example.app_drop_shipping.data.remote.response.ResponseInfo
import com.example.app_drop_shipping.data.remote.response.ResponseLogin
import com.example.app_drop_shipping.data.remote.response.ResponseOrderList
import com.google.gson.GsonBuilder
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST

interface RetrofitApi {

    /**
     * Paths have no leading slash, so they are appended to the base URL's path instead of
     * replacing it.
     */
    @POST("geraOrcamentoSelfChecout")
    fun requestFinalizeOrder(@Body args: RequestFinalizeOrder): Call<ResponseInfo>

    @POST("geraPedSelfAbast")
    fun requestGenerateDistributorOrder(@Body args: RequestGenerateDistributorOrder): Call<ResponseInfo>

    @POST("confirmaItemSelfCheckout")
    fun requestConfirmSeparation(@Body args: RequestConfirmSeparation): Call<ResponseInfo>

    @POST("listaPedidoSelfCheckout")
    fun requestOrderList(@Body args: RequestListOrder): Call<ResponseOrderList>

    @POST("cancelaItemSelfCheckout")
    fun requestRemoveProductDistributor(@Body args: RequestRemoveProductDistributor): Call<ResponseInfo>

    @POST("listaItensFaltantesSelfCheckout")
    fun requestAskDistributorItemsOrder(@Body args: RequestAskDistributorItems): Call<ResponseInfo>

    @POST("loginSelfCheckout")
    fun requestLogin(@Body args: RequestLogin): Call<ResponseLogin>

    companion object {

        fun getService(): RetrofitApi =
            getRetroFitDropShipping("https://service3.shop.example/")
                .create(RetrofitApi::class.java)

        fun getServiceB2b() : RetrofitApi =
            getRetroFitDropShipping("https://api-b2b3.shop.example/")
                .create(RetrofitApi::class.java)

        private fun getRetroFitDropShipping(baseUrl: String): Retrofit {
            // Lenient Gson accepts slightly malformed JSON in responses, such as unquoted names or
            // single-quoted strings.
            val gson  = GsonBuilder().setLenient().create()
            // A non-null app.api.url system property replaces both base URLs. Retrofit rejects a
            // base URL whose path does not end in a slash, so the override must end with one.
            return Retrofit.Builder()
                .baseUrl(System.getProperty("app.api.url") ?: baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(HeaderRequestHttp.getHeaderOkHttpClient())
                .build()
        }
    }

}
