/*
 * Mutable data holder for one history entry that nests a MobileBankingOption and an
 * AltetixGateway.
 */
package com.zallevex.topup.model

/**
 * Every other field, the amounts and balances included, is a non-null String.
 */
data class AltetixHistory(
    var id: String,
    var username: String,
    var amount: String,
    var option: MobileBankingOption,
    var gateway: AltetixGateway,
    var number: String,
    var message: String,
    var commission: String,
    var charge: String,
    var pre_balance: String,
    var post_balance: String,
    var cost: String,
    var time: String,
    var status: String
)
