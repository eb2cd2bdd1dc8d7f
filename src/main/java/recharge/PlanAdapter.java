/*
 * Shows the amount offers whose code matches one operator and turns a tap on one into a recharge
 * dialog. The constructor filters the given offers once into plans, and binding, counting and
 * click lookup all read that list. A row click opens a dialog with number and PIN fields, prefills
 * the number from the flexiload fragment's input, and gives the inputs, dialog, offer and current
 * UserSession to RechargeConfirmListener, which then handles the confirm button.
 */
package recharge;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.recharge.ui.RechargeConfirmListener;

import com.zallevex.topup.R;
import com.zallevex.topup.model.AmountOffer;
import com.zallevex.topup.model.UserSession;
import com.zallevex.topup.ui.flexiload.FlexiLoadFragment;

import kotlin.jvm.internal.Ref;

import java.util.ArrayList;
import java.util.List;

/** The amount offers of one operator; a tap asks for the number and PIN and recharges the offer. */
public final class PlanAdapter extends RecyclerView.Adapter<PlanAdapter.PlanViewHolder> {
    public final List<AmountOffer> plans = new ArrayList<>();
    public final Context context;
    public final FlexiLoadFragment fragment;

    public PlanAdapter(List<AmountOffer> offers, Context context, String operatorCode, FlexiLoadFragment fragment) {
        // The filter runs only here. An empty source or no matching code leaves plans empty, so
        // getItemCount is 0 and no rows are drawn.
        for (AmountOffer offer : offers) {
            if (offer.getCode().equals(operatorCode)) {
                this.plans.add(offer);
            }
        }
        this.context = context;
        this.fragment = fragment;
    }

    public final class PlanViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView title;
        public final TextView details;

        public PlanViewHolder(View view) {
            super(view);
            this.title = view.findViewById(R.id.flexi_offer_title);
            this.details = view.findViewById(R.id.flexi_offer_details);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The position is read at click time, so it matches the row the user tapped even if
            // the holder has been rebound since.
            AmountOffer offer = plans.get(getAdapterPosition());
            Dialog dialog = new Dialog(fragment.requireActivity());
            dialog.setContentView(R.layout.flexi_offer_confirm);
            EditText number = dialog.findViewById(R.id.flexi_offer_number);
            EditText pin = dialog.findViewById(R.id.flexi_offer_pin);
            Button confirm = dialog.findViewById(R.id.flexi_offer_button);
            ((TextView) dialog.findViewById(R.id.flexi_offer_info)).setText(offer.getTitle() + " | Amount: " + offer.getAmount() + "TK");
            number.setText(fragment.binding.numberInput.getText());
            // The session is wrapped in a Kotlin Ref.ObjectRef because that is the type
            // RechargeConfirmListener's constructor takes.
            Ref.ObjectRef account = new Ref.ObjectRef();
            account.element = UserSession.Companion.getOrCreateInstance();
            confirm.setOnClickListener(new RechargeConfirmListener(fragment, dialog, number, pin, account, confirm, offer));
            dialog.show();
            // Makes the shown dialog as wide as the screen and keeps its height at what its
            // content needs.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public PlanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PlanViewHolder(LayoutInflater.from(context).inflate(R.layout.flexi_offer_item, parent, false));
    }

    @Override
    public void onBindViewHolder(PlanViewHolder holder, int position) {
        AmountOffer offer = plans.get(position);
        holder.title.setText(offer.getTitle());
        // For example, an amount and a commission whose text forms are 50 and 2 give "Amount: 50TK
        // | Commission: 2 TK".
        holder.details.setText("Amount: " + offer.getAmount() + "TK | Commission: " + offer.getCommission() + " TK");
    }

    @Override
    public int getItemCount() {
        return plans.size();
    }
}
