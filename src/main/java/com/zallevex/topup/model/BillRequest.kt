/*
 * Bundles every field of a bill request as a String, including the amount.
 */
package com.zallevex.topup.model

data class BillRequest(
    var account_number: String,
    var bill_date: String,
    var biller_name: String,
    var biller_phone:String,
    var bill_provider: String,
    var amount: String,
    var phone: String,
    var area: String
)
