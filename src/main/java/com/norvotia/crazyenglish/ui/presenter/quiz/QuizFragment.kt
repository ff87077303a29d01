package com.norvotia.crazyenglish.ui.presenter.quiz

import dagger.hilt.android.AndroidEntryPoint

/** The quiz screen's entry point; nothing in the app navigates to it yet. */
@AndroidEntryPoint
class QuizFragment : Hilt_QuizFragment()
