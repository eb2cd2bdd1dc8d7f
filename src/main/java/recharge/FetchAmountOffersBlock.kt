package recharge

import app.recharge.ui.FlexiLoadViewModel
import com.zallevex.topup.model.ApiClient
import coroutines.SuspendJob

/** Loads the amount offers shown under the flexiload form into offers. */
class FetchAmountOffersBlock(private val viewModel: FlexiLoadViewModel) : SuspendJob {
    constructor(viewModel: FlexiLoadViewModel, continuation: Any?) : this(viewModel)

    override suspend fun run() {
        // Only a non-null body replaces offers; a failed or empty response leaves the current
        // value as it is.
        ApiClient.SERVER_API.amountOffers().body()?.let { offers ->
            viewModel.offers.value = offers
        }
    }
}
