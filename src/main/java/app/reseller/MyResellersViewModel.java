package app.reseller;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zallevex.topup.model.UserSession;

import retrofit2.Response;

import java.util.List;

/**
 * Holds the reseller list result so it outlives the screen that observes it.
 */
public final class MyResellersViewModel extends ViewModel {

    /**
     * Observers receive each Response wrapping the loaded reseller list.
     */
    public final MutableLiveData<Response<List<UserSession>>> resellersLiveData = new MutableLiveData<>();

}
