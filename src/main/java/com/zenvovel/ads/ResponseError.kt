package com.zenvovel.ads

/**
 * Both fields default to null when constructed without arguments.
 */
internal data class ResponseError(
    @d8.b_2("code") val code: String? = null,
    @d8.b_2("description") val description: String? = null
)
