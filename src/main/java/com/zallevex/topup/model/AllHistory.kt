/*
 * Holds one history record, with every field a String except the nested Operator.
 */
package com.zallevex.topup.model

/**
 * Only service has a default, Flexiload, so callers can leave it out only by passing the other
 * arguments by name.
 */
data class AllHistory(
        var number : String,
        var amount : String,
        var cost : String,
        var service : String = "Flexiload",
        var is_prepaid : String,
        var sender : String,
        var prebalance : String,
        var postbalance : String,
        var commission : String,
        var time : String,
        var trans_id : String,
        var status : String,
        var message : String,
        var username : String,
        var operator : Operator,
        var id : String
)
