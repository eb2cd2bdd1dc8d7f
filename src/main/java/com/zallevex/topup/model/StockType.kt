package com.zallevex.topup.model

/**
 * Equality and hashing come from all four fields; stock_balance is a Float, so a balance that
 * differs by rounding makes the objects unequal.
 */
data class StockType(
    var id: Int,
    var type: String,
    var title: String,
    var stock_balance: Float
) {
    // The string form is labelled "Type" rather than the class name.
    override fun toString(): String =
        "Type(id=$id, type=$type, title=$title, stock_balance=$stock_balance)"
}
