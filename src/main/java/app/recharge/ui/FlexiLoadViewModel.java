/*
 * View model for the flexi load screen. It exposes three observable holders, each starting with no
 * value, for the operator list, the amount offers and a ViewModelResponse state.
 */
package app.recharge.ui;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import coroutines.CoroutineLauncher;

import com.zallevex.topup.model.AmountOffer;
import com.zallevex.topup.model.Operator;
import com.zallevex.topup.model.ViewModelResponse;

import java.util.List;

public final class FlexiLoadViewModel extends AndroidViewModel {

    public final String logTag;

    /**
     * Operators for the screen, posted here for observers to render.
     */
    public final MutableLiveData<List<Operator>> operators;

    public final MutableLiveData<List<AmountOffer>> offers;

    public final MutableLiveData<ViewModelResponse> state;

    public FlexiLoadViewModel(CoroutineLauncher coroutineLauncher, Application application) {
        super(application);
        this.logTag = "FlexiLoadViewModel";
        this.operators = new MutableLiveData<>();
        this.offers = new MutableLiveData<>();
        this.state = new MutableLiveData<>();
    }
}
