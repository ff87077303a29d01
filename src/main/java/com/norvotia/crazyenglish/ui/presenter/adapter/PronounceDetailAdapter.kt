/*
 * Shows a list of items in a RecyclerView where the first row is a header with a title,
 * description, illustration and video button, and every later row shows only a title and passes
 * taps to the constructor callback. getItemViewType picks the row kind by position, and
 * onCreateViewHolder inflates the matching layout. The ViewHolder keeps that kind so bindView
 * fills the right views. Both kinds cast the item to EntryItem. List updates come through
 * ListAdapter, diffed with ItemDiffCallback.
 */
package com.norvotia.crazyenglish.ui.presenter.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.app.module.domain.model.EntryItem
import com.app.module.domain.model.Item
import com.norvotia.crazyenglish.R
import com.norvotia.crazyenglish.helper.getResourceId
import com.norvotia.crazyenglish.helper.StoreHelper

/**
 * Row kinds returned by getItemViewType and handed to each ViewHolder so bindView knows which
 * layout it holds.
 */
private const val VIEW_TYPE_HEADER = 0
private const val VIEW_TYPE_ITEM = 1

class PronounceDetailAdapter(
    private val onClickListener: (item: Item) -> Unit
) :
    ListAdapter<Item, PronounceDetailAdapter.ViewHolder>(ItemDiffCallback) {

    /**
     * Type 0 gets the header layout and any other value gets the plain item layout; attachToRoot
     * is false because RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = when (viewType) {
            VIEW_TYPE_HEADER -> {
                val inflater = LayoutInflater.from(parent.context)
                inflater.inflate(R.layout.pronunciation_detail_header, parent, false)
            }
            else -> {
                val inflater = LayoutInflater.from(parent.context)
                inflater.inflate(R.layout.base_item, parent, false)
            }
        }
        return ViewHolder(view, viewType, onClickListener)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem reads from the list last passed to submitList.
        val item = getItem(position)
        holder.bindView(item)
    }

    override fun getItemViewType(position: Int): Int {
        // Only position 0 is a header, so a five-item list gives one header and four plain rows,
        // and the first element must be the header entry.
        return if (position == 0) VIEW_TYPE_HEADER else VIEW_TYPE_ITEM
    }

    class ViewHolder(
        itemView: View,
        private val viewType: Int,
        val onClick: (item: Item) -> Unit,
    ) : RecyclerView.ViewHolder(itemView) {

        /**
         * These are looked up again with findViewById on every bind, so they are set only after
         * bindView has run.
         */
        private lateinit var titleTV: TextView
        private lateinit var descriptionTV: TextView
        private lateinit var imageView: ImageView
        private lateinit var buttonOpenVideo: ImageButton

        fun bindView(item: Item) {
            // Shadows the parameter, since both branches read EntryItem fields.
            val item = item as EntryItem
            when (viewType) {
                VIEW_TYPE_HEADER -> {
                    titleTV = itemView.findViewById(R.id.titleTextView)
                    descriptionTV = itemView.findViewById(R.id.descriptionTextView)
                    titleTV.text = item.title
                    descriptionTV.text = item.description

                    imageView = itemView.findViewById(R.id.illustrationImageView)
                    // getResourceId turns item.image into a drawable id through the view's
                    // context.
                    imageView.setImageResource(getResourceId(itemView.context, item.image))

                    buttonOpenVideo = itemView.findViewById(R.id.buttonOpenVideo)
                    // Video taps go to StoreHelper, so the header row never reaches
                    // onClickListener.
                    buttonOpenVideo.setOnClickListener {
                        StoreHelper.openVideo(itemView.context, item.video)
                    }
                }
                else -> {
                    // The listener is replaced on each bind so that a recycled row reports the
                    // item it now shows.
                    itemView.setOnClickListener {
                        onClick.invoke(item)
                    }
                    titleTV = itemView.findViewById(R.id.titleTextView)
                    titleTV.text = item.title

                    descriptionTV = itemView.findViewById(R.id.descriptionTextView)
                    // GONE rather than INVISIBLE, so the hidden description takes no space in
                    // plain rows.
                    descriptionTV.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Rows match when equals holds. Matched rows count as unchanged whenever both give the same
     * isSection result, so other field changes do not rebind them.
     */
    private object ItemDiffCallback : DiffUtil.ItemCallback<Item>() {
        override fun areItemsTheSame(oldItem: Item, newItem: Item): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: Item, newItem: Item): Boolean {
            return oldItem.isSection() == newItem.isSection()
        }
    }
}
