package com.galtano.bqsdk.manager

import androidx.annotation.DrawableRes

/**
 * One row of the language picker: the language, its name in that language and its flag.
 */
data class LanguageModel(
    val id: LanguageId,
    val name: String,
    @DrawableRes val resFlag: Int,
)
