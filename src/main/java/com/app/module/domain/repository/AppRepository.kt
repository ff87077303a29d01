/*
 * Data-access contract behind AppUseCase. List, pronunciation and content queries return Flows of
 * Resource wrappers, while the meaning lookup and both favorite updates return plain values
 * straight away.
 */
package com.app.module.domain.repository

import com.app.module.domain.model.Base
import com.app.module.domain.model.Item
import com.app.module.domain.utils.Resource

import java.util.HashMap

import kotlinx.coroutines.flow.Flow

interface AppRepository {
    fun getMainItems(item: Base, favorite: Boolean): Flow<Resource<List<Base>>>

    fun getItems(item: Base, favorite: Boolean): Flow<Resource<List<Base>>>

    /**
     * The result groups lists of entries under an Item key.
     */
    fun getPronunciation(): Flow<Resource<HashMap<Item, List<Base>>>>

    fun getPronunciationItems(item: Base): Flow<Resource<List<Item>>>

    fun getContentWithItem(item: Base): Flow<Resource<String>>

    fun getMeaningWord(item: Base): String

    fun updateFavorite(item: Base): Int

    fun updateFavoriteItem(item: Base): Int

}
