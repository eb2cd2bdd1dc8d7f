/*
 * Mutable operator holder; amount_off is a String, commission a Double, plus a selection flag.
 */
package com.zallevex.topup.model

data class Operator(
    var id: Int,
    var name: String,
    var code: String,
    var is_active: Boolean,
    var amount_off: String,
    var logo: String,
    var is_selected: Boolean,
    var commission: Double
)
