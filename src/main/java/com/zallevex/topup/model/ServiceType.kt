package com.zallevex.topup.model

/** The service a home button opens. */
enum class ServiceType {
    /**
     * Ordinals follow this order, so reordering changes any ordinal that is stored or compared.
     */
    Flexiload, DriveRecharge, PackageRecharge, Registration, Helpline, SendMoney, AddBalance,
    UnderReseller, Transaction, MobileBanking, Banking, Billpay, Youtube
}
