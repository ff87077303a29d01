/*
 * Builds the home screen: a fixed list of section headers and entries fills a RecyclerView with
 * row dividers. Taps on entries and on toolbar menu items lead to navigation, store or email
 * helpers, recent listening, a theme switch or the purchase flow. The view binding is set in
 * onCreateView and cleared in onDestroyView, so it may only be read between those two calls.
 */
package com.norvotia.crazyenglish.ui.presenter.navigation.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import com.app.module.domain.model.EntryItem
import com.app.module.domain.model.Item
import com.app.module.domain.model.SectionItem
import com.app.module.domain.model.TABLE
import com.app.module.preferences.Pref
import com.norvotia.crazyenglish.MainActivity
import com.norvotia.crazyenglish.R
import com.norvotia.crazyenglish.databinding.FragmentNavigationHomeBinding
import com.norvotia.crazyenglish.helper.StoreHelper
import com.norvotia.crazyenglish.helper.ThemeHelper
import com.norvotia.crazyenglish.helper.recentToListen
import com.norvotia.crazyenglish.ui.presenter.adapter.MoreAdapter
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment() {
    private var _binding: FragmentNavigationHomeBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView, because it
     * unwraps the nullable backing field.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentNavigationHomeBinding.inflate(inflater, container, false)
        val root: View = binding.root

        val recyclerView = binding.recyclerView
        // The adapter hands each tapped EntryItem to onItemClick.
        val adapter = MoreAdapter { onItemClick(it) }
        // The static list is submitted before the adapter is attached, so the first layout already
        // has every row.
        adapter.submitList(homes())
        recyclerView.adapter = adapter
        // Draws a horizontal line between consecutive rows.
        recyclerView.addItemDecoration(DividerItemDecoration(recyclerView.context, DividerItemDecoration.VERTICAL))

        val toolbar = binding.toolbar
        toolbar.inflateMenu(R.menu.home_menu)
        lifecycleScope.launch {
            // Returns true for every menu id, so each click counts as handled, including ids whose
            // branch does nothing.
            toolbar.setOnMenuItemClickListener { menuItem ->
                when (menuItem.itemId) {
                    R.id.menu_purchase -> {
                        // Requires the host activity to be MainActivity; any other host makes this
                        // cast throw ClassCastException.
                        val act = requireActivity() as MainActivity
                        act.launchPurchaseFlow()
                    }
                    R.id.menu_day_night_node -> {
                        // Stores the opposite of the current night-mode flag, then recreates the
                        // activity so the new theme is applied.
                        ThemeHelper.setNightMode(toolbar.context, !Pref.isNightMode(toolbar.context))
                        requireActivity().recreate()
                    }
                    R.id.menu_recent -> {
                        recentToListen(requireContext())
                    }
                    R.id.menu_timer_off -> {

                    }
                    else -> {
                        // Any menu id not matched above, for example a settings item, opens the
                        // settings screen.
                        findNavController().navigate(HomeFragmentDirections.actionNavigationHomeToSettingsFragment())
                    }
                }
                true
            }
        }

        return root
    }

    /**
     * Chooses the action from the entry's table: LISTENING and LESSON pass the whole item as a
     * navigation argument, and a few tables map to fixed screens or helpers. Any exception from
     * navigation or a helper is caught and dropped, so a failed tap leaves the screen unchanged.
     */
    private fun onItemClick(item: EntryItem) {
        try {
            when (item.table) {
                TABLE.LISTENING, TABLE.LESSON -> {
                    findNavController().navigate(
                        HomeFragmentDirections.actionNavigationHomeToCateFragment(
                            item
                        )
                    )
                }
                TABLE.PRONUNCIATION -> {
                    findNavController().navigate(
                        HomeFragmentDirections.actionNavigationHomeToPronunciationFragment()
                    )
                }
                TABLE.RATE -> StoreHelper.rateApp(requireContext())
                TABLE.MORE -> StoreHelper.moreApp(requireContext())
                TABLE.FEEDBACK -> StoreHelper.sendEmail(requireContext())
                else -> {
                    // RECENT entries land here, as does any table value not listed above.
                    recentToListen(requireContext())
                }
            }
        } catch (e: Exception){}
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the reference so the fragment does not hold the destroyed view hierarchy while
        // its view is gone.
        _binding = null
    }

    /**
     * Order matters because the adapter shows items in list order, with each SectionItem acting as
     * a header above the entries that follow it. The first five entries set only an id, title and
     * description.
     */
    fun homes(): List<Item> = listOf(
        SectionItem("English Listening"),
        EntryItem(id = 1, title = "400 Sentences", description = "Common Sentences 1"),
        EntryItem(id = 2, title = "365 Sentences", description = "Common Sentences 2"),
        EntryItem(id = 3, title = "900 Basic Sentences", description = "Real-Life Sentences 1"),
        EntryItem(id = 4, title = "900 Sentences in Life", description = "Real-Life Sentences 2"),
        EntryItem(id = 5, title = "100 Common Sentence", description = "Most Common Expressions"),
        SectionItem("Other Listening"),
        EntryItem(title = "All lessons", description = "Over 700 listening lessons.", table = TABLE.LISTENING),
        EntryItem(title = "Recent", description = "Recent lesson.", table = TABLE.RECENT),
        EntryItem(title = "Pronunciation", description = "It'll help you become a better listener and a more fluent speaker.", table = TABLE.PRONUNCIATION),
        SectionItem("Abouts"),
        EntryItem(title = "Rate app", description = "Please rate my app if you like.", table = TABLE.RATE),
        EntryItem(title = "More app", description = "More app from Example Apps. Enjoy!", table = TABLE.MORE),
        EntryItem(title = "Feedback", description = "Send feedback to Example Apps", table = TABLE.FEEDBACK),
    )
}
