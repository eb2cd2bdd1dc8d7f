/*
 * Data class holding amount, title, commission, id, duration and location as strings plus an
 * Operator, with every property mutable.
 */
package com.zallevex.topup.model

data class PackageItems(var amount: String,
                  var title: String,
                  var commission: String,
                  var operator: Operator,
                  var id: String,
                  var duration: String,
                  var location: String)
