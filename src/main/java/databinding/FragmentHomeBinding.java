/*
 * Binds the home dashboard. inflate creates the layout, and the private constructor finds each
 * view by its id under the root, so every field is set once and never changes. The fields cover
 * the header, the reseller's details and photo, three balance cards with their amounts, three
 * button lists and the image slider.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.afdhal_fa.imageslider.ImageSlider;
import com.zallevex.topup.R;

/** Views of R.layout.fragment_home, the home dashboard. */
public final class FragmentHomeBinding implements ViewBinding {
    private final ScrollView rootView;
    public final TextView headerIcon;
    public final TextView runningNotice;
    public final TextView resellerType;
    public final TextView resellerName;
    public final TextView resellerPhone;
    public final TextView accountType;
    public final ImageView profileImage;
    public final CardView driveBalanceCard;
    public final CardView bankBalanceCard;
    public final CardView topupBalanceCard;
    public final TextView driveBalance;
    public final TextView topupBalance;
    public final TextView bankBalance;
    public final RecyclerView topupRecycler;
    public final RecyclerView moneyRecycler;
    public final RecyclerView bankingRecycler;
    public final ImageSlider imageSlider;

    /**
     * findViewById returns null for an id the layout lacks, so such a field would be null rather
     * than failing here.
     */
    private FragmentHomeBinding(ScrollView rootView) {
        this.rootView = rootView;
        headerIcon = rootView.findViewById(R.id.header_icon);
        runningNotice = rootView.findViewById(R.id.running_notice);
        resellerType = rootView.findViewById(R.id.reseller_type);
        resellerName = rootView.findViewById(R.id.reseller_name);
        resellerPhone = rootView.findViewById(R.id.reseller_phone);
        accountType = rootView.findViewById(R.id.account_type);
        profileImage = rootView.findViewById(R.id.profile_image);
        driveBalanceCard = rootView.findViewById(R.id.drive_balance_card);
        bankBalanceCard = rootView.findViewById(R.id.bank_balance_card);
        topupBalanceCard = rootView.findViewById(R.id.topup_balance_card);
        driveBalance = rootView.findViewById(R.id.drive_balance);
        topupBalance = rootView.findViewById(R.id.topup_balance);
        bankBalance = rootView.findViewById(R.id.bank_balance);
        topupRecycler = rootView.findViewById(R.id.topup_recycler);
        moneyRecycler = rootView.findViewById(R.id.money_recycler);
        bankingRecycler = rootView.findViewById(R.id.banking_recycler);
        imageSlider = rootView.findViewById(R.id.image_slider);
    }

    /**
     * Inflating with attach false returns the layout's own root, with layout params taken from
     * parent, and it is added to parent only when attachToParent is true. In that case parent must
     * not be null, or addView throws NullPointerException. The root must be a ScrollView, or the
     * cast throws ClassCastException.
     */
    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentHomeBinding((ScrollView) root);
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }
}
