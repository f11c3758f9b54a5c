/*
 * Callback that receives the Client chosen by a click.
 */
package com.example.app_drop_shipping.framework.handler

import com.example.app_drop_shipping.domain.model.Client

interface SelectClientHandler {
    fun onItemClickClient(client: Client)
}
