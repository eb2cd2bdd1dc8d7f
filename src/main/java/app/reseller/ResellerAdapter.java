/*
 * Displays a list of UserSession records as card rows in a RecyclerView. onCreateViewHolder
 * inflates the row layout, confirms that each required child view exists, wraps them in a
 * ResellerItemBinding and hands that binding to a ResellerViewHolder, which wires the send-balance
 * button once. onBindViewHolder then fills a holder's views from the record at its position. The
 * list is kept by reference, so rows show whatever the caller's list holds when they are bound.
 */
package app.reseller;

import text.TextFormatter;

import util.BindingUtils;

import kotlin.jvm.internal.Intrinsics;

import databinding.ResellerItemBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import clicklisteners.MultiClickListener;

import com.zallevex.topup.R;
import com.zallevex.topup.model.UserSession;
import com.zallevex.topup.ui.myreseller.MyResellersFragment;

import java.util.List;

public final class ResellerAdapter extends RecyclerView.Adapter {

    /**
     * Stored as passed in, not copied, and positions given to onBindViewHolder index straight into
     * it.
     */
    public final List<UserSession> resellers;
    public final MyResellersFragment resellerInterface;
    /**
     * Every onCreateViewHolder call overwrites this, so it holds the binding of the most recently
     * created row rather than the row at any particular position.
     */
    public ResellerItemBinding binding;

    public ResellerAdapter(List<UserSession> resellerList, MyResellersFragment resellerInterface) {
        Intrinsics.checkNotNullParameter(resellerList, "resellerList");
        Intrinsics.checkNotNullParameter(resellerInterface, "resellerInterface");
        this.resellers = resellerList;
        this.resellerInterface = resellerInterface;
    }

    @Override
    public final int getItemCount() {
        List<UserSession> list = resellers;
        // Both branches give the same count as size(), so an empty list yields 0 rows.
        return list.isEmpty() ? 0 : list.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns ResellerViewHolder
        // instances.
        ResellerViewHolder resellerViewHolder = (ResellerViewHolder) holder;
        UserSession reseller = resellers.get(position);
        ResellerItemBinding itemBinding = resellerViewHolder.binding;
        itemBinding.titleView.setText(reseller.getName());
        // Hidden on every bind, so a recycled row never shows the delete button.
        itemBinding.deleteButton.setVisibility(View.GONE);
        // Places the balance between a fixed label prefix and a fixed currency suffix.
        String balance = TextFormatter.concat("ব্যালেন্স: ", reseller.getBalance(), " টাকা");
        itemBinding.balanceView.setText(balance);
        itemBinding.idView.setText(reseller.getPhone());
        // getType() must return non-null here, or binding throws a NullPointerException.
        String type = reseller.getType().getTitle();
        itemBinding.infoButton.setText(type);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.reseller_item, parent, false);
        // Each required child view is looked up in turn; i holds the id of the one being checked
        int i = R.id.addBalanceButton;
        // addBalanceButton and statusView are only checked for presence, and neither is kept in
        // the binding.
        if (((Button) BindingUtils.findChildViewById(R.id.addBalanceButton, view)) != null) {
            i = R.id.balanceView;
            TextView balance = (TextView) BindingUtils.findChildViewById(R.id.balanceView, view);
            if (balance != null) {
                i = R.id.deleteButton;
                Button deleteButton = (Button) BindingUtils.findChildViewById(R.id.deleteButton, view);
                if (deleteButton != null) {
                    i = R.id.idView;
                    TextView idView = (TextView) BindingUtils.findChildViewById(R.id.idView, view);
                    if (idView != null) {
                        i = R.id.infoButton;
                        TextView infoButton = (TextView) BindingUtils.findChildViewById(R.id.infoButton, view);
                        if (infoButton != null) {
                            i = R.id.sendBalanceButton;
                            Button sendBalanceButton = (Button) BindingUtils.findChildViewById(R.id.sendBalanceButton, view);
                            if (sendBalanceButton != null) {
                                i = R.id.statusView;
                                if (((TextView) BindingUtils.findChildViewById(R.id.statusView, view)) != null) {
                                    i = R.id.titleView;
                                    TextView titleView = (TextView) BindingUtils.findChildViewById(R.id.titleView, view);
                                    if (titleView != null) {
                                        // Reached only after all eight lookups succeed. The root
                                        // is cast to CardView, so the layout's root must be one.
                                        ResellerItemBinding resellerItemBinding = new ResellerItemBinding((CardView) view, balance, deleteButton, idView, infoButton, sendBalanceButton, titleView);
                                        binding = resellerItemBinding;
                                        return new ResellerViewHolder(resellerItemBinding);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null, and i then names the first missing view: for
        // example, a missing idView reports the resource name of R.id.idView.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public final class ResellerViewHolder extends RecyclerView.ViewHolder {
        public final ResellerItemBinding binding;

        public ResellerViewHolder(ResellerItemBinding binding) {
            super(binding.rootView);
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;

            // The listener is attached once per holder at creation, not on each bind, so it stays
            // with the holder as the holder is recycled across positions.
            MultiClickListener listener = new MultiClickListener(ResellerAdapter.this, this, 1);
            binding.sendBalanceButton.setOnClickListener(listener);
        }
    }
}
