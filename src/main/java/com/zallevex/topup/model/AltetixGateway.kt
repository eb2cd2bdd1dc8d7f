/*
 * Holds a gateway's name, logo, active flag and its MobileBankingOption list.
 */
package com.zallevex.topup.model

data class AltetixGateway(
    var name:String,
    var logo:String,
    var is_active:Boolean,
    var options: List<MobileBankingOption>
)
