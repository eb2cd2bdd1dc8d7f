package com.zallevex.topup.model

/** Outcome kind of a ViewModelResponse. */
enum class ResultStatus {
    /**
     * These are the only two outcomes a ViewModelResponse can have.
     */
    succes, error
}
