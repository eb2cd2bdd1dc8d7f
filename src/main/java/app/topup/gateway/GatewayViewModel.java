/*
 * Holds two LiveData streams of Retrofit responses, one for gateway lists and one for bank gateway
 * lists, for observers to watch.
 */
package app.topup.gateway;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.zallevex.topup.model.AddBalanceBankGateway;
import com.zallevex.topup.model.AddBalanceGateway;

import retrofit2.Response;

import java.util.List;

public final class GatewayViewModel extends ViewModel {

   public final MutableLiveData<Response<List<AddBalanceGateway>>> gateways = new MutableLiveData<>();
   public final MutableLiveData<Response<List<AddBalanceBankGateway>>> bankGateways = new MutableLiveData<>();

}
