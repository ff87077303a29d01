package com.app.module.data.local

import android.content.Context

/**
 * These strings are used as written as record keys, so changing any spelling changes which field
 * is read or written.
 */
const val KEY_ID = "id"
const val KEY_TYPE = "type"
const val KEY_TITLE = "title"
const val KEY_WORD = "word"
const val KEY_PHRASE = "phrase"
const val KEY_SENTENCE = "sentence"
const val KEY_EXPLANINATION = "explaination"
const val KEY_EXAMPLE = "example"
const val KEY_AUDIO = "audio"
const val KEY_VIDEO = "video"
const val KEY_MEANING = "meaning"
const val KEY_IMAGE = "image"
const val KEY_CATEGORY = "category"
const val KEY_TOPIC_ID = "TopicId"
const val KEY_CATID = "catID"
const val KEY_DESC = "desc"
const val KEY_CONTENT = "content"
const val KEY_BASEFORM = "baseform"
const val KEY_PASTSIMPLE = "pastsimple"
const val KEY_PASTPART = "pastpart"
const val KEY_PERSON3D = "person3rd"
const val KEY_GERUND = "gerund"
const val KEY_NAME = "name"
const val KEY_DEFINITION = "definition"
const val KEY_FAVORITE = "favorite"

/**
 * AddQueries is the single superclass and takes the context; UpdateQueries and DisplayQueries must
 * be interfaces, as Kotlin allows one class parent.
 */
class DAO (context: Context) :
    AddQueries(context),
    UpdateQueries,
    DisplayQueries
