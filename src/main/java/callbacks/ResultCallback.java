package callbacks;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.zallevex.topup.model.StockType;
import com.zallevex.topup.ui.registration.RegistrationFragment;

import java.util.List;

import retrofit2.Response;

/**
 * Receives a screen's result; kind selects the screen: 12 the registration's reseller levels, which the
 * level picker offers.
 */
public final class ResultCallback implements Observer {
    public final int kind;
    public final Object target;

    public ResultCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 12: {
                RegistrationFragment fragment = (RegistrationFragment) this.target;
                Response response = (Response) obj;
                if (response.isSuccessful() && response.body() != null) {
                    fragment.items.clear();
                    fragment.items.addAll((List<StockType>) response.body());
                    return;
                }
                Toast.makeText(fragment.getActivity(), "\u09b0\u09bf\u0995\u09c1\u09df\u09c7\u09b8\u09cd\u099f \u09b8\u09ab\u09b2 \u09b9\u09df \u09a8\u09bf \u0964 \u0995\u09cb\u09a1\u0983 " + response.code(), Toast.LENGTH_SHORT).show();
                return;
            }
            default:
                return;
        }
    }
}
