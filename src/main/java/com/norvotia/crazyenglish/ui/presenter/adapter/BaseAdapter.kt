/*
 * Shows a searchable list of Base entries in a RecyclerView, drawing each row as an EntryItem
 * whose buttons report taps through onItemClick with a ClickEvent. addData sets both the full list
 * and the visible list, getFilter narrows the visible list by title, and updateItem redraws one
 * row after a tap has been handled. getItemCount and getItem read the visible list, not the list
 * held by ListAdapter. The adapter is its own MainScope, so the coroutines it launches begin on
 * the main thread.
 */
package com.norvotia.crazyenglish.ui.presenter.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.app.module.domain.model.Base
import com.app.module.domain.model.EntryItem
import com.app.module.domain.model.TABLE
import com.norvotia.crazyenglish.R
import com.norvotia.crazyenglish.databinding.BaseItemBinding
import com.norvotia.crazyenglish.helper.ClickEvent
import com.library.media.handler.MediaDownloadHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BaseAdapter(
    private val downloadHandler: MediaDownloadHandler,
    private val onItemClick: (item: Base, type: ClickEvent) -> Unit
) : ListAdapter<Base, BaseAdapter.ViewHolder>(BaseDiffCallback), Filterable, CoroutineScope by MainScope() {

    /**
     * Full list from the last addData call; the filter always searches this list, never the
     * filtered one.
     */
    private var itemsList = listOf<Base>()
    /**
     * Rows that are currently shown. It equals itemsList after addData or after a blank query.
     */
    var itemsListFiltered = listOf<Base>()

    override fun getItemCount(): Int {
        return itemsListFiltered.size
    }

    override fun getItem(position: Int): Base {
        return itemsListFiltered[position]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.base_item, parent, false)
        return ViewHolder(BaseItemBinding.bind(view), downloadHandler, onItemClick)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Every item must be an EntryItem; any other Base subtype makes this cast throw
        // ClassCastException.
        val entryItem = getItem(position) as EntryItem
        holder.bindView(entryItem)
    }

    object BaseDiffCallback : DiffUtil.ItemCallback<Base>() {
        override fun areItemsTheSame(oldItem: Base, newItem: Base): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: Base, newItem: Base): Boolean {
            return oldItem.id == newItem.id
        }
    }

    class ViewHolder(
        private val binding: BaseItemBinding,
        private val downloadHandler: MediaDownloadHandler,
        val onItemClick: (item: Base, type: ClickEvent) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bindView(entryItem: EntryItem) {
            binding.titleTextView.text = entryItem.title

            binding.descriptionTextView.apply {
                if (entryItem.description.isNullOrBlank()) {
                    visibility = View.GONE
                } else {
                    visibility = View.VISIBLE
                    text = entryItem.description
                }
            }

            binding.favoriteButton.apply {
                if (entryItem.favorite.isNullOrBlank()) {
                    visibility = View.GONE
                } else {
                    visibility = View.VISIBLE
                    // A favorite of "1" shows the filled icon; any other non-blank value, such as
                    // "0", shows the outline icon.
                    setBackgroundResource(
                        if (entryItem.favorite == "1") R.drawable.ic_action_favorited
                        else R.drawable.ic_action_favorite
                    )
                    setOnClickListener { onItemClick(entryItem, ClickEvent.FAVORITE) }
                }
            }

            binding.downloadButton.apply {
                // Audio rows come only from the LESSON and LISTENING tables, and the button also
                // needs a non-blank audio value.
                if (!entryItem.audio.isNullOrBlank() && (entryItem.table == TABLE.LESSON || entryItem.table == TABLE.LISTENING)) {
                    visibility = View.VISIBLE
                    // The audio string is the key the download handler checks to see whether the
                    // file is present.
                    if (downloadHandler.isDownloaded(entryItem.audio.toString())) {
                        background = ContextCompat.getDrawable(this.context, R.drawable.ic_delete_selector)
                    } else {
                        background = ContextCompat.getDrawable(this.context, R.drawable.ic_action_download)
                        setOnClickListener { onItemClick(entryItem, ClickEvent.DOWNLOAD) }
                    }
                } else {
                    visibility = View.GONE
                }
            }

            binding.translateButton.apply {
                // Translate is hidden for the same two audio tables and shown for every other
                // table.
                when (entryItem.table) {
                    TABLE.LESSON, TABLE.LISTENING -> visibility = View.GONE
                    else -> visibility = View.VISIBLE
                }
                setOnClickListener { onItemClick(entryItem, ClickEvent.TRANSLATE) }
            }

            binding.imageView.apply {
                // Audio tables get a headphones icon and all others a text icon; a tap on it asks
                // for speech.
                val ic = when (entryItem.table) {
                    TABLE.LESSON, TABLE.LISTENING -> R.drawable.ic_headphones_24
                    else -> R.drawable.ic_abc_24
                }
                setBackgroundResource(ic)
                setOnClickListener { onItemClick(entryItem, ClickEvent.TEXT_TO_SPEECH) }
            }

            itemView.setOnClickListener { onItemClick(entryItem, ClickEvent.ITEM) }
        }
    }

    fun addData(list: List<Base>) {
        // The scope is MainScope, so the lists are swapped on Main right before the refresh, and
        // the count never changes without its notification.
        launch {
            itemsList = list
            itemsListFiltered = itemsList
            notifyDataSetChanged()
        }
    }

    fun updateItem(item: Base, type: ClickEvent) {
        launch {
            withContext(Dispatchers.IO) {
                when (type) {
                    ClickEvent.FAVORITE -> {
                        // Toggle the favorite flag of the matching item, if it is still listed
                        itemsListFiltered.find { it.id == item.id }?.apply {
                            // The new value comes from the passed item, not the listed one: "1"
                            // becomes "0", and anything else, null included, becomes "1". The
                            // listed object is changed in place, so the redraw reads the new
                            // value.
                            favorite = if (item.favorite == "1") "0" else "1"
                            // RecyclerView notifications must run on the main thread, so this step
                            // switches back from IO.
                            withContext(Dispatchers.Main) {
                                notifyItemChanged(itemsListFiltered.indexOf(this@apply))
                            }
                        }
                    }
                    else -> withContext(Dispatchers.Main) {
                        notifyItemChanged(itemsListFiltered.indexOf(item))
                    }
                }
            }
        }
    }

    /**
     * True once addData has been given a non-empty list, whatever the current filter shows.
     */
    fun searchAvailable(): Boolean = itemsList.isNotEmpty()

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence?): FilterResults {
                val query = charSequence.toString()
                // A blank query brings back the full list. For example, the query "Ab" keeps the
                // title "Lab Work", because both sides are lowercased before the substring check.
                val filtered = if (query.isBlank()) {
                    itemsList
                } else {
                    itemsList.filter { it.title.lowercase().contains(query.lowercase()) }
                }

                val filterResults = FilterResults()
                filterResults.values = filtered
                return filterResults
            }

            override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults?) {
                // Filter calls publishResults on the main thread, so the list swap and the full
                // refresh happen together there.
                itemsListFiltered = filterResults?.values as MutableList<Base>
                notifyDataSetChanged()
            }
        }
    }
}
