/*
 * Lists PackageItems as a title row plus a price, duration and commission line, and on a tap opens
 * a confirm dialog for that item. The dialog's number and PIN fields, its button, the item, the
 * dialog and the current user session are handed to RechargeConfirmListener, which runs when the
 * button is pressed. items and fragment are public fields that must be set before the list shows
 * or a row is tapped.
 */
package app.packages;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.recharge.ui.RechargeConfirmListener;

import com.zallevex.topup.R;
import com.zallevex.topup.model.PackageItems;
import com.zallevex.topup.model.UserSession;
import com.zallevex.topup.ui.package_recharge.PackageFragment;

import kotlin.jvm.internal.Ref;

import java.util.List;

/** The packages or drive offers of an operator; a tap asks for the number and PIN and buys the package. */
public final class OfferAdapter extends RecyclerView.Adapter<OfferAdapter.OfferViewHolder> {
    public List<PackageItems> items;
    public PackageFragment fragment;

    public final class OfferViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView title;
        public final TextView details;

        public OfferViewHolder(View view) {
            super(view);
            this.title = view.findViewById(R.id.flexi_offer_title);
            this.details = view.findViewById(R.id.flexi_offer_details);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            PackageItems item = items.get(getAdapterPosition());
            // requireActivity throws IllegalStateException if the fragment is no longer attached
            // when the row is tapped.
            Dialog dialog = new Dialog(fragment.requireActivity());
            dialog.setContentView(R.layout.flexi_offer_confirm);
            EditText number = dialog.findViewById(R.id.flexi_offer_number);
            EditText pin = dialog.findViewById(R.id.flexi_offer_pin);
            Button confirm = dialog.findViewById(R.id.flexi_offer_button);
            ((TextView) dialog.findViewById(R.id.flexi_offer_info)).setText(item.getTitle() + " | " + item.getAmount() + "TK");
            // The session from getOrCreateInstance is passed to the listener inside a holder
            // object rather than directly.
            Ref.ObjectRef account = new Ref.ObjectRef();
            account.element = UserSession.Companion.getOrCreateInstance();
            confirm.setOnClickListener(new RechargeConfirmListener(number, pin, fragment, account, confirm, item, dialog));
            dialog.show();
            // Set after show() so it applies to the shown window: full screen width, height
            // wrapping the form.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public OfferViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OfferViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.flexi_offer_item, parent, false));
    }

    @Override
    public void onBindViewHolder(OfferViewHolder holder, int position) {
        PackageItems item = items.get(position);
        holder.title.setText(item.getTitle());
        // E.g. amount 100, duration "30 days" and commission 2 give "100TK | 30 days | Commission:
        // 2 TK".
        holder.details.setText(item.getAmount() + "TK | " + item.getDuration() + " | Commission: " + item.getCommission() + " TK");
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
