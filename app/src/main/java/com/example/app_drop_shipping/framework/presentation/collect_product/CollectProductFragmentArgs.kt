/*
 * Carries the optional ItemOrder argument for the collect-product screen and converts it to and
 * from a Bundle or a SavedStateHandle under the single key "itemOrder". The write methods check at
 * runtime whether ItemOrder is Parcelable or Serializable and store it in that form, writing
 * nothing when it is neither. The read methods accept either form and throw
 * UnsupportedOperationException when ItemOrder is neither. An absent key reads back as a null
 * itemOrder, the same as the constructor default.
 */
package com.example.app_drop_shipping.framework.presentation.collect_product

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.example.app_drop_shipping.domain.model.ItemOrder
import java.io.Serializable

data class CollectProductFragmentArgs(
    val itemOrder: ItemOrder? = null
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type implementing both interfaces is stored as
        // Parcelable; a null itemOrder still writes the key with a null value.
        if (Parcelable::class.java.isAssignableFrom(ItemOrder::class.java)) {
            result.putParcelable("itemOrder", this.itemOrder as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ItemOrder::class.java)) {
            result.putSerializable("itemOrder", this.itemOrder as Serializable?)
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(ItemOrder::class.java)) {
            result.set("itemOrder", this.itemOrder as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ItemOrder::class.java)) {
            result.set("itemOrder", this.itemOrder as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CollectProductFragmentArgs {
            // Uses this class's loader so the bundle can rebuild the app's ItemOrder class when it
            // unparcels the stored value.
            bundle.classLoader = CollectProductFragmentArgs::class.java.classLoader
            val __itemOrder : ItemOrder?
            if (bundle.containsKey("itemOrder")) {
                if (Parcelable::class.java.isAssignableFrom(ItemOrder::class.java) ||
                        Serializable::class.java.isAssignableFrom(ItemOrder::class.java)) {
                    // get returns whichever form was stored, and the cast back to ItemOrder?
                    // accepts both forms and a stored null.
                    __itemOrder = bundle.get("itemOrder") as ItemOrder?
                } else {
                    throw UnsupportedOperationException(ItemOrder::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // A bundle without the key, such as one built without arguments, gives the same
                // null as the default.
                __itemOrder = null
            }
            return CollectProductFragmentArgs(__itemOrder)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CollectProductFragmentArgs {
            val __itemOrder : ItemOrder?
            if (savedStateHandle.contains("itemOrder")) {
                if (Parcelable::class.java.isAssignableFrom(ItemOrder::class.java) ||
                        Serializable::class.java.isAssignableFrom(ItemOrder::class.java)) {
                    // Unlike the Bundle path, no class loader is set here, because the handle
                    // already holds the value in memory.
                    __itemOrder = savedStateHandle.get<ItemOrder?>("itemOrder")
                } else {
                    throw UnsupportedOperationException(ItemOrder::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __itemOrder = null
            }
            return CollectProductFragmentArgs(__itemOrder)
        }
    }
}
