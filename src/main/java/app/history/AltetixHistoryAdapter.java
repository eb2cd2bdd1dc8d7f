/*
 * Shows AltetixHistory records as RecyclerView rows, each a HistoryItemBinding kept by its own
 * HistoryViewHolder. onCreateViewHolder inflates a row and wraps it in a holder, which registers
 * itself as the card's click listener. onBindViewHolder fills that holder's views from the record
 * at the position and loads the gateway logo with Glide. A tap passes the record at the holder's
 * current adapter position to HistoryInterface.onAltetixHistoryClicked.
 */
package app.history;

import databinding.HistoryItemBinding;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import text.TextFormatter;
import com.google.gson.Gson;
import listener.HistoryInterface;

import com.zallevex.topup.model.AltetixHistory;

import java.util.ArrayList;
import java.util.List;

public final class AltetixHistoryAdapter extends RecyclerView.Adapter {
   /**
    * Needed by Glide.with to load the gateway logos during binding.
    */
   public final Context context;
   public final List<AltetixHistory> histories;
   /**
    * Receives the record behind each tapped row.
    */
   public final HistoryInterface historyListener;
   /**
    * Set to each newly inflated row; binding uses the holder's own binding instead, so this field
    * names only the latest inflated row.
    */
   public HistoryItemBinding binding;
   public final String logTag = "AllHistoryAdapter";

   /**
    * Keeps the list by reference, then writes each record to the log as JSON at error level,
    * iterating over a copy.
    */
   public AltetixHistoryAdapter(List<AltetixHistory> allHistories, Context context, HistoryInterface historyListener) {
      this.histories = allHistories;
      this.context = context;
      this.historyListener = historyListener;
      new ArrayList<>();
      for (AltetixHistory history : new ArrayList<>(allHistories)) {
         Log.e(logTag, "List: " + new Gson().toJson(history));
      }
   }

   @Override
   public final int getItemCount() {
      // Returns 0 for an empty list and the size otherwise, so later changes to the shared list
      // show up in the count.
      return this.histories.isEmpty() ? 0 : this.histories.size();
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // The cast holds because every holder comes from onCreateViewHolder below.
      HistoryViewHolder viewHolder = (HistoryViewHolder) holder;
      AltetixHistory history = this.histories.get(position);
      // Write into the row being bound, not the most recently inflated one
      HistoryItemBinding binding = viewHolder.binding;
      binding.cost.setText(TextFormatter.concat("\u09f3", history.getCost()));
      binding.number.setText(String.valueOf(history.getNumber()));
      // Joins gateway name and number with a colon, e.g. gateway "Gateway" and number 123 give
      // "Gateway:123"; getGateway must not return null here or at the logo load.
      binding.bank.setText(history.getGateway().getName() + ":" + history.getNumber());
      // Each balance is passed to TextFormatter.concat between a fixed prefix label and a suffix
      // label.
      binding.preBalance.setText(TextFormatter.concat("\u09aa\u09c2\u09b0\u09cd\u09ac\u09c7\u09b0\u0983 ", history.getPre_balance(), " \u099f\u09be\u0995\u09be"));
      binding.postBalance.setText(TextFormatter.concat("\u09ac\u09b0\u09cd\u09a4\u09ae\u09be\u09a8\u0983 ", history.getPost_balance(), " \u099f\u09be\u0995\u09be"));
      // Unmatched status codes clear the text and colour, so a recycled row shows no earlier
      // item's status label.
      if ("0".equals(history.getStatus())) {
         binding.status.setText("Pending");
         binding.status.setBackgroundColor(Color.parseColor("#B00020"));
      } else if ("1".equals(history.getStatus())) {
         binding.status.setText("Success");
         binding.status.setBackgroundColor(Color.parseColor("#00c681"));
      } else if ("4".equals(history.getStatus())) {
         binding.status.setText("Review");
         binding.status.setBackgroundColor(Color.parseColor("#B00020"));
      } else if ("5".equals(history.getStatus())) {
         binding.status.setText("Waiting");
         binding.status.setBackgroundColor(Color.parseColor("#B00020"));
      } else if ("2".equals(history.getStatus())) {
         binding.status.setText("Cancelled");
         binding.status.setBackgroundColor(Color.parseColor("#B00020"));
      } else {
         binding.status.setText("");
         binding.status.setBackgroundColor(Color.TRANSPARENT);
      }

      // The time is passed to TextFormatter.concat after a fixed label.
      binding.time.setText(TextFormatter.concat("\u09b8\u09ae\u09df\u0983 ", history.getTime()));
      // Commission and charge share one line, joined by a separator character; string
      // concatenation prints "null" for a missing value.
      binding.commission.setText("\u0995\u09ae\u09bf\u09b6\u09a8\u0983 " + history.getCommission() + " \u0964 \u099a\u09be\u09b0\u09cd\u099c\u0983 " + history.getCharge());
      // Loads the gateway logo asynchronously into this row's image view, tied to the adapter's
      // context.
      com.bumptech.glide.Glide.with(this.context).load(history.getGateway().getLogo()).into(viewHolder.binding.image);
      // The service name comes from the record's option, which must not be null.
      binding.serviceName.setText(String.valueOf(history.getOption().getName()));
      binding.amount.setText(TextFormatter.concat("TK: \u09f3", history.getAmount()));
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      this.binding = HistoryItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
      // The holder keeps this binding for its whole life, so later inflations cannot change which
      // views it fills.
      return new HistoryViewHolder(this.binding);
   }

   public final class HistoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
      public final HistoryItemBinding binding;

      public HistoryViewHolder(HistoryItemBinding binding) {
         // The card view becomes the item view that RecyclerView recycles.
         super(binding.card);
         this.binding = binding;
         binding.card.setOnClickListener(this);
      }

      @Override
      public final void onClick(View v) {
         // getAdapterPosition gives the row's current place in the list, so the record handed over
         // matches what is shown even after items shift.
         historyListener.onAltetixHistoryClicked(histories.get(getAdapterPosition()));
      }
   }
}
