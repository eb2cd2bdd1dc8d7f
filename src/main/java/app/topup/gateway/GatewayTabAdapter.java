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

import checks.NullChecks;

import com.bumptech.glide.b_2;
import com.bumptech.glide.j_2;
import com.zallevex.topup.R;
import com.zallevex.topup.model.AddBalanceBankGateway;
import com.zallevex.topup.model.UserSession;
import com.zallevex.topup.ui.addbalance.SelectGatewayFragment;

import imagerequest.ImageRequestOptions;
import imaging.FitTransformation;
import imaging.ScaleStrategy;

import java.util.List;

/**
 * Lists bank gateways; tapping an item copies its bank details and opens the payment dialog.
 */
public final class GatewayTabAdapter extends RecyclerView.d_2 {
    public Context context;
    public SelectGatewayFragment fragment;
    public List<AddBalanceBankGateway> gateways;

    @Override
    public final int a() {
        // A null list shows as an empty list rather than failing.
        List<AddBalanceBankGateway> list = this.gateways;
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    public final void d(RecyclerView.A_2 holder, int position) {
        GatewayViewHolder viewholder = (GatewayViewHolder) holder;
        AddBalanceBankGateway data = this.gateways.get(position);
        viewholder.titleText.setText(data.getName());
        viewholder.numberText.setText(data.getBank_details());
        viewholder.descriptionText.setText(data.getDescription());
        NullChecks.checkNotNull(this.context);
        // The logo is loaded from the gateway's bank_logo value and scaled to fit the image view.
        ImageRequestOptions request = b_2.e(this.context).m(data.getBank_logo());
        request.getClass();
        ((j_2) request.scaleTransform(ScaleStrategy.FIT, new FitTransformation(), true)).C(viewholder.logoImage);

    }

    @Override
    public final RecyclerView.A_2 e(ViewGroup parent) {
        NullChecks.checkParameterNotNull(parent, "parent");
        // Rows are inflated without attaching to the parent; the RecyclerView attaches them
        // itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(2131492931, parent, false);
        NullChecks.checkExpressionNotNull(view, "from(parent.context).inf…atewayitems,parent,false)");
        return new GatewayViewHolder(view);
    }

    /**
     * Binds one gateway row and handles taps on the whole row.
     */
    public final class GatewayViewHolder extends RecyclerView.A_2 implements View.OnClickListener {
        public final TextView titleText;
        public final TextView numberText;
        public final TextView descriptionText;
       public final ImageView logoImage;

        public GatewayViewHolder(View itemView) {
            super(itemView);
            View findViewById = itemView.findViewById(R.id.title_gateway);
            NullChecks.checkExpressionNotNull(findViewById, "itemView.findViewById(R.id.title_gateway)");
            this.titleText = (TextView) findViewById;
            View findViewById2 = itemView.findViewById(R.id.number_gateway);
            NullChecks.checkExpressionNotNull(findViewById2, "itemView.findViewById(R.id.number_gateway)");
            this.numberText = (TextView) findViewById2;
            View findViewById3 = itemView.findViewById(R.id.description);
            NullChecks.checkExpressionNotNull(findViewById3, "itemView.findViewById(R.id.description)");
            this.descriptionText = (TextView) findViewById3;
            View findViewById4 = itemView.findViewById(R.id.logo_Image);
            NullChecks.checkExpressionNotNull(findViewById4, "itemView.findViewById(R.id.logo_Image)");
            this.logoImage = (ImageView) findViewById4;
            // The holder itself listens so a tap can look up its current adapter position.
            itemView.setOnClickListener(this);

        }

        @Override
        public final void onClick(View view) {
            SelectGatewayFragment selectGatewayFragment = fragment;
            // The position is read at tap time, so it matches the item shown even after the list
            // shifts.
            AddBalanceBankGateway bankgateway = gateways.get(b());

            NullChecks.checkParameterNotNull(bankgateway, "bankgateway");
            ClipboardManager myClipboard = (ClipboardManager) selectGatewayFragment.O().getSystemService(Context.CLIPBOARD_SERVICE);
            // The "" + prefix turns null bank details into the text "null" instead of failing.
            ClipData myClip = ClipData.newPlainText("bank", "" + bankgateway.getBank_details());
            // A missing clipboard service skips the copy, yet the confirmation toast still shows.
            if (myClipboard != null) {
                myClipboard.setPrimaryClip(myClip);
            }
            Toast.makeText(selectGatewayFragment.O(), "ব্যাংক একাউন্ট কপি করা হয়েছে!", Toast.LENGTH_SHORT).show();
            Dialog dialog = new Dialog(selectGatewayFragment.P());
            UserSession.Companion.getInstance();
            dialog.setContentView(2131492941);
            View v = dialog.findViewById(R.id.btnsubmit);
            View findViewById = dialog.findViewById(R.id.phoone_sender_edittext);
            NullChecks.checkExpressionNotNull(findViewById, "dialog.findViewById(R.id.phoone_sender_edittext)");
            EditText phoneEdit = (EditText) findViewById;
            View findViewById2 = dialog.findViewById(R.id.name_sender_edittext);
            NullChecks.checkExpressionNotNull(findViewById2, "dialog.findViewById(R.id.name_sender_edittext)");
            EditText nameEdit = (EditText) findViewById2;
            View findViewById3 = dialog.findViewById(R.id.amount_edittext);
            NullChecks.checkExpressionNotNull(findViewById3, "dialog.findViewById(R.id.amount_edittext)");
            EditText amountEdit = (EditText) findViewById3;
            // The submit button gets the listener with this gateway, so the WhatsApp message
            // targets the tapped gateway.
            v.setOnClickListener(new SubmitPaymentListener(phoneEdit, amountEdit, nameEdit, selectGatewayFragment, bankgateway));

            // The window is resized only after show, since the layout is applied to the displayed
            // window.
            dialog.show();
            Window window = dialog.getWindow();
            NullChecks.checkNotNull(window);
            // Full width (-1 is MATCH_PARENT) and wrap-content height (-2).
            window.setLayout(-1, -2);

        }
    }
}
