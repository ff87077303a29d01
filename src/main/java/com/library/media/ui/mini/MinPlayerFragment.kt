/*
 * Shows the mini player, bound to the injected PlayerViewModel. Clicks go to the view model as
 * player events, and its flows drive the title, progress bar, play/pause icon and visibility. The
 * binding lives from onCreateView to onDestroyView, and the flows are collected only while the
 * view is at least started, so collectors never run against a cleared binding.
 */
package com.library.media.ui.mini

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.library.media.R
import com.library.media.common.PlayerEvent
import com.library.media.databinding.FragmentMinPlayerBinding
import com.library.media.ui.PlayerViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/**
 * The mini player: title, progress and play/pause of the shared player. A tap elsewhere on it
 * reaches the container's click listener (the host opens the lesson).
 */
@AndroidEntryPoint
class MinPlayerFragment : Hilt_MinPlayerFragment() {

    @Inject
    lateinit var viewModel: PlayerViewModel

    private var _binding: FragmentMinPlayerBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, while _binding is null.
     */
    private val binding: FragmentMinPlayerBinding
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMinPlayerBinding.inflate(inflater, container, false)
        // The play/pause button consumes its own clicks; a tap anywhere else falls through to the
        // container.
        binding.playPauseControl.setOnClickListener { viewModel.onMediaEvent(PlayerEvent.PlayPause) }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Shown while the host allows it and the player holds a ready item; each UI state
                // change checks again.
                launch {
                    // combine waits until both flows have emitted once. The UI state value is
                    // ignored and only triggers a fresh call to the handler's isVisibility.
                    combine(viewModel.visible, viewModel.uiState) { visible, _ ->
                        visible && viewModel.mediaServiceHandler.isVisibility()
                    }.collect { binding.miniPlayer.isVisible = it }
                }
                launch { viewModel.displayTitle.collect { binding.textViewTitle.text = it } }
                launch { viewModel.progress.collect { binding.progressBarPlayer.progress = it } }
                launch {
                    viewModel.isPlaying.collect {
                        binding.playPauseControl.setImageResource(
                            if (it) R.drawable.ic_media_pause else R.drawable.ic_media_play
                        )
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The views are gone after this, so the binding is dropped rather than kept while the
        // fragment instance lives on.
        _binding = null
    }
}
