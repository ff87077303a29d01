/*
 * Shows a fixed menu of study sections in a RecyclerView and opens a sub page when an entry is
 * tapped. onCreateView inflates the view binding, gives MoreAdapter the list from mores() and a
 * click callback, and adds vertical dividers. A tap comes back through onItemClick, which picks a
 * navigation action from the entry's table and passes the entry along as the argument. The binding
 * exists only between onCreateView and onDestroyView, so binding must not be read outside that
 * window.
 */
package com.norvotia.crazyenglish.ui.presenter.navigation.more

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import com.app.module.domain.model.EntryItem
import com.app.module.domain.model.Item
import com.app.module.domain.model.SectionItem
import com.app.module.domain.model.TABLE
import com.norvotia.crazyenglish.databinding.FragmentNavigationMoreBinding
import com.norvotia.crazyenglish.ui.presenter.adapter.MoreAdapter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MoreFragment : Hilt_MoreFragment() {

    /**
     * Nullable backing field for the view binding, cleared in onDestroyView so the fragment does
     * not hold on to a destroyed view hierarchy.
     */
    private var _binding: FragmentNavigationMoreBinding? = null
    /**
     * Non-null accessor that throws NullPointerException if used before onCreateView or after
     * onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root to the
        // container itself.
        _binding = FragmentNavigationMoreBinding.inflate(inflater, container, false)
        val root: View = binding.root

        binding.recyclerView.apply {
            // Clicks come back through a reference to onItemClick, and the menu list is rebuilt
            // each time the view is recreated.
            adapter = MoreAdapter(this@MoreFragment::onItemClick).apply { submitList(mores()) }
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        }
        return root
    }

    //item have "table" param means you can open article / item
    private fun onItemClick(data: Item) {
        // Precondition: only EntryItem rows may be reported as clicks, since a SectionItem here
        // would throw ClassCastException.
        val entryItem: EntryItem = data as EntryItem
        // Example: Most Common Words (TABLE.MOST_WORD) opens the items screen, while Common Words
        // by Categories (TABLE.MOST_WORD_CATEGORIES) opens the category screen, as do the other 15
        // tables.
        val directions = when (entryItem.table) {
            //lay het ra hien trong 1 sub page (items)
            TABLE.MOST_PHRASE, TABLE.MOST_WORD -> MoreFragmentDirections.actionNavigationMoreToItemsFragment(entryItem)
            //con lai se hien ra sub page chon cate (cate)
            else -> MoreFragmentDirections.actionNavigationMoreToCateFragment(entryItem)
        }
        // The action id inside directions must be reachable from the current destination, or the
        // NavController rejects the navigation.
        findNavController().navigate(directions)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view can be destroyed while the fragment instance stays alive, for example on the
        // back stack, so the binding is dropped here.
        _binding = null
    }

    /**
     * Builds the menu in display order: two SectionItem entries each start a group, and the 18
     * EntryItem entries carry the table key that onItemClick routes on. Reordering this list
     * reorders the screen.
     */
    fun mores(): List<Item> {
        return listOf(
            SectionItem("Common Words & Phrases"),
            EntryItem(
                title = "Most Common Phrases",
                description = "1000 most commonly used phrases.",
                table = TABLE.MOST_PHRASE
            ),
            EntryItem(
                title = "Common Phrases by Categories",
                description = "List of common phrases sorting alphabetically.",
                table = TABLE.MOST_PHRASE_CATEGORIES
            ),
            EntryItem(
                title = "Most Common Words",
                description = "1200 most commonly used words.",
                table = TABLE.MOST_WORD
            ),
            EntryItem(
                title = "Common Words by Categories",
                description = "List of common words sorting alphabetically.",
                table = TABLE.MOST_WORD_CATEGORIES
            ),
            SectionItem("More"),
            EntryItem(
                title = "English Idioms & Phrases",
                description = "Over 500 idioms.",
                table = TABLE.IDIOMS
            ),
            EntryItem(
                title = "English Idioms by Categories",
                description = "List of idioms grouped by categories.",
                table = TABLE.TOPIC_IDIOMS
            ),
            EntryItem(
                title = "English Useful Expressions",
                description = "119 topics & 1100 useful expressions.",
                table = TABLE.TOPIC
            ),
            EntryItem(
                title = "Irregular verbs.",
                description = "600+ irregular verbs.",
                table = TABLE.IVERB
            ),
            EntryItem(
                title = "English Proverbs.",
                description = "List of 750+ english proverbs.",
                table = TABLE.PROVERB
            ),
            EntryItem(
                title = "American Slang.",
                description = "List of 200+ most common American Slangs.",
                table = TABLE.SLANG
            ),
            EntryItem(
                title = "Common Phrasal Verbs",
                description = "Over 1700+ common phrasal verbs.",
                table = TABLE.PHRASAL_VERB
            ),
            EntryItem(
                title = "SAT Words",
                description = "Over 3000+ common SAT words.",
                table = TABLE.SAT
            ),
            EntryItem(
                title = "GRE Words",
                description = "Over 3500+ common GRE words.",
                table = TABLE.GRE
            ),
            EntryItem(
                title = "GMAT Words",
                description = "Over 1000+ common GMAT words.",
                table = TABLE.GMAT
            ),
            EntryItem(
                title = "English Tenses",
                description = "Verb tenses to learn english grammar.",
                table = TABLE.TENSES
            ),
            EntryItem(
                title = "Grammar Rules",
                description = "Quick basic grammar for many rules.",
                table = TABLE.GRAMMAR
            ),
            EntryItem(
                title = "Grammar in Use",
                description = "English common grammar in use.",
                table = TABLE.GRAMMAR_USE
            ),
            EntryItem(
                title = "3000 Words",
                description = "3000 words most of common.",
                table = TABLE.VOCAB_3000
            )
        )
    }

}
