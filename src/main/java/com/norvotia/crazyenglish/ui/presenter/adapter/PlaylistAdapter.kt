/*
 * Shows a flat list of Base values as title rows with an optional description, using the base_item
 * layout through view binding. Each item is cast to EntryItem when bound, and a tap on a row
 * passes that item to onItemClick. ListAdapter handles list updates, comparing items with
 * BaseDiffCallback.
 */
package com.norvotia.crazyenglish.ui.presenter.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.app.module.domain.model.Base
import com.app.module.domain.model.EntryItem
import com.norvotia.crazyenglish.R
import com.norvotia.crazyenglish.databinding.BaseItemBinding

class PlaylistAdapter (
    private val onItemClick: (Base) -> Unit
) : ListAdapter<Base, PlaylistAdapter.ViewHolder>(BaseDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.base_item, parent, false)
        // The inflated view is wrapped with BaseItemBinding, which relies on base_item holding the
        // title and description views.
        return ViewHolder(BaseItemBinding.bind(view), onItemClick)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A Base that is not an EntryItem throws ClassCastException here.
        val entryItem = getItem(position) as EntryItem
        holder.bindView(entryItem)
    }

    class ViewHolder (
        private val binding: BaseItemBinding,
        val onItemClick: (Base) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bindView(entryItem: EntryItem) {
            with(binding){
                titleTextView.text = entryItem.title

                with(descriptionTextView) {
                    val entryDescription = entryItem.description
                    // isNullOrBlank hides the view for both null and whitespace-only text, and
                    // VISIBLE is restored because holders are reused.
                    if (entryDescription.isNullOrBlank()) visibility = View.GONE
                    else {
                        visibility = View.VISIBLE
                        text = entryItem.description
                    }
                }
                // The whole row is clickable, and the listener is reset on each bind so it always
                // reports the current entry.
                itemView.setOnClickListener { onItemClick(entryItem) }
            }
        }
    }

    /**
     * Items count as the same when they are equal, and their contents as the same when their ids
     * match.
     */
    object BaseDiffCallback : DiffUtil.ItemCallback<Base>() {
            override fun areItemsTheSame(oldItem: Base, newItem: Base): Boolean {
                return oldItem == newItem
            }
            override fun areContentsTheSame(oldItem: Base, newItem: Base): Boolean {
                return oldItem.id == newItem.id
            }
        }
}
