package com.app.module.domain.model

/**
 * A row of any list: its id, title and table, the audio and body it may carry, and its favorite
 * flag, which the lists toggle in place.
 */
interface Base {
    val id: Int
    val title: String
    val audio: String?
    val content: String?
    val category: String?
    var favorite: String?
    val table: TABLE
}
