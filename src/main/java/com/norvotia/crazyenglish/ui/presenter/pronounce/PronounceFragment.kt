/*
 * Shows the pronunciation entries in a list and reacts to taps on them. onCreateView inflates the
 * binding, creates the adapter with a click callback, and wires the list and the toolbar's back
 * navigation. onViewCreated then collects PronounceViewModel.state while the view is at least
 * STARTED and passes each non-empty list to the adapter. A tap either asks the ViewModel to speak
 * the entry or navigates to its detail screen with the EntryItem as argument, and onDestroyView
 * drops the binding.
 */
package com.norvotia.crazyenglish.ui.presenter.pronounce

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import com.app.module.domain.model.EntryItem
import com.norvotia.crazyenglish.databinding.FragmentPronunciationBinding
import com.norvotia.crazyenglish.helper.ClickEvent
import com.norvotia.crazyenglish.ui.presenter.adapter.PronounceAdapter
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PronounceFragment : Hilt_PronounceFragment() {

    /**
     * Cleared in onDestroyView so the fragment does not keep the old view hierarchy after the view
     * is gone.
     */
    private var _binding: FragmentPronunciationBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!
    /**
     * Scoped to the fragment rather than the view, so the same ViewModel survives the view being
     * recreated.
     */
    internal val viewModel by viewModels<PronounceViewModel>()
    /**
     * Reassigned in each onCreateView, so it belongs to the current view's list.
     */
    lateinit var pronounceAdapter: PronounceAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPronunciationBinding.inflate(inflater, container, false)
        with(binding) {
            pronounceAdapter = PronounceAdapter { item, clickEvent -> onItemClick(item, clickEvent) }
            with(recyclerView) {
                // Inside this with block, context is the RecyclerView's own context, because
                // recyclerView is the receiver.
                addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
                adapter = pronounceAdapter
            }

            toolbar.setNavigationOnClickListener {
                findNavController().popBackStack()
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to the view's lifecycle, so collection ends by onDestroyView and never reaches a
        // nulled binding; below STARTED it is paused and restarted.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect {
                    // An empty state is treated as still loading.
                    binding.progressBar.isVisible = it.isEmpty()
                    // An empty list is never handed to the adapter.
                    if (it.isNotEmpty()) pronounceAdapter.addData(it)
                }
            }
        }
    }

    private fun onItemClick(item: EntryItem, clickEvent: ClickEvent) {
        // Every ClickEvent other than OPEN opens the detail screen, so a newly added value would
        // navigate too.
        when (clickEvent) {
            // The sound's speaker plays it; a tap on the sound opens its detail.
            ClickEvent.OPEN -> viewModel.speakPronunciationItem(item)
            else -> findNavController().navigate(
                PronounceFragmentDirections.actionPronunciationFragmentToPronunciationDetailFragment(item)
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, any access through binding throws until the next onCreateView.
        _binding = null
    }
}
