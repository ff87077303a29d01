/*
 * Shows a mixed RecyclerView list of section headers and entry rows, with a different layout for
 * each. getItemViewType picks the type from isSection(), onCreateViewHolder inflates the matching
 * layout and hands the type to ViewHolder, whose init looks up only the views that layout
 * contains. bindView branches on isSection() again, so an item must give the same answer both
 * times. Taps on entry rows are passed to onItemClick, and list changes go through ListAdapter,
 * diffed by ItemDiffCallback.
 */
package com.norvotia.crazyenglish.ui.presenter.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.app.module.domain.model.EntryItem
import com.app.module.domain.model.Item
import com.app.module.domain.model.SectionItem
import com.app.module.domain.model.TABLE
import com.norvotia.crazyenglish.R

/**
 * View type ids returned by getItemViewType and matched in onCreateViewHolder and the holder's
 * init; they only need to differ from each other.
 */
private const val VIEW_TYPE_SECTION = 0
private const val VIEW_TYPE_ITEM = 1

class MoreAdapter(
    private val onItemClick: (EntryItem) -> Unit
) : ListAdapter<Item, MoreAdapter.ViewHolder>(ItemDiffCallback) {

    /**
     * For example, a section at position 0 gives VIEW_TYPE_SECTION (0), and an entry at position 1
     * gives VIEW_TYPE_ITEM (1).
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position).isSection()) {
            true -> VIEW_TYPE_SECTION
            false -> VIEW_TYPE_ITEM
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = when(viewType){
            VIEW_TYPE_SECTION -> LayoutInflater.from(parent.context).inflate(R.layout.section_item, parent, false)
            else -> LayoutInflater.from(parent.context).inflate(R.layout.base_item, parent, false)
        }
        // The view type goes along so the holder knows which views exist in the layout just
        // inflated.
        return ViewHolder(view, viewType, onItemClick)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val entryItem = getItem(position)
        holder.bindView(entryItem)
    }

    class ViewHolder (
        itemView: View,
        viewType: Int,
        val onItemClick: (EntryItem) -> Unit
    ) : RecyclerView.ViewHolder(itemView) {

        /**
         * These are lateinit because section holders set only titleTV, so imageView and
         * descriptionTV stay unset on that path and reading them there would throw.
         */
        private lateinit var imageView: ImageView
        private lateinit var titleTV: TextView
        private lateinit var descriptionTV: TextView

        init {
            when(viewType){
                VIEW_TYPE_SECTION -> titleTV = itemView.findViewById(R.id.sectionTextView)
                else -> {
                    titleTV = itemView.findViewById(R.id.titleTextView)
                    descriptionTV = itemView.findViewById(R.id.descriptionTextView)
                    imageView = itemView.findViewById(R.id.imageView)

                }
            }
        }

        /**
         * The cast to SectionItem or EntryItem assumes isSection() agrees with the class, and with
         * the view type this holder was built for; otherwise a cast or a lateinit read throws.
         */
        fun bindView(item: Item) {
            when(item.isSection()){
                true -> titleTV.text = (item as SectionItem).title
                else -> {
                    item as EntryItem
                    titleTV.text = item.title
                    // A null or blank description such as "  " hides the view, and VISIBLE is set
                    // again explicitly because a recycled holder may have hidden it for an earlier
                    // row.
                    when(item.description){
                         null -> descriptionTV.visibility = View.GONE
                        else ->
                            if (item.description!!.isBlank()) descriptionTV.visibility = View.GONE
                            else {
                                descriptionTV.visibility = View.VISIBLE
                                descriptionTV.text = item.description
                            }
                    }
                    // LESSON and LISTENING share the headphones icon, and any unlisted value falls
                    // back to ic_abc_24.
                    imageView.background = ContextCompat.getDrawable(itemView.context, when(item.table){
                        TABLE.LESSON, TABLE.LISTENING -> R.drawable.ic_headphones_24
                        TABLE.FEEDBACK -> R.drawable.ic_drawer_feedback_24dp
                        TABLE.MORE -> R.drawable.ic_drawer_more_app_24dp
                        TABLE.RATE -> R.drawable.ic_drawer_rate_24dp
                        TABLE.PRONUNCIATION -> R.drawable.ic_pronunciation
                        TABLE.RECENT -> R.drawable.ic_drawer_recent_24dp
                        else -> R.drawable.ic_abc_24
                    })
                    // The listener is replaced on every bind, so a recycled row reports its
                    // current item; section rows get no listener here.
                    itemView.setOnClickListener{ onItemClick(item) }
                }
            }
        }
    }

    /**
     * Items count as the same when they are equal, and their contents as the same when both are
     * sections or both are not.
     */
    private object ItemDiffCallback : DiffUtil.ItemCallback<Item>(){
        override fun areItemsTheSame(oldItem: Item, newItem: Item): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: Item, newItem: Item): Boolean {
            return oldItem.isSection() == newItem.isSection()
        }
    }
}
