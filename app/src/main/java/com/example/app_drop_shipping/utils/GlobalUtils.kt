/*
 * Keeps app-wide state; BeepCodSeparationViewModel posts reopened tags here.
 */
package com.example.app_drop_shipping.utils

import androidx.lifecycle.MutableLiveData

object GlobalUtils {
    /**
     * The etiquette of the box being filled, set when a label is scanned.
     */
    val etiquette = MutableLiveData<String>()
}
