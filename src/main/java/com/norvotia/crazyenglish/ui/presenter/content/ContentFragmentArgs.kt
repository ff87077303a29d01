/*
 * Carries the single EntryItem that ContentFragment needs across navigation. toBundle and
 * toSavedStateHandle write it under the key "item", choosing the Parcelable or the Serializable
 * form from what EntryItem's class implements. fromBundle and fromSavedStateHandle read it back
 * and throw IllegalArgumentException when the key is missing or its value is null. Any class that
 * is neither Parcelable nor Serializable makes all four methods throw
 * UnsupportedOperationException.
 */
package com.norvotia.crazyenglish.ui.presenter.content

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import com.app.module.domain.model.EntryItem

import java.io.Serializable

/**
 * Arguments for ContentFragment. There is one required, non-null argument under the key "item".
 */
data class ContentFragmentArgs(
  val item: EntryItem
) : NavArgs {
  /**
   * Builds a new Bundle on each call, so the caller may change it freely.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    // The branch depends on EntryItem's class, not on the instance. If the class implements both
    // interfaces, Parcelable wins. Any other class throws.
    if (Parcelable::class.java.isAssignableFrom(EntryItem::class.java)) {
      // This cast cannot fail: the check above proved that EntryItem's class, and therefore every
      // instance of it, is Parcelable.
      result.putParcelable("item", this.item as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(EntryItem::class.java)) {
      result.putSerializable("item", this.item as Serializable)
    } else {
      throw UnsupportedOperationException(EntryItem::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * This uses the same "item" key as toBundle, so fromSavedStateHandle reads it back unchanged.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(EntryItem::class.java)) {
      result.set("item", this.item as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(EntryItem::class.java)) {
      result.set("item", this.item as Serializable)
    } else {
      throw UnsupportedOperationException(EntryItem::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ContentFragmentArgs {
      // The class loader is set so that a parcelled EntryItem can be rebuilt from the app's own
      // classes.
      bundle.setClassLoader(ContentFragmentArgs::class.java.classLoader)
      // Declared without a value, so each branch below either assigns it or throws before it is
      // read.
      val __item : EntryItem?
      if (bundle.containsKey("item")) {
        if (Parcelable::class.java.isAssignableFrom(EntryItem::class.java) ||
            Serializable::class.java.isAssignableFrom(EntryItem::class.java)) {
          // bundle.get returns whatever was stored under the key. An object of another type fails
          // this cast with ClassCastException.
          __item = bundle.get("item") as EntryItem?
        } else {
          throw UnsupportedOperationException(EntryItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // For example, a bundle whose "item" entry is null passes containsKey but is rejected
        // here.
        if (__item == null) {
          throw IllegalArgumentException("Argument \"item\" is marked as non-null but was passed a null value.")
        }
      } else {
        // Thrown when the key is absent, because there is no default value to fall back on.
        throw IllegalArgumentException("Required argument \"item\" is missing and does not have an android:defaultValue")
      }
      return ContentFragmentArgs(__item)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ContentFragmentArgs {
      val __item : EntryItem?
      if (savedStateHandle.contains("item")) {
        if (Parcelable::class.java.isAssignableFrom(EntryItem::class.java) ||
            Serializable::class.java.isAssignableFrom(EntryItem::class.java)) {
          // Reads back the same key that toSavedStateHandle wrote. A value of another type under
          // it fails when it is used as an EntryItem.
          __item = savedStateHandle.get<EntryItem?>("item")
        } else {
          throw UnsupportedOperationException(EntryItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__item == null) {
          throw IllegalArgumentException("Argument \"item\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"item\" is missing and does not have an android:defaultValue")
      }
      return ContentFragmentArgs(__item)
    }
  }
}
