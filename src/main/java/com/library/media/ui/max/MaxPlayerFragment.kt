/*
 * Hosts the full player screen: it inflates the view binding, wires each control to send a
 * PlayerEvent to the injected PlayerViewModel, and starts collecting state once the view exists.
 * The collectors in this package write back into the same binding through the internal binding
 * property, so they can only be used between onCreateView and onDestroyView. Collection is tied to
 * the view lifecycle, which stops it before the binding is cleared.
 */
package com.library.media.ui.max

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.app.module.preferences.Pref
import com.library.media.common.PlayerEvent
import com.library.media.databinding.FragmentMaxPlayerBinding
import com.library.media.helper.speedDialog
import com.library.media.ui.PlayerViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MaxPlayerFragment : Hilt_MaxPlayerFragment() {

    @Inject
    lateinit var viewModel: PlayerViewModel

    private var _binding: FragmentMaxPlayerBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because the backing field is null
     * outside that window.
     */
    internal val binding: FragmentMaxPlayerBinding
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentMaxPlayerBinding.inflate(inflater, container, false)

        binding.apply {
            lifecycleScope.launch {
                // Repeat mode 1 switches to 2, any other mode switches to 1
                buttonRepeat.setOnClickListener {
                    viewModel.onMediaEvent(
                        PlayerEvent.Repeat(if (viewModel.repeatMode.value == 1) 2 else 1),
                    )
                }

                buttonBackward.setOnClickListener { viewModel.onMediaEvent(PlayerEvent.Backward) }
                buttonForward.setOnClickListener { viewModel.onMediaEvent(PlayerEvent.Forward) }
                buttonSkipPrevious.setOnClickListener { viewModel.onMediaEvent(PlayerEvent.SkipPrevious) }
                buttonSkipNext.setOnClickListener { viewModel.onMediaEvent(PlayerEvent.SkipNext) }
                buttonPlayPause.setOnClickListener { viewModel.onMediaEvent(PlayerEvent.PlayPause) }
                seekBar.setOnSeekBarChangeListener(MaxSeekBarListener(this@MaxPlayerFragment))

                buttonSpeed.setOnClickListener {
                    requireContext().speedDialog {
                        // Only a speed that differs from the stored one is sent to the player and
                        // saved, so picking the current speed again does nothing.
                        if (Pref.getSpeed(requireContext()) != it) {
                            viewModel.onMediaEvent(PlayerEvent.Speed(it.toFloat()))
                            Pref.saveSpeed(requireContext(), it)
                        }
                    }.show()
                }
            }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // collectState runs only while the view is at least STARTED, is cancelled when it
            // stops, and starts again on the next start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectState()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The fragment can outlive its view, so the reference is dropped here and any later
        // binding read throws.
        _binding = null
    }
}
