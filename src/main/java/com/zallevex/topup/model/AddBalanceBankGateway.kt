package com.zallevex.topup.model

/**
 * Equality and hashing use all five fields. Only toString is overridden, so copy and componentN
 * keep the generated behaviour.
 */
data class AddBalanceBankGateway(
    var name: String,
    var bank_details: String,
    var description: String,
    var bank_logo: String,
    var whatsapp_number: String
) {
    // The string form is labelled "AddbalanceBankGateway" rather than the class name.
    override fun toString(): String =
        "AddbalanceBankGateway(name=$name, bank_details=$bank_details, description=$description, " +
            "bank_logo=$bank_logo, whatsapp_number=$whatsapp_number)"
}
