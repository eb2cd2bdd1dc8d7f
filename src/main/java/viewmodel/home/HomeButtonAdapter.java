/*
 * RecyclerView adapter for the home screen's service buttons. The constructor drops every button
 * whose status is false, each row shows the button's icon and text, and a row click routes by the
 * button's ServiceType. Most types navigate along a fixed action of the fragment's NavController
 * with a bundle of arguments. Registration may show a toast instead, and Youtube opens the
 * configured link through an ACTION_VIEW intent. Buttons that HomeViewModel.prepareButtons
 * switched off are therefore never shown.
 */
package viewmodel.home;

import androidx.navigation.NavController;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zallevex.topup.R;
import com.zallevex.topup.model.HomeButton;
import com.zallevex.topup.model.ServiceType;
import com.zallevex.topup.model.StockType;
import com.zallevex.topup.ui.home.HomeFragment;

import java.util.ArrayList;

import util.BindingUtils;

public final class HomeButtonAdapter extends RecyclerView.Adapter {
    /**
     * This is the caller's own list, not a copy. The constructor removes entries from it, so the
     * caller sees the filtered list too.
     */
    public final ArrayList<HomeButton> items;
   public final HomeFragment fragment;

    public HomeButtonAdapter(ArrayList<HomeButton> items,HomeFragment fragment) {
        this.items = items;
        this.fragment=fragment;


        // Removes in place by index. After a removal the next element shifts into slot i, so i--
        // makes the loop revisit that slot. Statuses [true, false, false, true] remove at index 1
        // twice and leave two items.
        for (int i = 0; i < items.size(); i++) {
            if(!items.get(i).getStatus()){
                items.remove(i);
                i--;
            }

        }
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {

        // The last row gets view type 0 and all others get 1, so five items give 1, 1, 1, 1, 0.
        // onCreateViewHolder ignores the type and inflates the same layout for both.
        return position == items.size() - 1 ? 0 : 1;

    }

    @Override

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        //Current item
        ButtonViewHolder viewHolder = (ButtonViewHolder) holder;
        HomeButton current = items.get(position);
        // Both lines are logged at error level on every bind.
        Log.e("HomeButtonAdapter", "onBindViewHolder: "+current.getText() +" IS BINDING");
        Log.e("HomeButtonAdapter", "bind: homepage" + current.getText() + current.getBlobdrawable() + current.getIcon());

        // getIcon must return a drawable resource id, since it goes to setImageResource.
        viewHolder.icon.setImageResource(current.getIcon());
        viewHolder.title.setText(current.getText());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        // attachToRoot is false because the RecyclerView adds the row itself.
        View itemView = layoutInflater.inflate(R.layout.adapter_home_page, parent, false);
        return new ButtonViewHolder(itemView);
    }
    /**
     * Inner rather than static, so a click can read the adapter's items and fragment.
     */
    public final class ButtonViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ImageView icon;
        public final TextView title;
        public ButtonViewHolder(View itemView) {
            super(itemView);
            // The holder itself listens for clicks on the whole row view.
            itemView.setOnClickListener(this);
            icon = itemView.findViewById(R.id.imageView);
            title = itemView.findViewById(R.id.textView);

        }

        @Override
        public void onClick(View v) {
            // The index from getAdapterPosition() must lie within items.
            HomeButton button = items.get(getAdapterPosition());
            // A null entry gives a null type, which matches no branch, so the click does nothing.
            // Types with no branch below likewise do nothing.
            ServiceType type = button != null ? button.getType() : null;
            if (type == ServiceType.Flexiload) {
                Bundle bundle = new Bundle();
                BindingUtils.findNavController(fragment).navigate(R.id.action_navigation_home_to_flexiLoadFragment, bundle, null);
            } else if (type == ServiceType.SendMoney) {
                NavController navController = BindingUtils.findNavController(fragment);
                Bundle bundle = new Bundle();
                // SendMoney opens with an empty number argument.
                bundle.putString("number", "");
                navController.navigate(R.id.action_navigation_home_to_sendMoneyFragment, bundle, null);
            } else if (type == ServiceType.DriveRecharge) {
                NavController navController = BindingUtils.findNavController(fragment);
                Bundle bundle = new Bundle();
                // DriveRecharge and PackageRecharge share the package destination and differ only
                // in is_drive and the title string.
                bundle.putBoolean("is_drive", true);
                bundle.putString("title", "\u09a1\u09cd\u09b0\u09be\u0987\u09ad \u0985\u09ab\u09be\u09b0 ");
                navController.navigate(R.id.action_navigation_home_to_packageFragment, bundle, null);
            } else if (type == ServiceType.PackageRecharge) {
                NavController navController = BindingUtils.findNavController(fragment);
                Bundle bundle = new Bundle();
                bundle.putBoolean("is_drive", false);
                bundle.putString("title",
                        "\u09b0\u09c7\u0997\u09c1\u09b2\u09be\u09b0 \u09aa\u09cd\u09af\u09be\u0995\u09c7\u099c");
                navController.navigate(R.id.action_navigation_home_to_packageFragment, bundle, null);
            } else if (type == ServiceType.Transaction) {
                NavController navController = BindingUtils.findNavController(fragment);
                Bundle bundle = new Bundle();
                bundle.putString("title",
                        "\u099f\u09cd\u09b0\u09be\u099e\u09cd\u099c\u09c7\u0995\u09b6\u09a8 \u09ac\u09cd\u09af\u09be\u09b2\u09c7\u09a8\u09cd\u09b8 \u09b8\u09bf\u09b2\u09c7\u0995\u09cd\u099f \u0995\u09b0\u09c1\u09a8");
                // The transaction bottom sheet receives a title and is_balance set to false.
                bundle.putBoolean("is_balance", false);
                navController.navigate(R.id.action_navigation_home_to_bottomSheetTransactionFragment, bundle, null);
            } else if (type == ServiceType.AddBalance) {
                Bundle bundle = new Bundle();
                // AddBalance passes an empty bundle, as Flexiload, Billpay, Helpline and both
                // banking types do.
                BindingUtils.findNavController(fragment).navigate(R.id.action_navigation_home_to_selectGatewayFragment, bundle, null);
            } else if (type == ServiceType.Registration) {
                StockType userType = fragment.getReseller().getType();
                // A reseller whose type id is 1 gets a toast beginning with the type's title and
                // no navigation. A null type or any other id navigates to registration with
                // registration_type set to false.
                if (userType != null && userType.getId() == 1) {
                    FragmentActivity activity = fragment.getActivity();
                    StockType currentType = fragment.getReseller().getType();
                    Toast.makeText(activity,
                            (currentType != null ? currentType.getTitle() : null)
                            + " \u09a8\u09a4\u09c1\u09a8 \u09b0\u09bf\u09b8\u09c7\u09b2\u09be\u09b0 \u09ac\u09be\u09a8\u09be\u09a4\u09c7 \u09aa\u09be\u09b0\u09ac\u09c7\u09a8 \u09a8\u09be\u09b9!",
                            Toast.LENGTH_SHORT).show();
                } else {
                    NavController navController = BindingUtils.findNavController(fragment);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("registration_type", false);
                    navController.navigate(R.id.action_navigation_home_to_registrationFragment, bundle, null);
                }
            } else if (type == ServiceType.Billpay) {
                Bundle bundle = new Bundle();
                BindingUtils.findNavController(fragment).navigate(R.id.action_navigation_home_to_billpayFragment, bundle, null);
            } else if (type == ServiceType.Helpline) {
                Bundle bundle = new Bundle();
                BindingUtils.findNavController(fragment).navigate(R.id.action_navigation_home_to_helplineFragment, bundle, null);
            } else if (type == ServiceType.MobileBanking) {
                Bundle bundle = new Bundle();
                BindingUtils.findNavController(fragment).navigate(R.id.action_navigation_home_to_mobileBankingFragment, bundle, null);
            } else if (type == ServiceType.Banking) {
                Bundle bundle = new Bundle();
                BindingUtils.findNavController(fragment).navigate(R.id.action_navigation_home_to_bankingFragment, bundle, null);
            } else if (type == ServiceType.Youtube) {
                // Does nothing when no link is configured. Otherwise the link is parsed and
                // started as an ACTION_VIEW intent, which throws ActivityNotFoundException if no
                // app can open it.
                if (fragment.getAppController().getYoutube_link() != null) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(fragment.getAppController().getYoutube_link()));
                    fragment.startActivity(intent);
                }
            } else if (type == ServiceType.UnderReseller) {
                Bundle bundle = new Bundle();
                BindingUtils.findNavController(fragment).navigate(R.id.action_navigation_home_to_myResellersFragment, bundle, null);
            }
        }
    }
}
