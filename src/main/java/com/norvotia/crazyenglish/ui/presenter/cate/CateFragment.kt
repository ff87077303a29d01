/*
 * Shows the entries of the category passed in the navigation arguments as a searchable list, and
 * sends each row action to navigation, lesson playback, a meaning dialog, speech, favorites,
 * download or translation. The view model loads data for args.item, while the fragment, whenever
 * it is started, collects the view model's list and favorite-mode flows and feeds them into a
 * BaseAdapter. The adapter's row callbacks come back through onItemClick. The adapter is built in
 * onCreateView, so it already exists when the collectors in onViewCreated and the search listener
 * use it. Favorite items saved in preferences are parsed and marked in the adapter.
 */
package com.norvotia.crazyenglish.ui.presenter.cate

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.app.module.domain.model.EntryItem
import com.app.module.domain.model.TABLE
import com.app.module.preferences.Pref
import com.norvotia.crazyenglish.R
import com.norvotia.crazyenglish.databinding.FragmentCateBinding
import com.norvotia.crazyenglish.helper.ClickEvent
import com.norvotia.crazyenglish.helper.NetworkHelper
import com.norvotia.crazyenglish.helper.TTSHelper
import com.norvotia.crazyenglish.helper.TranslateHelper
import com.norvotia.crazyenglish.helper.execute
import com.norvotia.crazyenglish.helper.meaningDialog
import com.norvotia.crazyenglish.helper.showMessage
import com.norvotia.crazyenglish.ui.dialog.TranslateDialogFragment
import com.norvotia.crazyenglish.ui.presenter.adapter.BaseAdapter
import com.norvotia.crazyenglish.ui.presenter.lesson.LessonActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CateFragment : Hilt_CateFragment() {
    private var _binding: FragmentCateBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so it must only be used while the
     * view exists.
     */
    private val binding get() = _binding!!

    internal val viewModel: CateViewModel by viewModels()
    private val args: CateFragmentArgs by navArgs()
    internal lateinit var baseAdapter: BaseAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCateBinding.inflate(inflater, container, false)

        binding.toolbar.apply {
            inflateMenu(R.menu.search_menu)
            title = args.item.title
            // The back button and search listeners are attached from a coroutine on the fragment's
            // lifecycle scope, not directly in onCreateView.
            lifecycleScope.launch {
                setNavigationOnClickListener {
                    findNavController().popBackStack()
                }

                (menu.findItem(R.id.menu_search).actionView as SearchView).setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                    override fun onQueryTextSubmit(query: String?): Boolean {
                        return false
                    }

                    // Returning false leaves the default SearchView handling in place. Filtering
                    // runs only when the adapter reports that search is available.
                    override fun onQueryTextChange(newText: String?): Boolean {
                        if (baseAdapter.searchAvailable()) {
                            baseAdapter.filter.filter(newText)
                        }
                        return false
                    }
                })

                 // Reports every toolbar menu click as handled without taking any action.
                 setOnMenuItemClickListener{
                     true
                 }
            }
        }

        // The callback casts every clicked item to EntryItem, so the adapter must only deliver
        // EntryItem rows. PREVENT_WHEN_EMPTY keeps the restored scroll position until the adapter
        // holds data.
        baseAdapter = BaseAdapter(viewModel.mediaServiceHandler.downloadHandler) { itemClick, clickEvent ->
            onItemClick(itemClick as EntryItem, clickEvent)
        }.apply { stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY }

        binding.recyclerView.apply {
            adapter = baseAdapter
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
            setHasFixedSize(true)
        }

        binding.floatingActionButton.apply {
            setOnClickListener { viewModel.onActionButtonClick(args.item) }
            // The button is hidden for these category, verb, slang and grammar tables and shown
            // for all others. Clicking it asks the view model to handle the action for the current
            // item.
            visibility = if (args.item.table == TABLE.MOST_PHRASE_CATEGORIES ||
                args.item.table == TABLE.MOST_WORD_CATEGORIES ||
                args.item.table == TABLE.TOPIC_IDIOMS ||
                args.item.table == TABLE.IVERB ||
                args.item.table == TABLE.SLANG ||
                args.item.table == TABLE.TENSES ||
                args.item.table == TABLE.GRAMMAR_USE
            ) View.GONE else View.VISIBLE
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.state.collect {
                        // An empty list means loading in normal mode, so the spinner stays and the
                        // adapter is left untouched. In favorite mode an empty list is still
                        // passed on, so the screen can show an empty favorites list.
                        binding.progressBar.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
                        if (it.isNotEmpty() || viewModel.isFavorite.value) baseAdapter.addData(it)
                    }
                }

                launch {
                    viewModel.isFavorite.collect {
                        // The icon shows the mode that a click would switch to: the list icon
                        // while favorites are shown, the favorite icon otherwise.
                        binding.floatingActionButton.setImageResource(if (it) R.drawable.ic_fab_list else R.drawable.ic_fab_favorite)
                    }
                }

                // This runs again each time the view re-enters STARTED. A missing preference or
                // malformed JSON throws and is ignored, so no items are marked.
                launch {
                    try {
                        val items = Gson().fromJson<ArrayList<EntryItem>>(
                            Pref.getFavoriteItems(requireContext()),
                            object : TypeToken<ArrayList<EntryItem>>() {}.type
                        )
                        for (item in items) {
                            baseAdapter.updateItem(item, ClickEvent.FAVORITE)
                        }
                    } catch (_: Exception) {}
                }
            }
        }

        viewModel.loadData(args.item)
    }

    private fun onItemClick(itemClick: EntryItem, clickEvent: ClickEvent) {
        when (clickEvent) {
            ClickEvent.ITEM -> {
                when (itemClick.table) {
                    // Category and topic tables open the items screen, grammar and tense tables
                    // open the content screen, and other tables are handled below.
                    TABLE.MOST_PHRASE_CATEGORIES, TABLE.MOST_WORD_CATEGORIES, TABLE.TOPIC_IDIOMS, TABLE.TOPIC ->
                        findNavController().navigate(CateFragmentDirections.actionCateFragmentToItemsFragment(itemClick))
                    TABLE.TENSES, TABLE.GRAMMAR_USE, TABLE.GRAMMAR ->
                        findNavController().navigate(CateFragmentDirections.actionCateFragmentToContentFragment(itemClick))
                    // The playlist is built and the stored favorites are reset to an empty JSON
                    // array before LessonActivity starts. The item is passed as a Parcelable under
                    // the key "item", and a failure to start the activity is ignored.
                    TABLE.LESSON, TABLE.LISTENING ->
                        lifecycleScope.execute({}, {
                            viewModel.createMediaPlaylist(itemClick)
                            Pref.saveFavoriteItems(requireContext(), "[]")
                        }, {
                            try {
                                requireActivity().startActivity(Intent(requireContext(), LessonActivity::class.java).apply {
                                    putExtras(Bundle().apply {
                                        putParcelable("item", itemClick)
                                    })
                                })
                            } catch (_: Exception) {}
                        })
                    TABLE.VOCAB_3000 -> {
                        // Vocabulary entries open a dialog built from the meaning that the view
                        // model returns.
                        meaningDialog(requireContext(), viewModel.getMeaningWord(itemClick)).show()
                    }
                    else -> {}
                }
            }
            ClickEvent.TEXT_TO_SPEECH ->  TTSHelper.speak(itemClick.title, requireContext())
            ClickEvent.FAVORITE -> {
                lifecycleScope.execute({},  {
                    // The adapter marks the row only when the view model returns 1 for the
                    // favorite change.
                    viewModel.onFavoriteClick(itemClick) == 1
                }, {
                    if (it) {
                        baseAdapter.updateItem(itemClick, clickEvent)
                    }
                })
            }
            ClickEvent.DOWNLOAD -> {
                 // The download runs on the IO dispatcher, and the adapter row is updated from the
                 // completion callback.
                 lifecycleScope.launch(Dispatchers.IO) {
                     viewModel.onDownloadItem(itemClick) {
                         baseAdapter.updateItem(itemClick, clickEvent)
                     }
                }
            }
            ClickEvent.TRANSLATE -> {
                if (NetworkHelper.isConnectedToNetwork(requireContext())) {
                    // Title and description go out in one request, joined by the separator. For
                    // example, "hi /// greeting" translated as "T1 /// T2" splits back into "T1 "
                    // and " T2", which are trimmed below. If the translation drops the separator,
                    // the second part falls back to an empty string.
                    val sequence = itemClick.title + " /// " + itemClick.description
                    TranslateHelper.translateText(sequence, requireContext()) {success, translatedText ->
                        if (success) {
                            val list = translatedText.split("///")
                            if (list.isNotEmpty()) {
                                // For these category and grammar tables only the translated title
                                // is shown as a message. Other tables open a dialog with the
                                // translated title beside the original, and the translated
                                // description above the original.
                                if (itemClick.table == TABLE.MOST_PHRASE_CATEGORIES ||
                                    itemClick.table == TABLE.MOST_WORD_CATEGORIES ||
                                    itemClick.table == TABLE.TOPIC_IDIOMS ||
                                    itemClick.table == TABLE.TENSES ||
                                    itemClick.table == TABLE.GRAMMAR ||
                                    itemClick.table == TABLE.GRAMMAR_USE
                                ) {
                                    showMessage(requireContext(), list[0].trimEnd())
                                } else {
                                    TranslateDialogFragment().apply {
                                        newInstance(
                                            list[0].trimEnd() + " | " + itemClick.title,
                                            list.getOrElse(1) { "" }.trimStart() + "\n\n\n" + itemClick.description?.trimStart()
                                        ).show(this@CateFragment.childFragmentManager, "translate")
                                    }
                                }

                            }
                        } else {
                            // On failure the callback's text is shown to the user as the message.
                            showMessage(requireContext(), translatedText)
                        }
                    }
                } else {
                    // No translation request is sent while offline.
                    showMessage(requireContext(), getString(R.string.no_connection_message))
                }
            }
            else -> {}
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here to stop it holding on
        // to destroyed views.
        _binding = null
    }
}
