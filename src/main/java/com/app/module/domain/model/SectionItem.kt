/*
 * Header row for item lists, which reports itself as a section by default.
 */
package com.app.module.domain.model

data class SectionItem(val title: String, @get:JvmName("getSection") val isSection: Boolean = true) :
    Item { override fun isSection() = isSection }
