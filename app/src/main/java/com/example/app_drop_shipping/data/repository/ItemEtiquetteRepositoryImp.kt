/*
 * Lists the stored etiquettes and reopens one. The item records and the etiquette record matching
 * its order id and tag id are updated, and then the etiquette is read back for the caller.
 */
package com.example.app_drop_shipping.data.repository

import com.example.app_drop_shipping.data.local.dao.EtiquetteDao
import com.example.app_drop_shipping.data.local.dao.ItemEtiquetteDao
import com.example.app_drop_shipping.domain.model.Etiquette
import com.example.app_drop_shipping.domain.repository.ItemEtiquetteRepository

class ItemEtiquetteRepositoryImp(
    private val itemEtiquetteDao: ItemEtiquetteDao,
    private val etiquetteDao: EtiquetteDao
) : ItemEtiquetteRepository {

    override suspend fun getEtiquette(): List<Etiquette> {
        return etiquetteDao.getAll()
    }

    override suspend fun reopenUpdateEtiquette(
        etiquette: Etiquette,
        returnEtiquette: (Etiquette) -> Unit
    ) {
        // Items are updated before the etiquette itself. The callback gets the copy read after
        // both updates and is skipped when no etiquette matches.
        itemEtiquetteDao.updateReOpenEtiquette(etiquette.orderId, etiquette.tagId)
        etiquetteDao.updateReOpenEtiquette(etiquette.orderId, etiquette.tagId)
        val value = etiquetteDao.getEtiquette(etiquette.orderId, etiquette.tagId)
        if (value != null) {
            returnEtiquette(value)
        }
    }
}
