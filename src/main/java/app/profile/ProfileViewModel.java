package app.profile;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zallevex.topup.model.JsonResponse;
import com.zallevex.topup.model.UserSession;

import retrofit2.Response;

/**
 * Profile: the photo upload result, the name/password/PIN change result and the reloaded reseller.
 */
public final class ProfileViewModel extends ViewModel {
    public final MutableLiveData<Response<JsonResponse>> uploadLiveData = new MutableLiveData<>();
    public final MutableLiveData<Response<JsonResponse>> statusLiveData = new MutableLiveData<>();
    /**
     * Holds a UserSession rather than a JsonResponse: the reloaded reseller itself, which
     * FragmentObserver kind 11 makes the session's reseller.
     */
    public final MutableLiveData<Response<UserSession>> updateProfileLiveData = new MutableLiveData<>();
}
