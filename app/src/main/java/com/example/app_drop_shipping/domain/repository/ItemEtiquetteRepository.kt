/*
 * Contract to list etiquettes and reopen one. reopenUpdateEtiquette hands its result to the
 * returnEtiquette callback instead of returning it.
 */
package com.example.app_drop_shipping.domain.repository

import com.example.app_drop_shipping.domain.model.Etiquette

interface ItemEtiquetteRepository {
    suspend fun getEtiquette(): List<Etiquette>
    suspend fun reopenUpdateEtiquette(etiquette: Etiquette, returnEtiquette: (Etiquette) -> Unit)
}
