/*
 * Calls the operators endpoint and, only when the response has a body, writes it in two places:
 * first as Gson JSON to the preference store, then to the view model's operators. A response with
 * no body leaves both places as they were. The second constructor drops its extra argument.
 */
package recharge

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.recharge.ui.FlexiLoadViewModel
import com.google.gson.Gson
import com.zallevex.topup.model.ApiClient
import com.zallevex.topup.model.PreferenceStore
import coroutines.SuspendJob

/** Loads the flexiload operators into operators and caches them under "OPERATOR_LOCAL". */
class FetchOperatorsBlock(private val viewModel: FlexiLoadViewModel) : SuspendJob {
    constructor(viewModel: FlexiLoadViewModel, continuation: Any?) : this(viewModel)

    override suspend fun run() {
        ApiClient.SERVER_API.operators().body()?.let { operators ->
            PreferenceStore.save_string("OPERATOR_LOCAL", Gson().toJson(operators), (viewModel as AndroidViewModel).getApplication<Application>())
            viewModel.operators.value = operators
        }
    }
}
