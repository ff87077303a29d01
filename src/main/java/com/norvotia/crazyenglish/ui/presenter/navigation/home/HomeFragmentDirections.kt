/*
 * Creates the NavDirections for actions that leave the home destination. Actions without arguments
 * use ActionOnlyNavDirections, while the cate action carries an EntryItem packed into a Bundle
 * under the key "item". The private constructor leaves the companion factories as the only way to
 * get these objects.
 */
package com.norvotia.crazyenglish.ui.presenter.navigation.home

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.app.module.domain.model.EntryItem
import com.norvotia.crazyenglish.R
import java.io.Serializable

class HomeFragmentDirections private constructor() {
  /**
   * As a data class, two instances holding equal items compare equal.
   */
  private data class ActionNavigationHomeToCateFragment(
    public val item: EntryItem,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_navigation_home_to_cate_fragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The type check runs each time arguments is read, and a new Bundle is built on every
        // read. A Parcelable item is stored first, then a Serializable one; any other type throws
        // UnsupportedOperationException.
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
    public fun actionNavigationHomeToPronunciationFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_home_to_pronunciationFragment)

    public fun actionNavigationHomeToCateFragment(item: EntryItem): NavDirections =
        ActionNavigationHomeToCateFragment(item)

    public fun actionNavigationHomeToQuizFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_home_to_quizFragment)

    public fun actionNavigationHomeToSettingsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_home_to_settingsFragment)
  }
}
