/*
 * Describes a home button by two Ints, text, ServiceType, status and code.
 */
package com.zallevex.topup.model

data class HomeButton(
    var blobdrawable:Int,
    var icon:Int,
    var text:String,
    var type:ServiceType,
    var status:Boolean,
    var code:String
){
}
