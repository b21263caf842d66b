package com.ralvovel.walltime.entities

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops shrinking from renaming the fields that the SerializedName keys are mapped onto.
 */
@Keep
data class VersionEntity(
    @SerializedName("number")
    val number: String,

    @SerializedName("changeList")
    val changeList: List<String>
)
