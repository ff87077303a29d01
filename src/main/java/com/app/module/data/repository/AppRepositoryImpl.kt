/*
 * Adapts the DAO's blocking queries to the domain AppRepository interface. The list and content
 * reads are wrapped in cold flows that emit Loading first, then Success with the DAO result, or
 * Error when the DAO throws IOException. Favorite toggles and getMeaningWord call the DAO directly
 * and return its value. Nothing is cached, so each collection runs the query again.
 */
package com.app.module.data.repository

import com.app.module.data.local.DAO
import com.app.module.domain.model.Base
import com.app.module.domain.model.Item
import com.app.module.domain.repository.AppRepository
import com.app.module.domain.utils.Resource
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AppRepositoryImpl @Inject constructor(
    private val dao : DAO
) : AppRepository{

    /**
     * The flow body runs in the collector's coroutine context, so the query blocks that dispatcher
     * unless the caller moves it with flowOn. Exceptions other than IOException reach the
     * collector instead of becoming Error.
     */
    override fun getMainItems(item: Base, favorite: Boolean): Flow<Resource<List<Base>>> = flow {
        emit(Resource.Loading(null))

        try {
            val data = dao.getMainItems(item, favorite)
            emit(Resource.Success(data))
        } catch (e: IOException) {
            // localizedMessage may be null, and then a fixed message is used instead.
            emit(Resource.Error(message = e.localizedMessage?: "An unexpected error occured"))
        }

    }

    override fun getItems(item: Base, favorite: Boolean): Flow<Resource<List<Base>>> = flow {
        emit(Resource.Loading(null))

        try {
            val data = dao.getItems(item, favorite)
            emit(Resource.Success(data))
        } catch (e: IOException) {
            emit(Resource.Error(message = e.localizedMessage?: "An unexpected error occured"))
        }
    }

    /**
     * Runs the update at once on the caller's thread and returns the number of rows changed.
     */
    override fun updateFavorite(item: Base): Int {
        return dao.updateFavorite(item)
    }

    override fun updateFavoriteItem(item: Base): Int {
        return dao.updateFavoriteItem(item)
    }

    override fun getPronunciation(): Flow<Resource<HashMap<Item, List<Base>>>> = flow {
        emit(Resource.Loading(null))

        try {
            val data = dao.getPronunciation()
            emit(Resource.Success(data))
        } catch (e: IOException) {
            emit(Resource.Error(message = e.localizedMessage?: "An unexpected error occured"))
        }
    }

    override fun getPronunciationItems(item: Base): Flow<Resource<List<Item>>> = flow {
        emit(Resource.Loading(null))

        try {
            val data = dao.getPronunciationItems(item)
            emit(Resource.Success(data))
        } catch (e: IOException) {
            emit(Resource.Error(message = e.localizedMessage?: "An unexpected error occured"))
        }

    }

    override fun getContentWithItem(item: Base): Flow<Resource<String>> = flow {
        emit(Resource.Loading(null))

        try {
            val data = dao.getContentWithItem(item)
            emit(Resource.Success(data))
        } catch (e: IOException) {
            emit(Resource.Error(message = e.localizedMessage?: "An unexpected error occured"))
        }

    }

    /**
     * Same lookup as getContentWithItem, but returned directly as a String with no Loading or
     * Error wrapping, and empty when no row matches.
     */
    override fun getMeaningWord(item: Base): String {
        return dao.getContentWithItem(item)
    }

}
