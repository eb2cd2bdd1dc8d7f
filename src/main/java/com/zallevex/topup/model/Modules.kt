/*
 * Mutable holder for a named entry with a code and a Boolean status.
 */
package com.zallevex.topup.model

data class Modules(
    var name: String,
    var code: String,
    var status: Boolean
)
