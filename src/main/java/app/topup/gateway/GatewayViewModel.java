package app.topup.gateway;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.t_2;

import com.zallevex.topup.model.AddBalanceBankGateway;
import com.zallevex.topup.model.AddBalanceGateway;

import retrofit.ext.Resource;

import java.util.List;

/**
 * Holds the bank and gateway list results as observable Resource values.
 */
public final class GatewayViewModel extends ViewModel {

   public final t_2<Resource<List<AddBalanceGateway>>> banks = new t_2<>();
   public final t_2<Resource<List<AddBalanceBankGateway>>> gateways = new t_2<>();

}
