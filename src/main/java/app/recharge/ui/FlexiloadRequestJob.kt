/*
 * Makes one flexiload call with the request's number, amount, prepaid flag and operator id, turns
 * the Retrofit response into a ViewModelResponse through rechargeState and stores it in the view
 * model's state. OfferRechargeJob uses the same rechargeState, so both recharges report in one
 * form.
 */
package app.recharge.ui

import com.zallevex.topup.model.ApiClient
import com.zallevex.topup.model.FlexiRequest
import com.zallevex.topup.model.JsonResponse
import com.zallevex.topup.model.ResultStatus
import com.zallevex.topup.model.ViewModelResponse
import coroutines.SuspendJob
import retrofit2.Response

/** Sends a flexiload request; its outcome goes to state for the success or error dialog. */
class FlexiloadRequestJob(private val request: FlexiRequest, private val viewModel: FlexiLoadViewModel) : SuspendJob {
    /**
     * The continuation argument is ignored; this only delegates to the main constructor.
     */
    constructor(request: FlexiRequest, viewModel: FlexiLoadViewModel, continuation: Any?) : this(request, viewModel)

    override suspend fun run() {
        val response = ApiClient.SERVER_API.flexiload(request.number, request.amount, request.is_prepaid, request.operator.id)
        viewModel.state.value = rechargeState(response)
    }
}

/** A recharge response as a not yet shown ViewModelResponse. */
internal fun rechargeState(response: Response<JsonResponse>): ViewModelResponse {
    val body = response.body()
    // Success needs both a 2xx HTTP code and a body whose status is exactly "success"; anything
    // else is an error, e.g. status "failed" shows the body's response text, while HTTP 500 with
    // no body falls back to response.message().
    return if (response.isSuccessful && body?.status == "success")
        ViewModelResponse("\u09b0\u09bf\u099a\u09be\u09b0\u09cd\u099c \u09b8\u09ab\u09b2 \u09b9\u09df\u09c7\u099b\u09c7 ! ", body.response, ResultStatus.succes, false)
    else
        ViewModelResponse("\u09b0\u09bf\u099a\u09be\u09b0\u09cd\u099c \u09ac\u09cd\u09af\u09be\u09b0\u09cd\u09a5 \u09b9\u09df\u09c7\u099b\u09c7 ", body?.response ?: response.message(), ResultStatus.error, false)
}
