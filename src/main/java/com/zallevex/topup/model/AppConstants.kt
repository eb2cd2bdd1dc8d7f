package com.zallevex.topup.model

class AppConstants {
    /**
     * Both members live in the companion, so the flag is shared by the whole process.
     */
    companion object {
        /** Set when a balance changed; the home screen then reloads the reseller. */
        var isloadneed = true

        /** Rounds to two decimals, e.g. 12.345 gives 12.35. */
        fun roundOffDecimal(number: Double): Double = Math.round(number * 100) / 100.0
    }
}
