/*
 * Holds the body of one page for the content screen as a StateFlow. getContentWithId collects the
 * use case's Resource stream in viewModelScope and writes each result into state.
 */
package com.norvotia.crazyenglish.ui.presenter.content

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.module.domain.model.Base
import com.app.module.domain.usecase.AppUseCase
import com.app.module.domain.utils.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@HiltViewModel
class ContentViewModel @Inject constructor(private val appUseCase: AppUseCase) : ViewModel() {

    /**
     * The page body; blank until it is read.
     */
    private val _state = MutableStateFlow("")
    val state: StateFlow<String> = _state

    fun getContentWithId(item: Base) {
        // Every emission overwrites state; a non-success result or null data resets it to blank.
        // Each call starts another collector.
        appUseCase.getContentWithItem(item).onEach { result ->
            _state.value = if (result is Resource.Success) result.data ?: "" else ""
        }.launchIn(viewModelScope)
    }
}
