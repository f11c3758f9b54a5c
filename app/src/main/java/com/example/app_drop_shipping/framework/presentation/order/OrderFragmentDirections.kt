/*
 * Builds the navigation action from the order screen to the product-collection screen. The
 * companion factory wraps an optional ItemOrder in a private NavDirections, and its getArguments
 * puts that item into a Bundle under the key "itemOrder".
 */
package com.example.app_drop_shipping.framework.presentation.order

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.example.app_drop_shipping.R
import com.example.app_drop_shipping.domain.model.ItemOrder
import java.io.Serializable

class OrderFragmentDirections private constructor() {
  private data class ActionOrderFragmentToCollectProductFragment(
    val itemOrder: ItemOrder? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_orderFragment_to_collectProductFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
        val bundle = Bundle()
        // The check is made on the ItemOrder class, not on the value, so a null item is still
        // stored under the key. If ItemOrder were neither Parcelable nor Serializable, the bundle
        // would stay empty.
        if (Parcelable::class.java.isAssignableFrom(ItemOrder::class.java)) {
          bundle.putParcelable("itemOrder", this.itemOrder as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ItemOrder::class.java)) {
          bundle.putSerializable("itemOrder", this.itemOrder as Serializable?)
        }
        return bundle
      }
  }

  companion object {
    fun actionOrderFragmentToCollectProductFragment(
      itemOrder: ItemOrder? = null
    ): NavDirections = ActionOrderFragmentToCollectProductFragment(itemOrder)
  }
}
