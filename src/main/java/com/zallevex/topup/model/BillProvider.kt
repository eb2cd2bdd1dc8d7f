/*
 * Names a bill provider by id, with Float minimum and maximum amounts.
 */
package com.zallevex.topup.model

data class BillProvider(
    var id:String,
    var name:String,
    var min_amount:Float,
    var max_amount:Float,
)
