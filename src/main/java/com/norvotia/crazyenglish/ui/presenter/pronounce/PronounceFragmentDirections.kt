/*
 * Builds the navigation action from the pronunciation list to its detail screen, carrying one
 * EntryItem. The companion function wraps the item in a private NavDirections data class. Its
 * actionId names the navigation graph action, and its arguments Bundle is built anew on each read,
 * storing the item as Parcelable or Serializable according to EntryItem's class.
 */
package com.norvotia.crazyenglish.ui.presenter.pronounce

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.app.module.domain.model.EntryItem
import com.norvotia.crazyenglish.R

import java.io.Serializable

/**
 * This class cannot be created. Directions are built only through the companion function.
 */
class PronounceFragmentDirections private constructor() {
  /**
   * The item goes under the key "item", which PronounceDetailFragmentArgs reads back.
   */
  private data class ActionPronunciationFragmentToPronunciationDetailFragment(
    val item: EntryItem
  ) : NavDirections {
    /**
     * NavController resolves this id from the current destination to find the target screen.
     */
    public override val actionId: Int = R.id.action_pronunciationFragment_to_pronunciationDetailFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Same choice as ItemsFragmentArgs.toBundle: the check is on EntryItem's class, and a
        // class that is neither type makes reading arguments throw.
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

  public companion object {
    public fun actionPronunciationFragmentToPronunciationDetailFragment(item: EntryItem): NavDirections =
        ActionPronunciationFragmentToPronunciationDetailFragment(item)
  }
}
