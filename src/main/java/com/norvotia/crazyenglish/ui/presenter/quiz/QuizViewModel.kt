/*
 * An injectable view model that has no dependencies and holds no state.
 */
package com.norvotia.crazyenglish.ui.presenter.quiz

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class QuizViewModel @Inject constructor() : ViewModel()
