/*
 * Navigation arguments for the order screen, holding one optional ItemOrder under the key
 * "itemOrder". toBundle and toSavedStateHandle write it, while fromBundle and fromSavedStateHandle
 * read it back into a new instance. Which slot is used depends on whether ItemOrder implements
 * Parcelable or Serializable, with Parcelable checked first.
 */
package com.example.app_drop_shipping.framework.presentation.order

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.example.app_drop_shipping.domain.model.ItemOrder
import java.io.Serializable

data class OrderFragmentArgs(
    val itemOrder: ItemOrder? = null,
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable wins when ItemOrder implements both; if it implements neither, no key is written,
    // and reading the result back gives a null itemOrder.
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
    fun fromBundle(bundle: Bundle): OrderFragmentArgs {
      // The bundle's class loader is set to this class's loader so a Parcelable ItemOrder can be
      // unmarshalled.
      bundle.classLoader = OrderFragmentArgs::class.java.classLoader
      val __itemOrder : ItemOrder?
      if (bundle.containsKey("itemOrder")) {
        if (Parcelable::class.java.isAssignableFrom(ItemOrder::class.java) ||
            Serializable::class.java.isAssignableFrom(ItemOrder::class.java)) {
          __itemOrder = bundle.get("itemOrder") as ItemOrder?
        } else {
          throw UnsupportedOperationException(ItemOrder::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __itemOrder = null
      }
      return OrderFragmentArgs(
          __itemOrder
      )
    }

    @JvmStatic
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OrderFragmentArgs {
      val __itemOrder : ItemOrder?
      if (savedStateHandle.contains("itemOrder")) {
        if (Parcelable::class.java.isAssignableFrom(ItemOrder::class.java) ||
            Serializable::class.java.isAssignableFrom(ItemOrder::class.java)) {
          __itemOrder = savedStateHandle.get<ItemOrder?>("itemOrder") as ItemOrder?
        } else {
          throw UnsupportedOperationException(ItemOrder::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __itemOrder = null
      }
      return OrderFragmentArgs(
          __itemOrder
      )
    }
  }
}
