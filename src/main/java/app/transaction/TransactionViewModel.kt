/*
 * Loads an account's transactions in viewModelScope, so the request is cancelled when the
 * ViewModel is cleared, and exposes the reply to the UI.
 */
package app.transaction

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zallevex.topup.model.ApiClient
import com.zallevex.topup.model.Transaction
import retrofit2.Response
import kotlinx.coroutines.launch

class TransactionViewModel : ViewModel() {

    // LiveData for the UI
    val transactions = MutableLiveData<Response<List<Transaction>>>()

    // Function to load transactions using coroutine
    fun loadTransactions(accountNumber: String, balanceType: String) {
        viewModelScope.launch {
            val response = ApiClient.SERVER_API.getTransactions(accountNumber, balanceType)
            // The whole Response is stored, including error replies, so observers must check it
            // themselves.
            transactions.value = response
        }
    }
}
