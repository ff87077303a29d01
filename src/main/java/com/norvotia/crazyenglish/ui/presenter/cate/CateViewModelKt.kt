@file:JvmName("CateViewModelKt")

package com.norvotia.crazyenglish.ui.presenter.cate

/**
 * A window size equal to the literal 99 used when building the playlist.
 */
const val SUB_ITEMS = 99
