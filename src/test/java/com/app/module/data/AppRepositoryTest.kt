/*
 * Checks the data layer against the bundled database: how lessons are listed and filtered by
 * favourite, how a favourite toggle is stored, how content is decoded, how category rows and their
 * audio are read, and how pronunciation sounds are grouped. Every query passes through the data
 * helper, which waits for the flow to finish and requires its last value to be a success. The DAO
 * is shared between the repository and the raw checks, so what the repository writes can be read
 * back directly from SQLite.
 */
package com.app.module.data

import android.app.Application
import com.app.module.data.di.DatabaseModule
import com.app.module.data.di.RepositoryModule
import com.app.module.domain.model.EntryItem
import com.app.module.domain.model.TABLE
import com.app.module.domain.repository.AppRepository
import com.app.module.domain.utils.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The data layer as the app joins it: RepositoryModule's AppRepository over DatabaseModule's DAO,
 * reading the database shipped in assets/databases. A plain Application: the data layer needs no
 * more than its context.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppRepositoryTest {

    /**
     * This is the same DAO the repository is given, so storedFavorite sees the writes that
     * updateFavorite makes.
     */
    private val dao = DatabaseModule.provideDAO(RuntimeEnvironment.getApplication())
    private val repository: AppRepository = RepositoryModule.provideAppRepository(dao)

    /**
     * Takes the flow's final emission; a final value that is not a success fails the cast, and a
     * success with null data fails on !!.
     */
    private fun <T> Flow<Resource<T>>.data(): T = runBlocking { (last() as Resource.Success).data!! }

    /**
     * Each row is cast to EntryItem, so a row of any other type fails the test here.
     */
    private fun entries(item: EntryItem, favorite: Boolean = false) =
        repository.getMainItems(item, favorite).data().map { it as EntryItem }

    /**
     * typeof returns SQLite's storage class, so a pair such as "integer" to "1" shows both how the
     * value is stored and what it holds.
     */
    private fun storedFavorite(table: String, id: Int): Pair<String, String> =
        dao.readableDatabase.rawQuery("SELECT typeof(favorite), favorite FROM $table WHERE id = ?", arrayOf("$id"))
            .use { it.moveToFirst(); it.getString(0) to it.getString(1) }

    @Test
    fun lessonSetListsItsLessonsAndFavouritesOnlyListsTheFavourites() {
        val set = EntryItem(id = 1, title = "400 Sentences")
        val lessons = entries(set)
        assertEquals(listOf("Lesson 1: Greetings", "Lesson 2: At the Station"), lessons.map { it.title })
        assertEquals("https://raw.githubusercontent.com/sample-store/sentences-400/001.mp3", lessons[0].audio)
        assertTrue(lessons.all { it.table == TABLE.LESSON })

        // Only lesson 2 of set 1 is expected as a favourite; the listening query with favourites
        // on expects exactly the row with id 1.
        assertEquals(listOf("Lesson 2: At the Station"), entries(set, favorite = true).map { it.title })
        val listening = EntryItem(title = "All lessons", table = TABLE.LISTENING)
        assertEquals(listOf(1), entries(listening, favorite = true).map { it.id })
    }

    @Test
    fun updateFavoriteTogglesAndPersistsInTheTablesOwnType() {
        val lesson = entries(EntryItem(id = 2, title = "365 Sentences")).first()
        // The favourite flag comes back as a string, so an unset lesson reads "0".
        assertEquals("0", lesson.favorite)
        assertEquals(1, repository.updateFavorite(lesson))
        // The lessons table is expected to store the toggled flag as an integer, while idioms
        // below keep it as text.
        assertEquals("integer" to "1", storedFavorite("lessons", lesson.id))
        assertTrue(entries(lesson, favorite = true).any { it.id == lesson.id })

        // This picks an idiom that is already a favourite, so this toggle runs from "1" to "0",
        // the opposite direction of the lesson case.
        val idiom = entries(EntryItem(title = "Idioms", table = TABLE.IDIOMS)).first { it.favorite == "1" }
        assertEquals(1, repository.updateFavorite(idiom))
        assertEquals("text" to "0", storedFavorite("idioms", idiom.id))
        assertTrue(entries(idiom, favorite = true).none { it.id == idiom.id })
    }

    @Test
    fun contentIsDecodedForLessonsPlainForGrammarAndEmptyWithoutARow() {
        val lesson = EntryItem(id = 1, title = "Lesson 1: Greetings")
        assertTrue(repository.getContentWithItem(lesson).data().startsWith("<p><b>A:</b> Good morning!"))

        val grammar = entries(EntryItem(title = "Grammar", table = TABLE.GRAMMAR)).first()
        assertEquals("Articles: a, an, the", grammar.title)
        assertTrue(repository.getContentWithItem(grammar).data().startsWith("<h3>Articles</h3>"))

        // An id that has no row still produces a success, with an empty string as its data.
        assertEquals("", repository.getContentWithItem(EntryItem(id = 999, title = "none")).data())
    }

    @Test
    fun getItemsListsACategorysRowsWithTheirAudio() {
        val category = entries(EntryItem(title = "Words", table = TABLE.MOST_WORD_CATEGORIES))
            .first { it.title == "Food and Drink" }
        val words = repository.getItems(category, false).data().map { it as EntryItem }
        // The order of the rows is asserted, not just which rows are present.
        assertEquals(listOf("bread", "water", "coffee"), words.map { it.title })
        assertEquals(
            "https://raw.githubusercontent.com/sample-owner/audio-pack/master/words/bread.mp3",
            words[0].audio
        )

        val topic = entries(EntryItem(title = "Idioms by topic", table = TABLE.TOPIC_IDIOMS))
            .first { it.title == "Money" }
        assertEquals(
            listOf("Cost an arm and a leg", "Save for a rainy day", "Tighten your belt"),
            repository.getItems(topic, false).data().map { it.title }
        )
    }

    @Test
    fun getPronunciationGroupsSoundsByCategory() {
        // The keys are category items and the values are their sounds; both are cast to EntryItem
        // and the keys are replaced by their titles to make the comparison readable.
        val groups = repository.getPronunciation().data()
            .mapKeys { (it.key as EntryItem).title }
            .mapValues { entry -> entry.value.map { it as EntryItem } }
        assertEquals(
            setOf("Short vowels", "Long vowels", "Diphthongs", "Voiceless consonants", "Voiced consonants"),
            groups.keys
        )
        val shortVowels = groups.getValue("Short vowels")
        assertEquals(listOf("short_vowels1", "short_vowels2", "schwa"), shortVowels.map { it.image })
        assertEquals(
            "https://raw.githubusercontent.com/sample-owner/pronunciation/master/short_i.mp3",
            shortVowels[0].audio
        )
        // The description is trimmed before comparing, so whitespace stored around the text does
        // not matter.
        assertEquals("A short, relaxed i sound.", shortVowels[0].description?.trim())

        // Asks for the words belonging to the first short vowel sound; their titles are also
        // compared after trimming.
        val words = repository.getPronunciationItems(shortVowels[0]).data().map { it as EntryItem }
        assertEquals(listOf("ship /ʃɪp/", "sit /sɪt/"), words.map { it.title.trim() })
    }
}
