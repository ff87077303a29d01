/*
 * Shows Base items in a bottom sheet built from bottom_sheet_playlist and reports the one the user
 * taps. newInstance stores the list and the callback on this same instance. It has to run before
 * the view is created, because onCreateView reads both when it builds the adapter.
 */
package com.norvotia.crazyenglish.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.module.domain.model.Base
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norvotia.crazyenglish.R
import com.norvotia.crazyenglish.ui.presenter.adapter.PlaylistAdapter

/**
 * The lesson's playlist as a bottom sheet; tapping a row hands it to onItemClick and closes the
 * sheet.
 */
class PlaylistListDialogFragment : BottomSheetDialogFragment() {
    private var list: List<Base> = emptyList()
    private var onItemClick: (Base) -> Unit = {}

    fun newInstance(list: List<Base>, onItemClick: (Base) -> Unit): PlaylistListDialogFragment {
        this.list = list
        this.onItemClick = onItemClick
        return this
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.bottom_sheet_playlist, container, false)
        view.findViewById<RecyclerView>(R.id.playlistRecycleView).apply {
            layoutManager = LinearLayoutManager(context)
            // Each tap hands the item to onItemClick first and then closes the sheet.
            adapter = PlaylistAdapter { item ->
                onItemClick(item)
                dismiss()
            }.apply { submitList(list) }
        }
        return view
    }
}
