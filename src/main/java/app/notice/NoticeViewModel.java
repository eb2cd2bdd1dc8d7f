/*
 * Keeps the last Retrofit response for the notice list in LiveData, so new observers receive it
 * again.
 */
package app.notice;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zallevex.topup.model.Notice;

import retrofit2.Response;

import java.util.List;

/**
 * Holds the notice list.
 */
public final class NoticeViewModel extends ViewModel {
    public final MutableLiveData<Response<List<Notice>>> noticesLiveData = new MutableLiveData<>();
}
