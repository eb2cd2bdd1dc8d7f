package app.reseller;

import androidx.lifecycle.F_2;
import androidx.lifecycle.t_2;

import com.zallevex.topup.model.Reseller;

import retrofit.ext.Resource;

import java.util.List;

/**
 * Holds the reseller list result so it outlives the screen that observes it.
 */
public final class MyResellersViewModel extends F_2 {

    /**
     * Observers receive each Resource wrapping the loaded reseller list.
     */
    public final t_2<Resource<List<Reseller>>> resellersResult = new t_2<>();

}
