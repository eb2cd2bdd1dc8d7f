/*
 * Holds the status, response and error fields of a reply, each a String.
 */
package com.zallevex.topup.model

data class JsonResponse(
    var status: String,
    var response: String,
    var error:String
)
