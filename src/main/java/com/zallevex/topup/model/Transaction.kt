/*
 * Mutable transaction record whose amounts, balances and date are all Strings.
 */
package com.zallevex.topup.model

data class Transaction(
    var amount: String,
    var cost: String,
    var message: String,
    var type: String,
    var module: String,
    var date: String,
    var pre_balance: String,
    var post_balance: String
)
