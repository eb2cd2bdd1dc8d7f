/*
 * Shows a list of BillHistory entries in rows inflated from billpayment_history_list. Each row's
 * holder finds its eleven TextViews once, and onBindViewHolder fills them with labelled values and
 * turns the status code into a coloured label. bills and fragment are public fields set from
 * outside the adapter, and bills must be non-null before the RecyclerView asks for the item count.
 */
package app.ui.listeners;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zallevex.topup.R;
import com.zallevex.topup.model.BillHistory;
import com.zallevex.topup.ui.billpay.BillpayFragment;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * RecyclerView adapter for the billpay transaction history list.
 */
public final class BillpayHistoryAdapter extends RecyclerView.Adapter {
    /**
     * Read by adapter position in both binding and clicks, so positions index straight into this
     * list.
     */
    public List<BillHistory> bills;

    public BillpayFragment fragment;

    /**
     * An inner class, so each holder reads the adapter's current bills and fragment fields.
     */
    public final class BillpayHistoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView phoneView;
        public final TextView accountNumberView;
        public final TextView billerNameView;
        public final TextView dateView;
        public final TextView areaView;
        public final TextView costView;
        public final TextView amountView;
        public final TextView spacerView;
        public final TextView timeView;
        public final TextView providerView;
        public final TextView statusView;

        public BillpayHistoryViewHolder(View view) {
            super(view);

            this.statusView = view.findViewById(R.id.status);
            this.accountNumberView = view.findViewById(R.id.accountnumber);
            this.providerView = view.findViewById(R.id.billprovider);
            this.billerNameView = view.findViewById(R.id.billername);
            this.amountView = view.findViewById(R.id.amount);
            this.areaView = view.findViewById(R.id.area);
            this.phoneView = view.findViewById(R.id.phone);
            this.dateView = view.findViewById(R.id.date);
            this.costView = view.findViewById(R.id.cost);
            this.spacerView = view.findViewById(R.id.spacer);
            this.timeView = view.findViewById(R.id.time);
            // The whole row is the click target, not just one field.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition can be NO_POSITION (-1) during layout changes; such a tap is let go.
            if (this.getAdapterPosition() == RecyclerView.NO_POSITION) return;
            BillHistory bill = bills.get(this.getAdapterPosition());
            fragment.getClass();
            Intrinsics.checkNotNullParameter(bill, "billpay");
        }
    }

    @Override
    public int getItemCount() {
        // Returns the list size, and 0 for an empty list.
        return bills.isEmpty() ? 0 : bills.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        BillpayHistoryViewHolder viewHolder = (BillpayHistoryViewHolder) holder;
        BillHistory bill = bills.get(i);
        String msg;
        // Status codes map as follows: "0" gives a red Pending, "1" a green Success, "2" or "3" a
        // red Cancelled. Any other code gets empty text and leaves the colour as it was set
        // before.
        if (bill.getStatus().equals("0")) {
            viewHolder.statusView.setTextColor(Color.RED);
            msg = "Pending";
        } else if (bill.getStatus().equals("1")) {
            viewHolder.statusView.setTextColor(Color.GREEN);
            msg = "Success";
        } else if (!bill.getStatus().equals("2") && !bill.getStatus().equals("3")) {
            msg = "";
        } else {
            viewHolder.statusView.setTextColor(Color.RED);
            msg = "Cancelled";
        }
        // Each field gets a fixed label with its raw value, for example a cost of 50 is shown as
        // "Cost: 50".
        String temp = "Cost: " + bill.getCost();
        viewHolder.costView.setText(temp);

        viewHolder.spacerView.setVisibility(View.VISIBLE);
        temp = "Date: " + bill.getBill_date();
        viewHolder.dateView.setText(temp);
        temp = "Phone :" + bill.getMobile();
        viewHolder.phoneView.setText(temp);
        temp = "Amount: " + bill.getAmount();
        viewHolder.amountView.setText(temp);
        temp = " Name: " + bill.getBiller_name();
        viewHolder.billerNameView.setText(temp);
        temp = "Bill No: " + bill.getAccount_number();
        viewHolder.accountNumberView.setText(temp);
        // Reads the provider's name, so each bill must carry a bill provider object.
        temp = "Provider :" + bill.getBill_provider().getName();
        viewHolder.providerView.setText(temp);
        viewHolder.statusView.setText(msg);
        temp = "Area:" + bill.getArea();
        viewHolder.areaView.setText(temp);
        // The spacer is made visible but given empty text, so it only takes up space.
        viewHolder.spacerView.setText("");
        viewHolder.timeView.setVisibility(View.VISIBLE);
        temp = "time: " + bill.getTime();
        // The time row is made visible before it is filled, so a row that was hidden shows again
        // once bound.
        viewHolder.timeView.setText(temp);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.billpayment_history_list, parent, false);
        return new BillpayHistoryViewHolder(view);
    }
}
