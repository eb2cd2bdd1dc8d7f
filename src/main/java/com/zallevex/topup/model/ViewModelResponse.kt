/*
 * Mutable message result; title, text and status may be null, shown cannot.
 */
package com.zallevex.topup.model

data class ViewModelResponse(
    var title: String?,
    var msg: String?,
    var msgType: ResultStatus?,
    var shown: Boolean
)
