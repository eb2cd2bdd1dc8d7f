/*
 * Shows the bank gateways of SelectGatewayFragment as a RecyclerView list, one inflated
 * gatewayitems row each with name, bank details, description and a logo loaded by Glide. The
 * fragment must set context, fragment and gateways directly before binding or clicks happen.
 * Tapping a row copies that gateway's bank details to the clipboard, shows a toast and opens a
 * dialog for the sender's phone, name and amount. The dialog's submit button passes those fields
 * and the gateway to SubmitPaymentListener.
 */
package app.topup.gateway;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.zallevex.topup.R;
import com.zallevex.topup.model.AddBalanceBankGateway;
import com.zallevex.topup.model.UserSession;
import com.zallevex.topup.ui.addbalance.SelectGatewayFragment;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class GatewayTabAdapter extends RecyclerView.Adapter {
    /**
     * Needed by Glide in onBindViewHolder; binding fails on the not-null check if it is unset.
     */
    public Context context;
    /**
     * The fragment whose activity provides the clipboard and toast context and hosts the dialog.
     */
    public SelectGatewayFragment fragment;
    /**
     * Backing list, read by position in both binding and clicks; null shows an empty list.
     */
    public List<AddBalanceBankGateway> gateways;

    @Override
    public final int getItemCount() {
        List<AddBalanceBankGateway> list = this.gateways;
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GatewayViewHolder viewHolder = (GatewayViewHolder) holder;
        AddBalanceBankGateway gateway = this.gateways.get(position);
        // Each row shows the gateway name, its bank details and its description, in that order.
        viewHolder.titleText.setText(gateway.getName());
        viewHolder.numberText.setText(gateway.getBank_details());
        viewHolder.descriptionText.setText(gateway.getDescription());
        Intrinsics.checkNotNull(this.context);
        // The logo is loaded asynchronously from the gateway's bank_logo value and scaled with
        // fitCenter to fit inside the image view.
        RequestBuilder request = Glide.with(this.context).load(gateway.getBank_logo());
        request.getClass();
        ((RequestBuilder) request.fitCenter()).into(viewHolder.logoImage);

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Passing false for attachToRoot leaves adding the row to the RecyclerView itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gatewayitems, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "from(parent.context).inf…atewayitems,parent,false)");
        return new GatewayViewHolder(view);
    }

    /**
     * Caches the four row views once per inflated row and makes the whole row clickable.
     */
    public final class GatewayViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView titleText;
        public final TextView numberText;
        public final TextView descriptionText;
       public final ImageView logoImage;

        public GatewayViewHolder(View itemView) {
            super(itemView);
            View titleView = itemView.findViewById(R.id.title_gateway);
            Intrinsics.checkNotNullExpressionValue(titleView, "itemView.findViewById(R.id.title_gateway)");
            this.titleText = (TextView) titleView;
            View numberView = itemView.findViewById(R.id.number_gateway);
            Intrinsics.checkNotNullExpressionValue(numberView, "itemView.findViewById(R.id.number_gateway)");
            this.numberText = (TextView) numberView;
            View descriptionView = itemView.findViewById(R.id.description);
            Intrinsics.checkNotNullExpressionValue(descriptionView, "itemView.findViewById(R.id.description)");
            this.descriptionText = (TextView) descriptionView;
            View logoView = itemView.findViewById(R.id.logo_Image);
            Intrinsics.checkNotNullExpressionValue(logoView, "itemView.findViewById(R.id.logo_Image)");
            this.logoImage = (ImageView) logoView;
            // The holder is its own listener, so a tap anywhere on the row runs onClick.
            itemView.setOnClickListener(this);

        }

        @Override
        public final void onClick(View view) {
            SelectGatewayFragment selectGatewayFragment = fragment;
            // The gateway is looked up by the holder's current adapter position when the tap
            // happens, not by the position it was first bound at.
            AddBalanceBankGateway bankgateway = gateways.get(getAdapterPosition());

            Intrinsics.checkNotNullParameter(bankgateway, "bankgateway");
            // The clipboard is optional here; without it the copy is skipped, but the toast and
            // dialog still appear.
            ClipboardManager clipboard = (ClipboardManager) selectGatewayFragment.requireActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("bank", "" + bankgateway.getBank_details());
            if (clipboard != null) {
                clipboard.setPrimaryClip(clip);
            }
            Toast.makeText(selectGatewayFragment.requireActivity(), "ব্যাংক একাউন্ট কপি করা হয়েছে!", Toast.LENGTH_SHORT).show();
            // A new dialog is built on each tap, so earlier input is not kept between taps.
            Dialog dialog = new Dialog(selectGatewayFragment.requireContext());
            UserSession.Companion.getInstance();
            dialog.setContentView(R.layout.manual_gateway_dialog);
            View submitButton = dialog.findViewById(R.id.btnsubmit);
            View phoneView = dialog.findViewById(R.id.phoone_sender_edittext);
            Intrinsics.checkNotNullExpressionValue(phoneView, "dialog.findViewById(R.id.phoone_sender_edittext)");
            EditText phoneEdit = (EditText) phoneView;
            View nameView = dialog.findViewById(R.id.name_sender_edittext);
            Intrinsics.checkNotNullExpressionValue(nameView, "dialog.findViewById(R.id.name_sender_edittext)");
            EditText nameEdit = (EditText) nameView;
            View amountView = dialog.findViewById(R.id.amount_edittext);
            Intrinsics.checkNotNullExpressionValue(amountView, "dialog.findViewById(R.id.amount_edittext)");
            EditText amountEdit = (EditText) amountView;
            // The listener keeps the three inputs and reads their text only when submit is
            // pressed.
            submitButton.setOnClickListener(new SubmitPaymentListener(phoneEdit, amountEdit, nameEdit, selectGatewayFragment, bankgateway));

            dialog.show();
            // The layout is set after show(), giving the dialog the full screen width and a height
            // that wraps its content.
            Window window = dialog.getWindow();
            Intrinsics.checkNotNull(window);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        }
    }
}
