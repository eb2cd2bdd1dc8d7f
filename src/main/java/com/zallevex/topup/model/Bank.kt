/*
 * Holds a bank, with its limits, charge and commission as Float values.
 */
package com.zallevex.topup.model

data class Bank(
var id:String,
var name:String,
var logo:String,
var swift_code:String,
var max_amount:Float,
var min_amount:Float,
var charge:Float,
var commission : Float
)
