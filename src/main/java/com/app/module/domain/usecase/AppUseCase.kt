/*
 * Thin pass-through that forwards every call unchanged to the injected AppRepository, so callers
 * depend on one injectable class. Each return type is inferred from the repository method it
 * wraps.
 */
package com.app.module.domain.usecase

import com.app.module.domain.model.Base
import com.app.module.domain.repository.AppRepository

import javax.inject.Inject

class AppUseCase @Inject constructor(private val appRepository: AppRepository) {

    fun getMainItems(item: Base, favorite: Boolean) =
        appRepository.getMainItems(item, favorite)

    fun getItems(item: Base, favorite: Boolean) =
        appRepository.getItems(item, favorite)

    fun getPronunciation() =
        appRepository.getPronunciation()

    fun getPronunciationItems(item: Base) =
        appRepository.getPronunciationItems(item)

    fun getContentWithItem(item: Base) =
        appRepository.getContentWithItem(item)

    /**
     * This is not a Flow, so the caller waits until the repository returns the string.
     */
    fun getMeaningWord(item: Base) =
        appRepository.getMeaningWord(item)

    fun updateFavorite(item: Base) =
        appRepository.updateFavorite(item)

    fun updateFavoriteItem(item: Base) =
        appRepository.updateFavoriteItem(item)
}
