/*
 * Builds the navigation actions that leave the cate screen, each carrying one EntryItem: one leads
 * to the items screen and the other to the content screen. The class has a private constructor.
 * Callers use the companion factories, which return the private action types only as
 * NavDirections. Each action pairs its navigation action id with an arguments Bundle that stores
 * the item under the key "item".
 */
package com.norvotia.crazyenglish.ui.presenter.cate

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.app.module.domain.model.EntryItem
import com.norvotia.crazyenglish.R

import java.io.Serializable

class CateFragmentDirections private constructor() {
  private data class ActionCateFragmentToItemsFragment(
    val item: EntryItem
  ) : NavDirections {
    /**
     * Must match an action id defined in the navigation graph, or navigating with this direction
     * fails.
     */
    public override val actionId: Int = R.id.action_cateFragment_to_itemsFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(EntryItem::class.java)) {
          result.putParcelable("item", this.item as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EntryItem::class.java)) {
          result.putSerializable("item", this.item as Serializable)
        } else {
          throw UnsupportedOperationException(EntryItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Identical to the items action apart from its action id, so the content screen receives the
   * item under the same key.
   */
  private data class ActionCateFragmentToContentFragment(
    val item: EntryItem
  ) : NavDirections {
    public override val actionId: Int = R.id.action_cateFragment_to_contentFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(EntryItem::class.java)) {
          result.putParcelable("item", this.item as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EntryItem::class.java)) {
          result.putSerializable("item", this.item as Serializable)
        } else {
          throw UnsupportedOperationException(EntryItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Both action classes are private, so these factories are the only way to create them.
   */
  public companion object {
    public fun actionCateFragmentToItemsFragment(item: EntryItem): NavDirections =
        ActionCateFragmentToItemsFragment(item)

    public fun actionCateFragmentToContentFragment(item: EntryItem): NavDirections =
        ActionCateFragmentToContentFragment(item)
  }
}
