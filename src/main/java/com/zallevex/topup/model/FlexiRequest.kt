/*
 * Groups a number, an Int amount, an Int is_prepaid value and an Operator.
 */
package com.zallevex.topup.model

data class FlexiRequest(
    var number: String,
    var amount: Int,
    var is_prepaid: Int,
    var operator : Operator
)
