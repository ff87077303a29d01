/*
 * Builds the navigation actions MoreFragment uses to open either the items screen or the category
 * screen, each carrying one EntryItem. The companion factories are the only way to create them,
 * since the outer constructor and both action classes are private. Each action pairs a fixed
 * action id with a Bundle holding the entry under the key "item", which the receiving screen must
 * read with that same key.
 */
package com.norvotia.crazyenglish.ui.presenter.navigation.more

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.app.module.domain.model.EntryItem
import com.norvotia.crazyenglish.R
import java.io.Serializable

class MoreFragmentDirections private constructor() {
  private data class ActionNavigationMoreToItemsFragment(
    val item: EntryItem
  ) : NavDirections {
    override val actionId: Int = R.id.action_navigation_more_to_itemsFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Chooses the Bundle method from EntryItem's type at run time, trying Parcelable first and
        // then Serializable. If EntryItem is neither, reading arguments throws rather than
        // silently dropping the entry.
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

  private data class ActionNavigationMoreToCateFragment(
    val item: EntryItem
  ) : NavDirections {
    /**
     * Differs from the items action only in this id; the bundle layout is the same.
     */
    override val actionId: Int = R.id.action_navigation_more_to_cateFragment

    override val arguments: Bundle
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

  companion object {
    fun actionNavigationMoreToItemsFragment(item: EntryItem): NavDirections =
        ActionNavigationMoreToItemsFragment(item)

    fun actionNavigationMoreToCateFragment(item: EntryItem): NavDirections = ActionNavigationMoreToCateFragment(item)
  }
}
