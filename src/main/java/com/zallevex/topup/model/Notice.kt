/*
 * Mutable holder for one notice; image is its only nullable field.
 */
package com.zallevex.topup.model

data class Notice(
    var title: String,
    var details: String,
    var image: String?,
    var time: String
)
