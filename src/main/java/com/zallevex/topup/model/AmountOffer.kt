/*
 * Holds one amount offer; every field, amounts included, is a String.
 */
package com.zallevex.topup.model

data class AmountOffer (
        var id : String,
        var title : String,
        var amount : String,
        var commission: String,
        var code : String
){
}
