/*
 * Maps remote response objects into domain models. An item needs its parent estimate response,
 * because orderId, clientId and shopId come from the order rather than the item. Distributor
 * orders take clientId and shopId from the caller, and clients are stamped with the login id. Each
 * public list function loops over a private single-item mapper, keeps input order and returns an
 * empty list for empty input.
 */
package com.example.app_drop_shipping.utils

import com.example.app_drop_shipping.data.remote.response.ResponseClient
import com.example.app_drop_shipping.data.remote.response.ResponseDistributorOrder
import com.example.app_drop_shipping.data.remote.response.ResponseEstimateOrder
import com.example.app_drop_shipping.data.remote.response.ResponseItemOrder
import com.example.app_drop_shipping.domain.model.Client
import com.example.app_drop_shipping.domain.model.DistributorOrder
import com.example.app_drop_shipping.domain.model.ItemOrder
import com.example.app_drop_shipping.domain.model.OrderEstimate
import com.example.app_drop_shipping.framework.enums.StatusOrder

object Convert {

    fun convert(responseEstimateOrder: ResponseEstimateOrder): OrderEstimate {
        return OrderEstimate(
            responseEstimateOrder.orderId,
            responseEstimateOrder.filial,
            responseEstimateOrder.clientId,
            responseEstimateOrder.shopId,
            responseEstimateOrder.name,
            responseEstimateOrder.date
        )
    }

    /**
     * A missing street, module, height or position becomes "00". The status is picked in order: a
     * blank status_description gives PENDENT even when quantityLack is 0; otherwise a quantityLack
     * of 0 gives CONCLUDED; otherwise the server status is kept and its description goes through
     * toRegexStatus. For example, description "" with lack 0 gives PENDENT, while a non-blank
     * description with lack 0 gives CONCLUDED.
     */
    private fun convertItem(responseItemOrder: ResponseItemOrder, responseOrder: ResponseEstimateOrder): ItemOrder {
        return ItemOrder(
            responseItemOrder.productId,
            responseOrder.orderId,
            responseOrder.clientId,
            responseOrder.shopId,
            responseItemOrder.street ?: "00",
            responseItemOrder.module ?: "00",
            responseItemOrder.height ?: "00",
            responseItemOrder.position ?: "00",
            responseItemOrder.description,
            responseItemOrder.ean,
            responseItemOrder.cod_bar_cashier,
            responseItemOrder.unit,
            responseItemOrder.price,
            responseItemOrder.quantityLack,
            responseItemOrder.quantityTotal,
            if (responseItemOrder.status_description.isBlank()) StatusOrder.PENDENT.code
            else if (responseItemOrder.quantityLack == 0) StatusOrder.CONCLUDED.code
            else responseItemOrder.status,
            if (responseItemOrder.status_description.isBlank()) StatusOrder.PENDENT.description
            else if (responseItemOrder.quantityLack == 0) StatusOrder.CONCLUDED.description
            else responseItemOrder.status_description.toRegexStatus(),
            responseItemOrder.observation,
            responseItemOrder.image,
            false
        )
    }

    /**
     * Every item in the list shares the same order ids, taken from responseOrder.
     */
    fun convertItemOrderList(list: List<ResponseItemOrder>, responseOrder: ResponseEstimateOrder): List<ItemOrder> {
        val itemOrders = mutableListOf<ItemOrder>()

        list.forEach {
            itemOrders.add(convertItem(it, responseOrder))
        }
        return itemOrders
    }

    /**
     * The distributor response carries no client or shop ids, so the caller's pair is copied into
     * every order of one list.
     */
    private fun convertDistributor(responseDistributorOrder: ResponseDistributorOrder, clientId: String, shopId: String): DistributorOrder {
        return DistributorOrder(
            responseDistributorOrder.filial,
            responseDistributorOrder.orderDistributorId,
            clientId,
            shopId,
            responseDistributorOrder.status
        )
    }

    fun convertDistributorList(list: List<ResponseDistributorOrder>, clientId: String, shopId: String): List<DistributorOrder> {
        val distributorOrders = mutableListOf<DistributorOrder>()

        list.forEach {
            distributorOrders.add(convertDistributor(it, clientId, shopId))
        }
        return distributorOrders
    }

    /**
     * The fifth argument is always the constant "01". isSelected starts false, so a freshly loaded
     * list shows no highlighted row in SelectClientViewHolder.
     */
    private fun convert(responseClient: ResponseClient, loginId: String): Client {
        return Client(
            responseClient.clientId,
            responseClient.name,
            responseClient.nameFantasy,
            responseClient.cnpj,
            "01",
            loginId,
            isSelected = false
        )
    }

    fun convertAll(responseClientList: List<ResponseClient>, loginId: String): List<Client> {
        val clients = mutableListOf<Client>()

        responseClientList.forEach {
            clients.add(convert(it, loginId))
        }
        return clients
    }
}
