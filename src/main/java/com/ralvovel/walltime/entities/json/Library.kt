package com.ralvovel.walltime.entities.json

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * One library of the catalog and its collections.
 */
@Keep
data class Library(
    @SerializedName("name")
    val name: String = "",

    @SerializedName("collections")
    val collections: List<Collection> = emptyList()
)
