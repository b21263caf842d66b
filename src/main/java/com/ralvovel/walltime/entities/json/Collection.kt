package com.ralvovel.walltime.entities.json

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A catalog entry: the collection's name, its author, the hours between changes and the size of
 * its archive in bytes.
 */
@Keep
data class Collection(
    @SerializedName("name")
    val name: String = "",

    @SerializedName("authorName")
    val authorName: String = "",

    @SerializedName("authorUrl")
    val authorUrl: String = "",

    @SerializedName("time")
    val time: Int = 0,

    @SerializedName("weight")
    val weight: Long = 0
)
