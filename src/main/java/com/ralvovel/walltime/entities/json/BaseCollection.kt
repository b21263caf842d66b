package com.ralvovel.walltime.entities.json

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The store catalog: its libraries ("new", "3 hours", "4 hours", "6 hours", "8 hours").
 */
@Keep
data class BaseCollection(
    @SerializedName("library")
    val library: List<Library> = emptyList()
)
