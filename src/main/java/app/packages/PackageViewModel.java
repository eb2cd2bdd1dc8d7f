package app.packages;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zallevex.topup.model.JsonResponse;
import com.zallevex.topup.model.PackageItems;

import retrofit2.Response;

import java.util.List;

/**
 * Packages and drive offers: the result of a package recharge (rechargeLiveData, shown by
 * ObserverDispatcher 8) and the package list (packagesLiveData, shown by GatewayListObserver 10).
 */
public final class PackageViewModel extends ViewModel {
    /**
     * Holds the whole Response, so observers can read the HTTP code as well as the body.
     */
    public final MutableLiveData<Response<JsonResponse>> rechargeLiveData = new MutableLiveData<>();
    public final MutableLiveData<Response<List<PackageItems>>> packagesLiveData = new MutableLiveData<>();
}
