package com.ralvovel.walltime.entities

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops shrinking from renaming the fields that the b_2 keys are mapped onto.
 */
@Keep
data class VersionEntity(
    @b_2("number")
    val number: String,

    @b_2("changeList")
    val changeList: List<String>
)
