/*
 * Shows a list of BankingHistory records as RecyclerView rows built from HistoryItemBinding.
 * onCreateViewHolder inflates a row into the shared binding field and only then builds an
 * AccountViewHolder, whose own binding field copies that shared field when it is constructed.
 * onBindViewHolder reads the holder's binding back into the shared field and fills it from the
 * record at the given position.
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

import com.zallevex.topup.model.BankingHistory;

import java.util.ArrayList;
import java.util.List;

public final class AccountHistoryAdapter extends RecyclerView.Adapter {
   public final List<BankingHistory> histories;
   /**
    * Shared between row creation and binding: each create or bind call overwrites it, so it refers
    * only to the row touched last.
    */
   public HistoryItemBinding binding;
   public final String logTag = "AllHistoryAdapter";

   /**
    * Keeps the given list by reference rather than copying it, then writes each record to the log
    * as JSON at error level, iterating over a copy of the list.
    */
   public AccountHistoryAdapter(List<BankingHistory> allHistories, Context context, HistoryInterface historyListener) {
      this.histories = allHistories;
      new ArrayList<>();
      for (BankingHistory history : new ArrayList<>(allHistories)) {
         Log.e(logTag, "List: " + new Gson().toJson(history));
      }
   }

   @Override
   public final int getItemCount() {
      // Returns 0 for an empty list and the size otherwise, so the count follows any later change
      // to the list held by reference.
      return this.histories.isEmpty() ? 0 : this.histories.size();
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // The writes below go to the binding of the row being bound.
      this.binding = ((AccountHistoryAdapter.AccountViewHolder) holder).binding;
      // position indexes the held list directly, so it must be below getItemCount.
      BankingHistory history = this.histories.get(position);
      // Cost and amount pass a fixed prefix label and the record value to TextFormatter.concat;
      // the two balance lines add a prefix and a suffix label around the balance.
      this.binding.cost.setText(TextFormatter.concat("\u09f3", history.getCost()));
      // String.valueOf turns whatever type getBank returns into text.
      this.binding.bank.setText(String.valueOf(history.getBank()));
      this.binding.preBalance.setText(TextFormatter.concat("\u09aa\u09c2\u09b0\u09cd\u09ac\u09c7\u09b0\u0983 ", history.getPre_balance(), " \u099f\u09be\u0995\u09be"));
      this.binding.postBalance.setText(TextFormatter.concat("\u09ac\u09b0\u09cd\u09a4\u09ae\u09be\u09a8\u0983 ", history.getPost_balance(), " \u099f\u09be\u0995\u09be"));
      // Statuses other than 0, 1, 2, 4 and 5 clear the status text and colour.
      if ("0".equals(history.getStatus())) {
         this.binding.status.setText("Pending");
         this.binding.status.setBackgroundColor(Color.parseColor("#B00020"));
      } else if ("1".equals(history.getStatus())) {
         this.binding.status.setText("Success");
         this.binding.status.setBackgroundColor(Color.parseColor("#00c681"));
      } else if ("4".equals(history.getStatus())) {
         this.binding.status.setText("Review");
         this.binding.status.setBackgroundColor(Color.parseColor("#B00020"));
      } else if ("5".equals(history.getStatus())) {
         this.binding.status.setText("Waiting");
         this.binding.status.setBackgroundColor(Color.parseColor("#B00020"));
      } else if ("2".equals(history.getStatus())) {
         this.binding.status.setText("Cancelled");
         this.binding.status.setBackgroundColor(Color.parseColor("#B00020"));
      } else {
         this.binding.status.setText("");
         this.binding.status.setBackgroundColor(Color.TRANSPARENT);
      }

      // The time line also carries the accountant name after a newline; plain string concatenation
      // prints "null" for a missing value.
      this.binding.time.setText("\u09b8\u09ae\u09df\u0983 " + history.getTime() + "\n \u09a8\u09be\u09ae\u0983 " + history.getAccountant_name());
      // Commission and charge share one line, joined by a separator character.
      this.binding.commission.setText("\u0995\u09ae\u09bf\u09b6\u09a8\u0983 " + history.getCommission() + " \u0964 \u099a\u09be\u09b0\u09cd\u099c\u0983 " + history.getCharge());
      // Account rows carry no image, so the image view is hidden on every bind.
      this.binding.image.setVisibility(View.GONE);
      // In this list the service name slot shows the account number.
      this.binding.serviceName.setText(history.getAccount_number());
      this.binding.amount.setText(TextFormatter.concat("TK: \u09f3", history.getAmount()));
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // The view holder keeps the binding just inflated.
      this.binding = HistoryItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
      View view = this.binding.card;
      // Must follow the inflate above: the holder's binding field is initialised from this.binding
      // during construction, so reversing the order would pair the holder with the previous row's
      // binding, or with null for the first row.
      AccountHistoryAdapter.AccountViewHolder viewHolder = new AccountHistoryAdapter.AccountViewHolder(view);
      // Taps on the card are routed to the holder's onClick.
      view.setOnClickListener(viewHolder);
      return viewHolder;
   }

   public final class AccountViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
      /**
       * Captures the adapter's binding at the moment the holder is built; later writes to the
       * adapter field do not change it.
       */
      public final HistoryItemBinding binding = AccountHistoryAdapter.this.binding;

      public AccountViewHolder(View itemView) {
         super(itemView);
      }

      // Rows of this list have no click action
      @Override
      public final void onClick(View view) {
      }
   }
}
