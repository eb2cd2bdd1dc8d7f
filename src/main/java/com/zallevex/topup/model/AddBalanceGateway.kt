/*
 * Mutable gateway record holding string details and a Float minimum amount.
 */
package com.zallevex.topup.model

data class AddBalanceGateway(
    var id: String,
    var name: String,
    var admin_number: String,
    var description: String,
    var logourl: String,
    var minimum_amount: Float,
    var title: String
)
