/*
 * Keeps the local order tables in step with a remote B2B service and works out which item the
 * collection screen should show next. syncServiceOrder clears the local order estimates, item
 * orders and distributor orders, then refills them from the server through getUpdateOrder. The
 * other methods work on those rows. The sync methods each send one item action to the server and
 * change local rows only after the response carries status true. Most return a StateCollectProduct
 * holding the next item and a message. Confirmed units are recorded on the tag code held in
 * GlobalUtils.etiquette. Exceptions are caught and turned into Error states, except in
 * syncRemoveProductDistributor, which reports through a callback instead.
 */
package com.example.app_drop_shipping.data.repository

import android.util.Log

import androidx.lifecycle.LiveData

import com.example.app_drop_shipping.App
import com.example.app_drop_shipping.R
import com.example.app_drop_shipping.data.RetrofitApi
import com.example.app_drop_shipping.data.local.dao.ClientDao
import com.example.app_drop_shipping.data.local.dao.DistributorOrderDao
import com.example.app_drop_shipping.data.local.dao.EtiquetteDao
import com.example.app_drop_shipping.data.local.dao.ItemEtiquetteDao
import com.example.app_drop_shipping.data.local.dao.ItemOrderDao
import com.example.app_drop_shipping.data.local.dao.OrderEstimateDao
import com.example.app_drop_shipping.data.remote.request.RequestAskDistributorItems
import com.example.app_drop_shipping.data.remote.request.RequestConfirmSeparation
import com.example.app_drop_shipping.data.remote.request.RequestGenerateDistributorOrder
import com.example.app_drop_shipping.data.remote.request.RequestListOrder
import com.example.app_drop_shipping.data.remote.request.RequestRemoveProductDistributor
import com.example.app_drop_shipping.data.remote.response.ResponseEstimateOrder
import com.example.app_drop_shipping.domain.model.Client
import com.example.app_drop_shipping.domain.model.DistributorOrder
import com.example.app_drop_shipping.domain.model.Etiquette
import com.example.app_drop_shipping.domain.model.ItemEtiquette
import com.example.app_drop_shipping.domain.model.ItemOrder
import com.example.app_drop_shipping.domain.model.OrderEstimate
import com.example.app_drop_shipping.domain.repository.OrderRepository
import com.example.app_drop_shipping.framework.enums.StatusOrder
import com.example.app_drop_shipping.framework.presentation.collect_product.StateCollectProduct
import com.example.app_drop_shipping.utils.Convert
import com.example.app_drop_shipping.utils.GlobalUtils
import com.example.app_drop_shipping.utils.StatusEtiquette
import com.example.app_drop_shipping.utils.getDate

import retrofit2.awaitResponse

/**
 * Implements OrderRepository over six DAOs plus RetrofitApi. Reads pass straight through to the
 * DAOs, while each sync method pairs one server call with the local writes that follow it.
 */
class OrderRepositoryImp(
    private val itemOrderDao: ItemOrderDao,
    private val orderEstimateDao: OrderEstimateDao,
    private val etiquetteDao: EtiquetteDao,
    private val itemEtiquetteDao: ItemEtiquetteDao,
    private val distributorOrderDao: DistributorOrderDao,
    private val clientDao: ClientDao
) : OrderRepository {
    /**
     * Fetches the selected client's order list and rebuilds the local tables from it. The result
     * is Success with the first item to collect, or an Error message that explains why there is
     * nothing to collect.
     */
    override suspend fun syncServiceOrder(syncForce: Boolean): StateCollectProduct {
        return try {
            val client = clientDao.getClientSelect();
            // The three tables are cleared before the request is sent, so after a failed request
            // they stay empty until a later sync succeeds.
            orderEstimateDao.deleteAll();
            itemOrderDao.deleteAll();
            distributorOrderDao.deleteAll();
            Log.e("Client", client.toString())
            val request = RequestListOrder("01", client.clientId, client.shopId);
            println("PEDIDO REQUEST $request");
            val response =
                RetrofitApi.getServiceB2b().requestOrderList(request)
                    .awaitResponse();
            println("PEDIDO RESPONSE BODY ${response.body()}");
            if (response.isSuccessful && response.body() != null) {

                val body = response.body()!!;
                if (body.status) {
                    // Every estimate in the response is stored before the next item is chosen, so
                    // getFirstItemOrder below sees the fresh rows.
                    getUpdateOrder(body.estimateList);

                    // Success is returned when an item is waiting or the server sent a non-blank
                    // info, so Success can carry a null item. Otherwise the message is chosen in
                    // order: distributor items, then a concluded order, then no product. For
                    // example, with no item, blank info and isOrderDistributor returning 2, the
                    // plural string is built for 2.
                    return if ((itemOrderDao.getFirstItemOrder() == null) && body.info.isBlank()) {
                        // The same count picks the plural form and fills the placeholder in the
                        // message.
                        val quantDistributor = itemOrderDao.isOrderDistributor();
                        if (quantDistributor > 0) {
                            StateCollectProduct.Error(
                                App.context.resources.getQuantityString(
                                    R.plurals.have_order_distributor,
                                    quantDistributor,
                                    quantDistributor
                                )
                            );
                        } else {
                            if (itemOrderDao.isOrderConcluded()) {
                                StateCollectProduct.Error("Pedido Concluido!");
                            } else {
                                StateCollectProduct.Error("Não há Produto!");
                            }

                        }

                    } else {
                        // getFirstItemOrder is queried again here because the earlier call only
                        // decided which branch to take.
                        StateCollectProduct.Success(itemOrderDao.getFirstItemOrder());
                    }
                } else {

                    // A response with status false passes the server's own info text on as the
                    // error message.
                    StateCollectProduct.Error(body.info);
                }
            } else {
                // Reached on a non-successful HTTP code or an empty body; the server info is used
                // when a body exists, else a fixed text.
                StateCollectProduct.Error(response.body()?.info ?: "Erro, sem orçamento!",);
            }

        } catch (e: Exception) {
            // Any exception in the try, including a failing DAO call, ends as the same connection
            // message.
            Log.e("ERROR", e.toString())
            StateCollectProduct.Error("Erro, Verifique sua conexão com a Internet!");
        }

    }

    /**
     * For each estimate, stores its header, then its item orders built with that estimate as
     * context, then its distributor orders keyed by the estimate's clientId and shopId.
     */
    private fun getUpdateOrder(estimates: List<ResponseEstimateOrder>) {
        estimates.forEach {
            orderEstimateDao.insert(Convert.convert(it));
            val itemOrders = Convert.convertItemOrderList(it.itemsListOrder, it);
            // The list is spread into the DAO's vararg insert, so an empty list inserts nothing.
            itemOrderDao.insert(*itemOrders.toTypedArray())

            val distributorOrders = Convert.convertDistributorList(
                it.responseDistributorOrder,
                it.clientId,
                it.shopId
            );
            distributorOrderDao.insert(*distributorOrders.toTypedArray());

        }

    }

    override fun getItemsOrderLive(): LiveData<List<ItemOrder>> {
        return itemOrderDao.getAllLive();
    }

    /**
     * The filter string goes to the DAO query unchanged, and the matching rules live in that
     * query.
     */
    override fun getFilterItemOrder(filter: String): List<ItemOrder> {
        return itemOrderDao.getFilterItemOrder(filter)
    }

    override fun getOrderLive(): LiveData<OrderEstimate> {
        return orderEstimateDao.getOrder();
    }

    override fun getClientLive(): LiveData<Client> {
        return clientDao.getClientLive();
    }


    /**
     * Asks the distributor to supply the item's missing amount (quantityLack). On status true, it
     * records the item on the current etiquette and returns the server info as the message.
     */
    override suspend fun syncAskDistributorItemsOrder(itemOrder: ItemOrder): StateCollectProduct {
        return try {
            // Looks up the item's order header. If none is found, shopId and orderId are sent as
            // empty strings.
            val order = orderEstimateDao.getOrderId(itemOrder.orderId);
            val request = RequestAskDistributorItems(
                clientId = itemOrder.clientId,
                shopId = order?.shopId ?: "",
                orderId = order?.orderId ?: "",
                productId = itemOrder.productId,
                quantity = itemOrder.quantityLack
            );
            println("REQUEST DISTRIBUTOR $request");
            val response =
                RetrofitApi.getServiceB2b().requestAskDistributorItemsOrder(request)
                    .awaitResponse();
            println("RESPONSE DISTRIBUTOR $response");
            if (response.isSuccessful) {
                val responseBody = response.body();

                if (responseBody != null && responseBody.status) {

                    // The state built by updateItemOrderAndEtiquette becomes the value of the
                    // whole try expression.
                    updateItemOrderAndEtiquette(itemOrder, responseBody.info);

                } else {
                    // A refusal from the server and an HTTP failure give slightly different texts,
                    // so the two cases can be told apart.
                    StateCollectProduct.Error("Item Não Gravado!");
                }
            } else {
                StateCollectProduct.Error("Erro, Item Não Gravado!");


            }

        } catch (e: Exception) {

            StateCollectProduct.Error("Verifique Sua Conexão com a Internet!");

        }

    }

    /**
     * Stores the caller's changes to the item, such as its jump flag. The DAO update reports the
     * rows changed, and 0 means the item's row was not found.
     */
    override suspend fun getJumpNextProduct(itemOrder: ItemOrder): StateCollectProduct {
        return if (itemOrderDao.update(itemOrder) == 0) {
            StateCollectProduct.Error("Erro");
        } else {
            if (itemOrderDao.getFirstItemOrder() == null) {
                // Only the skipped item remains, so bring it back
                itemOrder.jump = false;
                itemOrderDao.update(itemOrder);
                StateCollectProduct.Success(
                    itemOrderDao.getFirstItemOrder(),
                    "Falta apenas esse Produto para ser Bipado!"
                );

            } else {
                // The empty message tells the caller that there is nothing to announce beyond the
                // next item.
                StateCollectProduct.Success(itemOrderDao.getFirstItemOrder(), "");

            }

        }
    }


    /**
     * Confirms one scanned unit with the server and then records it locally. A negative
     * quantityLack means more units than ordered: for example, quantityTotal 10 with quantityLack
     * -1 is 11 units. In that case no request is sent, and Success is returned with the current
     * first item and an excess message.
     */
    override suspend fun syncConfirmSeparation(itemOrder: ItemOrder): StateCollectProduct {
        return try {
            if (itemOrder.quantityLack < 0) {
                StateCollectProduct.Success(itemOrderDao.getFirstItemOrder(), "Erro, Quantidade Excedida!");
            } else {
                // The first field joins clientId and shopId into one string. The quantity is
                // always 1 per call, and the tag falls back to "001" when no etiquette is set.
                val request = RequestConfirmSeparation(
                    itemOrder.clientId + itemOrder.shopId,
                    itemOrder.productId,
                    1,
                    GlobalUtils.etiquette.value ?: "001"
                );
                println("REQUEST ADDITEM $request");
                val response =
                    RetrofitApi.getServiceB2b().requestConfirmSeparation(request)
                        .awaitResponse();
                println("RESPONSE ADDITEM $response");
                if (response.isSuccessful) {
                    val responseBody = response.body();
                    if (responseBody != null && responseBody.status) {
                        // Local rows change only after the server accepted the unit, so a failed
                        // call leaves the item and etiquette as they were.
                        updateItemOrderAndEtiquette(itemOrder);

                    } else {
                        StateCollectProduct.Error(responseBody?.info ?: "Produto não Salvo");
                    }
                } else {
                    StateCollectProduct.Error("Erro, Produto não Salvo!");


                }
            }

        } catch (e: Exception) {

            StateCollectProduct.Error("Verifique Sua Conexão com a Internet!");

        }
    }

    /**
     * Reports through removeItem(message, success) instead of a return value. Each branch below
     * calls it once.
     */
    override suspend fun syncRemoveProductDistributor(
        itemOrder: ItemOrder,
        justification: String,
        removeItem: (String, Boolean) -> Unit
    ) {
        try {
            // The request is stamped with getDate() at the time of the call, along with the
            // justification the user gave.
            val request = RequestRemoveProductDistributor(
                clientId = itemOrder.clientId,
                shopId = itemOrder.shopId,
                date = getDate(),
                productId = itemOrder.productId,
                justification = justification
            );
            println("REQUEST REMOVE $request");
            val response =
                RetrofitApi.getServiceB2b().requestRemoveProductDistributor(request)
                    .awaitResponse();
            if (response.isSuccessful) {
                val responseBody = response.body();
                if (responseBody != null && responseBody.status) {
                    // The item is marked with the ITEM_CANCEL code and description only after the
                    // server agreed to the removal.
                    itemOrder.status_description = StatusOrder.ITEM_CANCEL.description;
                    itemOrder.status = StatusOrder.ITEM_CANCEL.code;
                    itemOrderDao.update(itemOrder);
                    removeItem(responseBody.info, true);

                } else {
                    // A refusal uses the server's info when present; an empty body falls back to
                    // the fixed text.
                    removeItem(responseBody?.info ?: "Produto não Removido!", false);
                }
            } else {
                removeItem("Erro, Produto não Removido!", false);

            }
        } catch (e: Exception) {
            Log.e("Produto não Removido", e.toString())
            // Exceptions are logged and then reported as a failure through the same callback.
            removeItem("Erro, Produto não Removido!", false);
        }
    }

    /**
     * Asks the server to generate a distributor order for the selected client. This call uses
     * getService() rather than getServiceB2b().
     */
    override suspend fun syncGenerateDistributorOrder(): StateCollectProduct {
        return try {
            val client = clientDao.getClientSelect();
            val request = RequestGenerateDistributorOrder(client.clientId, client.shopId);
            println("REQUEST GERAR DISTRI -> $request");
            val response = RetrofitApi.getService().requestGenerateDistributorOrder(request)
                .awaitResponse();
            println("RESPONSE GERAR DISTRI -> ${response.body()}");
            if (response.isSuccessful) {
                val body = response.body();
                if (body != null && body.status) {
                    // On success, the DAO updates item status using the ORDER_FOR_DISTRIBUTOR
                    // description, not its code. Which rows change is decided by the DAO query.
                    itemOrderDao.updateStatusForOrderDistributor(
                        StatusOrder.ORDER_FOR_DISTRIBUTOR.description
                    );
                    // Success carries no item, only the server's info text.
                    StateCollectProduct.Success(null, body.info);
                } else {
                    StateCollectProduct.Error(body?.info ?: "Pedido Não Gerado!");
                }

            } else {
                StateCollectProduct.Error(" Erro, Pedido Não Gerado!");
            }
        } catch (e: Exception) {
            StateCollectProduct.Error(" Erro, Falha na Conexão!");
        }
    }

    /**
     * Returns the distributor orders stored by the most recent getUpdateOrder.
     */
    override fun getOrderDistributor(): List<DistributorOrder> {
        return distributorOrderDao.getOrderDistributor();
    }

    /**
     * Records an item's progress on the current etiquette and saves the item. It returns the item
     * to show next, with info as the message. packageQuantity is the number of units confirmed so
     * far: quantityTotal 10 with quantityLack 7 gives 3.
     */
    private fun updateItemOrderAndEtiquette(
        itemOrder: ItemOrder,
        info: String = ""
    ): StateCollectProduct {

        // Falls back to "001" when no etiquette code is set, and the same fallback is used again
        // for tagId below.
        val etiquette = GlobalUtils.etiquette.value ?: "001"
        val itemEtiquette =
            ItemEtiquette(
                etiquetteCode = etiquette,
                orderId = itemOrder.orderId,
                productId = itemOrder.productId,
                clientId = itemOrder.clientId,
                packageQuantity = itemOrder.quantityTotal - itemOrder.quantityLack,
                status = StatusEtiquette.EM_ABERTO.value
            )
        // No existing item for this etiquette: create the etiquette and its item
        if (itemEtiquetteDao.update(itemEtiquette) == 0) {
            // The etiquette header takes its order data from the first stored estimate. When none
            // exists, it falls back to the item's own orderId and clientId, empty strings and the
            // current date.
            val firstOrder = orderEstimateDao.getFirstOrder();
            etiquetteDao.insert(
                Etiquette(
                    tagId = GlobalUtils.etiquette.value ?: "001",
                    orderId = firstOrder?.orderId ?: itemOrder.orderId,
                    filial = firstOrder?.filial ?: "",
                    orderClientId = firstOrder?.clientId ?: itemOrder.clientId,
                    orderShopId = firstOrder?.shopId ?: "",
                    orderName = firstOrder?.name ?: "",
                    orderDate = firstOrder?.date ?: getDate(),
                    status = StatusEtiquette.EM_ABERTO.value
                )
            );
            itemEtiquetteDao.insert(itemEtiquette);
        }
        // Saves the item itself. An update that changes 0 rows becomes an Error even though the
        // etiquette rows were already written.
        return if (itemOrderDao.update(itemOrder) == 0) {
            StateCollectProduct.Error("Erro, Não Gravado!");
        } else {
            // When quantityLack reaches 0 the item is finished, so the next item from the DAO is
            // returned. Otherwise the same item stays on screen, for example at 7 units still
            // missing.
            val order =
                if (itemOrder.quantityLack == 0) itemOrderDao.getFirstItemOrder() else itemOrder;
            StateCollectProduct.Success(order, info);
        }
    }

    /**
     * Exposes the order total computed by the DAO as observable data.
     */
    override fun getTotalPriceOrder(): LiveData<Double> {
        return itemOrderDao.getTotalPriceOrder();
    }

    /**
     * Builds a list with the overall count at index 0, followed by the DAO's status and count
     * strings, so the first entry can be read apart from the rest.
     */
    override suspend fun getStatusAndCount(): List<String> {
        val list = mutableListOf<String>();
        list.add(itemOrderDao.getCountAll());
        list.addAll(itemOrderDao.getStatusAndCount())
        Log.e("getStatusAndCount", list.toString())
        return list;
    }

    /**
     * Exposes the DAO's count of distinct products as observable data.
     */
    override fun getQuantityProductsDistinct(): LiveData<Int> {
        return itemOrderDao.getQuantityProductsDistinct();
    }


    // Inserts a sample order with items in each status, for testing
    private fun testIncludedItem(client: Client) {
        // The header uses orderId "00", which differs from the orderIds of the items inserted
        // below.
        orderEstimateDao.insert(
            OrderEstimate(
                orderId = "00",
                filial = "00",
                clientId = client.clientId,
                shopId = client.shopId,
                name = "Teste",
                date = getDate()
            )
        );
        // Inserts four items with the same productId, one for each of these statuses: PENDENT,
        // ORDER_FOR_DISTRIBUTOR, MARKED_FOR_DISTRIBUTOR and PRODUCT_NOT_STOCK_DISTRIBUTOR. Each
        // has quantityLack equal to quantityTotal, so by the packageQuantity formula no unit is
        // confirmed yet.
        itemOrderDao.insert(
            ItemOrder(
                orderId = "0000001",
                position = "00",
                clientId = client.clientId,
                shopId = client.shopId,

                street = "01",
                module = "01",
                height = "01",
                productId = "01",
                description = "Produto Teste",
                ean = "0000000000",
                cod_bar_cashier = "0000000",
                unit = "UN",
                price = 10.00,
                quantityTotal = 10,
                quantityLack = 10,
                status =StatusOrder.PENDENT.code,
                status_description = StatusOrder.PENDENT.description,
                observation = "",
                image = "",
                jump = false
            ),
            ItemOrder(
                orderId = "000002",
                position = "00",
                clientId = client.clientId,
                shopId = client.shopId,

                street = "01",
                module = "01",
                height = "01",
                productId = "01",
                description = "Produto Teste 2 Distribuidor",
                ean = "000000",
                cod_bar_cashier = "0000000",
                unit = "UN",
                price = 10.00,
                quantityTotal = 10,
                quantityLack = 10,
                status =StatusOrder.ORDER_FOR_DISTRIBUTOR.code,
                status_description = StatusOrder.ORDER_FOR_DISTRIBUTOR.description,
                observation = "",
                image = "",
                jump = false
            ),
            ItemOrder(
                orderId = "000003",
                position = "00",
                clientId = client.clientId,
                shopId = client.shopId,

                street = "01",
                module = "01",
                height = "01",
                productId = "01",
                description = "Produto Teste 3 Marcado para Distribuidor",
                ean = "000000",
                cod_bar_cashier = "0000000",
                unit = "UN",
                price = 10.00,
                quantityTotal = 10,
                quantityLack = 10,
                status =StatusOrder.MARKED_FOR_DISTRIBUTOR.code,
                status_description = StatusOrder.MARKED_FOR_DISTRIBUTOR.description,
                observation = "",
                image = "",
                jump = false
            ),
            ItemOrder(
                orderId = "000004",
                position = "00",
                clientId = client.clientId,
                shopId = client.shopId,

                street = "01",
                module = "01",
                height = "01",
                productId = "01",
                description = "Produto Teste 4 SEM ESTOQUE DISTRIBUIDOR",
                ean = "000000",
                cod_bar_cashier = "0000000",
                unit = "UN",
                price = 10.00,
                quantityTotal = 10,
                quantityLack = 10,
                status =StatusOrder.PRODUCT_NOT_STOCK_DISTRIBUTOR.code,
                status_description = StatusOrder.PRODUCT_NOT_STOCK_DISTRIBUTOR.description,
                observation = "",
                image = "",
                jump = false
            )
        );
    }

}
