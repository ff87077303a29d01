/*
 * Shows pronunciation groups, where each key of a map is a heading row and its list of Base values
 * becomes child rows built inside that row. Rows come from itemsMap, set by addData, rather than
 * from ListAdapter's own list, since getItem and getItemCount both read the map's keys. Row order
 * is therefore the HashMap's key iteration order. A tap on a child row reports ClickEvent.ITEM,
 * and a tap on its speaker button reports ClickEvent.OPEN, both through onClickListener.
 */
package com.norvotia.crazyenglish.ui.presenter.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.app.module.domain.model.Base
import com.app.module.domain.model.EntryItem
import com.app.module.domain.model.Item
import com.norvotia.crazyenglish.R
import com.norvotia.crazyenglish.databinding.PronunciationItemBinding
import com.norvotia.crazyenglish.helper.ClickEvent

class PronounceAdapter(
    private val onClickListener: (EntryItem, ClickEvent) -> Unit
) : ListAdapter<Item, PronounceAdapter.ViewHolder>(ItemDiffCallback) {

    /**
     * Heading items map to their child entries; the map starts empty, so the count is 0 until
     * addData runs.
     */
    private var itemsMap: HashMap<Item, List<Base>> = HashMap()

    override fun getItem(position: Int): Item {
        // elementAt walks the key set, so position 2 returns the third key in iteration order, at
        // a cost linear in the position.
        return itemsMap.keys.elementAt(position)
    }

    override fun getItemCount(): Int = itemsMap.keys.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.pronunciation_item, parent, false)
        return ViewHolder(PronunciationItemBinding.bind(view), onClickListener, parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position) as EntryItem
        // A heading with no entry in the map gets an empty list and so shows no child rows.
        holder.bindView(item, itemsMap[item] ?: emptyList())
    }

    /**
     * The new map replaces the old one by reference, and the whole list is reported as changed,
     * since the key count may differ.
     */
    fun addData(maps: HashMap<Item, List<Base>>){
        itemsMap = maps
        notifyDataSetChanged()
    }

    class ViewHolder (
        val binding: PronunciationItemBinding,
        val onItemClick: (EntryItem, ClickEvent) -> Unit,
        private val viewGroup: ViewGroup
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bindView(item: EntryItem, entryItems : List<Base>) {
            with(binding){
                titleTextView.text = item.title
                // Every child is cast to EntryItem, so any other Base in the list throws.
                val list = entryItems.map {
                    it as EntryItem
                }
                // Old children are cleared because a recycled holder would otherwise keep the
                // previous group's rows alongside the new ones.
                if (predicateLayout.childCount > 0) predicateLayout.removeAllViews()
                for (entry in list){
                    val layoutInflater = LayoutInflater.from(itemView.context)
                    // Inflating against the parent RecyclerView supplies layout parameters without
                    // attaching the view; it is added to predicateLayout below.
                    val view = layoutInflater.inflate(R.layout.pronunciation_predicate_item, viewGroup, false)
                    val titleTV = view.findViewById<TextView>(R.id.titleTextView)
                    titleTV.text = entry.title
                    val speakerButton: ImageButton = view.findViewById(R.id.buttonSpeak)
                    // Entries without audio hide the speaker button, and VISIBLE is restored for
                    // recycled views.
                    if (entry.audio.isNullOrBlank()) speakerButton.visibility = View.GONE
                    else {
                        speakerButton.visibility = View.VISIBLE
                        speakerButton.setOnClickListener {  onItemClick.invoke(entry, ClickEvent.OPEN) }
                    }
                    predicateLayout.addView(view, ViewGroup.LayoutParams(20, 20))
                    view.setOnClickListener { onItemClick(entry, ClickEvent.ITEM) }
                }
            }
        }
    }

    /**
     * Items count as the same when they are equal, and their contents as the same when both are
     * sections or both are not.
     */
    object ItemDiffCallback : DiffUtil.ItemCallback<Item>() {
        override fun areItemsTheSame(oldItem: Item, newItem: Item): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: Item, newItem: Item): Boolean {
            return oldItem.isSection() == newItem.isSection()
        }
    }
}
