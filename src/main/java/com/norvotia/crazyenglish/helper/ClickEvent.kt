/*
 * Names six kinds of click a handler can report, such as download or translate.
 */
package com.norvotia.crazyenglish.helper

enum class ClickEvent {
    ITEM, FAVORITE, DOWNLOAD, OPEN, TEXT_TO_SPEECH, TRANSLATE
}
