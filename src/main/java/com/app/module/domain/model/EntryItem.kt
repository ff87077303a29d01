/*
 * Parcelable list entry that Android can pass between components. The secondary constructor reads
 * fields back in exactly the order writeToParcel writes them, and CREATOR lets the platform
 * rebuild entries and arrays from a Parcel.
 */
package com.app.module.domain.model

import android.os.Parcel
import android.os.Parcelable

data class EntryItem(
    override val id: Int = 0,
    override val title: String,
    override val audio: String? = null,
    val image: String? = null,
    val description: String? = null,
    val video: String? = null,
    override val content: String? = null,
    override val category: String? = null,
    override var favorite: String? = null,
    @get:JvmName("getSection") val isSection: Boolean = false,
    override val table: TABLE = TABLE.LESSON,
) : Base, Item, Parcelable {

    /**
     * The field order here must match writeToParcel. Title and the table name use !! because
     * writeToParcel writes them from non-null properties.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt()!=0,
        TABLE.valueOf(parcel.readString()!!)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeString(audio)
        parcel.writeString(image)
        parcel.writeString(description)
        parcel.writeString(video)
        parcel.writeString(content)
        parcel.writeString(category)
        parcel.writeString(favorite)
        // The Boolean is stored as 1 or 0 because the constructor decodes it with readInt()!=0.
        parcel.writeInt(if (isSection) 1 else 0)
        // The enum is written as its name and restored with TABLE.valueOf, so the name must still
        // match a TABLE constant.
        parcel.writeString(table.name)
    }

    override fun isSection() = isSection

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EntryItem> {
        override fun createFromParcel(parcel: Parcel): EntryItem {
            return EntryItem(parcel)
        }

        override fun newArray(size: Int): Array<EntryItem?> {
            return arrayOfNulls(size)
        }
    }


}
