package com.app.module.domain.model

/**
 * A row of a sectioned list: a section header (SectionItem) or an entry (EntryItem).
 */
interface Item {
    fun isSection(): Boolean
}
