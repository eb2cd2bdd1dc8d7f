/*
 * Mutable holder for one option's Float limits and rates plus an active flag.
 */
package com.zallevex.topup.model

data class MobileBankingOption(
    var id: String,
    var name: String,
    var commission: Float,
    var charge: Float,
    var is_active: Boolean,
    var max_amount: Float,
    var min_amount: Float
)
