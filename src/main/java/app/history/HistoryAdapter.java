/*
 * Binds each AllHistory entry into a history row: service, number, operator with transaction id,
 * money fields, time, a coloured status badge and the operator logo fetched by Glide. A tap on a
 * row's card hands that entry to the HistoryInterface. items, context and fragment are public
 * fields with no constructor, so they must be set before the list is shown or tapped.
 */
package app.history;

import databinding.HistoryItemBinding;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zallevex.topup.model.AllHistory;

import listener.HistoryInterface;
import text.TextFormatter;

import java.util.List;

/**
 * Adapter for the flexiload history rows (GatewayListObserver kind 5 fills its fields); a tap shows the
 * row's admin message.
 */
public final class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.FlexiViewHolder> {
   public List<AllHistory> items;
   public Context context;
   public HistoryInterface fragment;

   @Override
   public final int getItemCount() {
      return this.items.size();
   }

   @Override
   public final FlexiViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return new FlexiViewHolder(HistoryItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
   }

   @Override
   public final void onBindViewHolder(FlexiViewHolder holder, int position) {
      AllHistory history = this.items.get(position);
      HistoryItemBinding binding = holder.binding;
      binding.serviceName.setText(history.getService());
      binding.number.setText(history.getNumber());
      // Operator name and transaction id joined by a colon, e.g. operator "Op" and id 123 give
      // "Op:123"; getOperator must not return null here or at the logo load below.
      binding.bank.setText(history.getOperator().getName() + ":" + history.getTrans_id());
      // Amount, cost, balances and time each go through TextFormatter.concat with a fixed prefix,
      // the two balances also with a fixed suffix.
      binding.amount.setText(TextFormatter.concat("TK: \u09f3", history.getAmount()));
      binding.cost.setText(TextFormatter.concat("\u09f3", history.getCost()));
      binding.commission.setText("\u0995\u09ae\u09bf\u09b6\u09a8\u0983 " + history.getCommission());
      binding.preBalance.setText(TextFormatter.concat("\u09aa\u09c2\u09b0\u09cd\u09ac\u09c7\u09b0\u0983 ", history.getPrebalance(), " \u099f\u09be\u0995\u09be"));
      binding.postBalance.setText(TextFormatter.concat("\u09ac\u09b0\u09cd\u09a4\u09ae\u09be\u09a8\u0983 ", history.getPostbalance(), " \u099f\u09be\u0995\u09be"));
      binding.time.setText(TextFormatter.concat("\u09b8\u09ae\u09df\u0983 ", history.getTime()));
      // The status codes and colours of the other history lists.
      if ("1".equals(history.getStatus())) {
         binding.status.setText("Success");
         binding.status.setBackgroundColor(Color.parseColor("#00c681"));
      } else {
         // Codes other than "1" map as "0" Pending, "2" Cancelled, "4" Review, and any other
         // value, "3" or null included, reads Waiting; all of these share the red badge.
         binding.status.setText("0".equals(history.getStatus()) ? "Pending" : "2".equals(history.getStatus()) ? "Cancelled" : "4".equals(history.getStatus()) ? "Review" : "Waiting");
         binding.status.setBackgroundColor(Color.parseColor("#B00020"));
      }
      Glide.with(this.context).load(history.getOperator().getLogo()).into(binding.image);
   }

   public final class FlexiViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
      public final HistoryItemBinding binding;

      public FlexiViewHolder(HistoryItemBinding binding) {
         super(binding.card);
         this.binding = binding;
         binding.card.setOnClickListener(this);
      }

      @Override
      public final void onClick(View v) {
         // The position is read at click time, so the entry sent is whatever sits at that position
         // in items now, not necessarily the one first bound.
         fragment.onFlexiHistoryClicked(items.get(getAdapterPosition()));
      }
   }
}
