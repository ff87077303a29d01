package com.norvotia.crazyenglish.ui.presenter.items

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView
import androidx.cardview.widget.CardView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import com.app.module.domain.model.Base
import com.app.module.domain.model.EntryItem
import com.app.module.domain.model.TABLE
import com.norvotia.crazyenglish.R
import com.norvotia.crazyenglish.databinding.FragmentItemBinding
import com.norvotia.crazyenglish.helper.ClickEvent
import com.norvotia.crazyenglish.helper.NetworkHelper
import com.norvotia.crazyenglish.helper.TTSHelper
import com.norvotia.crazyenglish.helper.TranslateHelper
import com.norvotia.crazyenglish.helper.execute
import com.norvotia.crazyenglish.helper.showMessage
import com.norvotia.crazyenglish.ui.dialog.TranslateDialogFragment
import com.norvotia.crazyenglish.ui.presenter.adapter.BaseAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.library.media.handler.MediaDownloadHandler
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ItemsFragment : Hilt_ItemsFragment() {


    private var _binding: FragmentItemBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * IllegalStateException.
     */
    private val binding get() = checkNotNull(_binding)

    lateinit var baseAdapter: BaseAdapter

    @Inject
    lateinit var downloadHandler: MediaDownloadHandler

    // Declare the BottomSheetBehavior for the card
    private lateinit var sheetBehavior: BottomSheetBehavior<CardView>

    private val viewModel by viewModels<ItemsViewModel>()
    private val args by navArgs<ItemsFragmentArgs>()


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentItemBinding.inflate(inflater, container, false)

        // A new adapter is built for each view, and every row click is routed to onItemClick.
        baseAdapter = BaseAdapter(downloadHandler) { item, type ->
            onItemClick(item, type)
        }


        // Initialize the RecyclerView
        binding.recyclerView.apply {
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
            adapter = baseAdapter
            setHasFixedSize(true)
        }

        // Initialize the Toolbar
        binding.toolbar.apply {
            inflateMenu(R.menu.search_menu)
            title = args.item.title

            // Launch a coroutine to set up the behavior of the SearchView and Toolbar.
            // The lambda passed to `launch` is executed when the coroutine starts.
            lifecycleScope.launch {

                // Set up the navigation click listener to handle back button press.
                setNavigationOnClickListener {
                    findNavController().popBackStack()
                }

                // Get the MenuItem for the search action and its associated SearchView.
                // We cast the `actionView` to `SearchView`,
                // which is the view for the menu item with the actionViewClass attribute set to SearchView.
                val searchItem = menu.findItem(R.id.menu_search)
                val searchView = searchItem.actionView as SearchView

                // Set a listener to handle text input in the SearchView.
                searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                    // Called when the user submits the query.
                    // Return false to indicate that the event has not been handled.
                    override fun onQueryTextSubmit(query: String?): Boolean {
                        return false
                    }

                    // Called whenever the user types or changes the text in the SearchView.
                    // Return false to indicate that the event has not been handled.
                    override fun onQueryTextChange(newText: String?): Boolean {
                        // If the adapter supports search, filter the RecyclerView data based on search query.
                        if (baseAdapter.searchAvailable()) {
                            // Filtering runs only when the adapter supports search. Both callbacks
                            // return false, so the SearchView keeps its default handling.
                            baseAdapter.filter.filter(newText)
                        }
                        return false
                    }
                })
            }
        }

        // Set an OnClickListener to handle click events on the FloatingActionButton (FAB).
        binding.floatingActionButton.apply {
            setOnClickListener {
                viewModel.onActionButtonClick()
            }
            // The action button is hidden for TOPIC and shown for every other table.
            isVisible = when (args.item.table) {
                TABLE.TOPIC -> {
                    false
                } // Hide the FAB if the current table is a TOPIC
                else -> {
                    true
                } // Show the FAB for all other table types
            }
        }


        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view falls below STARTED and restarts when it returns.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { state ->
                    binding.progressBar.isVisible = state.isEmpty()
                    if (state.isNotEmpty() || viewModel.isFavorite.value) {
                        baseAdapter.addData(state)
                    }
                }
            }
        }
        // This runs on every view creation, so coming back from the back stack triggers another
        // load.
        viewModel.loadData(args.item)

    }

    private fun onItemClick(
        item: Base,
        type: ClickEvent
    ) {
        when (type) {
            ClickEvent.ITEM -> viewModel.onItemClick(item)
            ClickEvent.FAVORITE -> {
                // The favorite row is redrawn only when the view model reports exactly 1; any
                // other result leaves the adapter unchanged.
                lifecycleScope.execute(
                    execution = {

                    },
                    executionMore = {
                        viewModel.onFavoriteItemClick(item) == 1
                    },
                    executionResult = { success ->
                        if (success) {
                            baseAdapter.updateItem(item, type)
                        }
                    }
                )
            }

            ClickEvent.TEXT_TO_SPEECH -> {
                TTSHelper.speak(item.title, requireContext())
            }

            ClickEvent.TRANSLATE -> {
                // Without a connection no translation request is made; the user only gets a
                // message.
                if (!NetworkHelper.isConnectedToNetwork(requireContext())) {
                    showMessage(requireContext(), getString(R.string.no_connection_message))
                    return
                }

                // Title and description are joined with a " /// " marker so one translation
                // request covers both, and the reply is split back on that marker. The item must
                // be an EntryItem, or this cast throws.
                val textToTranslate = item.title + " /// " + (item as EntryItem).description
                TranslateHelper.translateText(
                    textToTranslate,
                    requireContext()
                ) { success, translatedText ->
                    if (success) {

                        // The split is on "///" without the spaces, so each part keeps the
                        // neighbouring space. That is why part 0 is trimmed at the end and part 1
                        // at the start.
                        val translatedParts = translatedText.split("///")

                        if (translatedParts.isNotEmpty()) {

                            // These tables show only the translated title as a message. All other
                            // tables open a dialog pairing the translated and original title, then
                            // the translated and original description.
                            when (item.table) {

                                TABLE.GRAMMAR, TABLE.MOST_WORD, TABLE.MOST_PHRASE, TABLE.TENSES,
                                TABLE.MOST_WORD_CATEGORIES, TABLE.MOST_PHRASE_CATEGORIES, TABLE.GRAMMAR_USE -> {
                                    // Only show the translated title for these tables
                                    showMessage(
                                        requireContext(),
                                        translatedParts[0].trimEnd()
                                    )
                                }

                                else -> {
                                    // Handle default translation case for other tables
                                    TranslateDialogFragment()
                                        .newInstance(
                                            translatedParts[0].trimEnd() + " | " + item.title,
                                            translatedParts.getOrElse(1) { "" }.trimStart() + "\n\n\n" + item.description?.trimStart()
                                        )
                                        .show(childFragmentManager, "translate")
                                }
                            }

                        }
                    } else {
                        // On failure the callback's text is the message shown to the user, not a
                        // translation.
                        showMessage(
                            requireContext(),
                            translatedText
                        )
                    }
                }
            }

            else -> {}
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here to avoid holding the
        // destroyed view hierarchy.
        _binding = null
    }

}
