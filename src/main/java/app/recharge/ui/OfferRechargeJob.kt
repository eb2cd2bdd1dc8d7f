package app.recharge.ui

import com.zallevex.topup.model.ApiClient
import coroutines.SuspendJob

/** Recharges an amount offer to a number; its outcome goes to state for the success or error dialog. */
class OfferRechargeJob(
    private val number: String, private val offerID: String, private val viewModel: FlexiLoadViewModel
) : SuspendJob {
    constructor(number: String, offerID: String, viewModel: FlexiLoadViewModel, continuation: Any?) :
        this(number, offerID, viewModel)

    override suspend fun run() {
        // Uses the same success rule as flexiload: a 2xx reply whose status is "success".
        viewModel.state.value = rechargeState(ApiClient.SERVER_API.offerRecharge(number, offerID))
    }
}
