/*
 * Shows a detail list for the item passed in navigation arguments and plays the rows the user
 * taps. The view model loads data for that item, and the fragment collects its state while the
 * view is at least started. An empty state keeps the progress bar visible. A non-empty state gets
 * the argument item put first and is submitted to the adapter. A tap sends the row to the view
 * model for playback and shows the injected player.
 */
package com.norvotia.crazyenglish.ui.presenter.pronounce.detail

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
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import com.app.module.domain.model.EntryItem
import com.app.module.domain.model.Item
import com.norvotia.crazyenglish.databinding.FragmentPronunciationDetailBinding
import com.norvotia.crazyenglish.ui.presenter.adapter.PronounceDetailAdapter
import com.library.media.ui.PlayerViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PronounceDetailFragment : Hilt_PronounceDetailFragment() {

    private var _binding: FragmentPronunciationDetailBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; the non-null assertion throws outside
     * that window.
     */
    internal val binding get() = _binding!!
    internal val viewModel by viewModels<PronounceDetailViewModel>()

    @Inject
    lateinit var minPlayerViewModel: PlayerViewModel
    private val args: PronounceDetailFragmentArgs by navArgs()
    lateinit var detailAdapter: PronounceDetailAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPronunciationDetailBinding.inflate(inflater, container, false)
        with(binding) {
            // A new adapter is built on each view creation, so it never outlives the view it is
            // attached to.
            detailAdapter = PronounceDetailAdapter { item -> onItemClick(item) }
            with(recyclerView) {
                addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
                adapter = detailAdapter
            }

            toolbar.setNavigationOnClickListener {
                findNavController().popBackStack()
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val item = args.item
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarts from the
            // current state when it returns.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect {
                    // An empty list counts as still loading, so the adapter is not touched until
                    // data arrives.
                    binding.progressBar.isVisible = it.isEmpty()
                    if (it.isNotEmpty()) {
                        // The entry itself is shown as the first row of the list
                        val list = it as MutableList<Item>
                        list.add(0, item)
                        detailAdapter.submitList(list)
                    }
                }
            }
        }
        // Runs on every view creation, so returning from the back stack loads again.
        viewModel.loadData(item)
    }

    private fun onItemClick(item: Item) {
        // Clicked rows must be EntryItem instances, or the cast throws ClassCastException.
        viewModel.onPlayItem(item as EntryItem)
        minPlayerViewModel.setVisibility(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy so the fragment does not hold it while on the back stack.
        _binding = null
    }
}
