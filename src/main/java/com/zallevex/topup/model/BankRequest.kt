/*
 * Holds a bank request's fields, amount included, as mutable strings.
 */
package com.zallevex.topup.model

data class BankRequest(
	var bank_id: String,
	var name: String,
	var zilla: String,
	var branch: String,
	var account_number: String,
	var amount: String,
	var mobile: String
)
