package com.app.module.domain.model

/**
 * Defaults isSection to true, where EntryItem defaults it to false.
 */
data class SectionItem(val title: String, override val isSection: Boolean = true) :
    Item
