/*
 * Gson model for an error payload whose code and description are both null when absent.
 */
package com.zenvovel.ads

import com.google.gson.annotations.SerializedName

internal data class ResponseError(
    @SerializedName("code") val code: String? = null,
    @SerializedName("description") val description: String? = null
)
