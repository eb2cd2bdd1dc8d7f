/*
 * Holds one banking history entry as mutable string fields.
 */
package com.zallevex.topup.model

/**
 * Amounts and balances are strings, so arithmetic needs parsing first.
 */
data class BankingHistory(
	var id: String,
	var amount: String,
	var cost: String,
	var message: String,
	var account_number: String,
	var bank: String,
	var status: String,
	var time: String,
	var pre_balance: String,
	var post_balance: String,
	var commission: String,
	var charge: String,
	var accountant_name: String
)
