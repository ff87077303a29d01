/*
 * Shows one content item in a WebView. The fragment asks ContentViewModel for the item's content,
 * collects its state while the view is started, and loads each non-blank value as HTML built with
 * the item title. The toolbar menu either prints the WebView or opens a text size dialog, whose
 * choice is applied to the WebView and stored in Pref. The binding is valid only between
 * onCreateView and onDestroyView.
 */
package com.norvotia.crazyenglish.ui.presenter.content

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.app.module.preferences.Pref
import com.norvotia.crazyenglish.R
import com.norvotia.crazyenglish.databinding.FragmentContentBinding
import com.norvotia.crazyenglish.helper.createWebPrintJob
import com.norvotia.crazyenglish.helper.textSizeDialog
import com.norvotia.crazyenglish.helper.wrapStringToHtml
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ContentFragment : Hilt_ContentFragment() {

    private val viewModel: ContentViewModel by viewModels()
    /**
     * Throws if read while _binding is null, that is, before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!
    private var _binding: FragmentContentBinding? = null
    private val args: ContentFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentContentBinding.inflate(inflater, container, false)
        val root: View = binding.root
        // The keep-screen-on preference is read once, each time the view is created.
        binding.root.keepScreenOn = Pref.isKeepScreenOn(requireContext())
        binding.toolbar.apply {
            inflateMenu(R.menu.content_menu)
            lifecycleScope.launch {
                // Any item other than menu_print opens the text size dialog, and returning true
                // marks every click as handled.
                setOnMenuItemClickListener { item ->
                    if (item.itemId == R.id.menu_print) {
                        createWebPrintJob(requireContext(), binding.webView, args.item.title)
                    } else {
                        textSizeDialog(requireContext()) { textValue ->
                            if (Pref.getTextSize(requireContext()) == textValue) return@textSizeDialog
                            // valueOf needs textValue to be exactly a WebSettings.TextSize
                            // constant name such as "LARGER"; any other string throws.
                            binding.webView.settings.textSize = WebSettings.TextSize.valueOf(textValue)
                            binding.webView.reload()
                            Pref.saveTextSize(requireContext(), textValue)
                        }.show()
                    }
                    true
                }
                setNavigationOnClickListener {
                    findNavController().popBackStack()
                }
            }
        }

        binding.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // Returning true cancels every navigation the page starts, so links never replace
                // the loaded content.
                return true
            }
        }
        binding.webView.isVerticalScrollBarEnabled = false
        binding.webView.apply {
            // Applies the stored size before any content loads, with the same name rule as the
            // dialog.
            settings.textSize = WebSettings.TextSize.valueOf(Pref.getTextSize(context))
            settings.javaScriptEnabled = true
        }

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect {
                    // A blank state means the content has not arrived yet, so the progress bar
                    // stays visible and nothing loads.
                    binding.progressBar.isVisible = it.isBlank()
                    if (it.isBlank()) return@collect
                    binding.webView.loadDataWithBaseURL(
                        null,
                        wrapStringToHtml(requireContext(), args.item.title, it),
                        "text/html",
                        "UTF-8",
                        null
                    )
                }
            }
        }
        // Requests the content for the navigation argument; the collector above shows whatever
        // state results.
        viewModel.getContentWithId(args.item)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references, because the fragment can outlive its view.
        _binding = null
    }
}
