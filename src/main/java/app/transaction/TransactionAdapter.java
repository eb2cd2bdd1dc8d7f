/*
 * Binds a list of Transaction records to the rows of a RecyclerView. onCreateViewHolder inflates
 * the row layout and looks up its eight text views once, storing them on a TransactionViewHolder
 * so that onBindViewHolder only has to set text. The items list is set from outside; getItemCount
 * reports zero while it is null, and binding reads it by adapter position.
 */
package app.transaction;

import text.TextFormatter;

import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zallevex.topup.R;
import com.zallevex.topup.model.Transaction;

import java.util.ArrayList;

public final class TransactionAdapter extends RecyclerView.Adapter {
    /**
     * A raw list whose elements are cast to Transaction when bound; null means no rows are shown.
     */
    public ArrayList items;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.transactionitem, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "from(parent.context).inf…ctionitem, parent, false)");

        // Each Intrinsics check below throws if a lookup returns null, so a row layout missing any
        // of these ids fails here at creation rather than later when binding.
        TransactionViewHolder holder = new TransactionViewHolder(view);
        View serviceNameView = view.findViewById(R.id.servicenametext);
        Intrinsics.checkNotNullExpressionValue(serviceNameView, "itemView.findViewById(R.id.servicenametext)");
        holder.serviceNameText = (TextView) serviceNameView;
        View amountView = view.findViewById(R.id.amounttext);
        Intrinsics.checkNotNullExpressionValue(amountView, "itemView.findViewById(R.id.amounttext)");
        holder.amountText = (TextView) amountView;
        View costView = view.findViewById(R.id.transcost);
        Intrinsics.checkNotNullExpressionValue(costView, "itemView.findViewById(R.id.transcost)");
        holder.transactionCost = (TextView) costView;
        View descriptionView = view.findViewById(R.id.description);
        Intrinsics.checkNotNullExpressionValue(descriptionView, "itemView.findViewById(R.id.description)");
        holder.descriptionText = (TextView) descriptionView;
        View preBalanceView = view.findViewById(R.id.prebalance);
        Intrinsics.checkNotNullExpressionValue(preBalanceView, "itemView.findViewById(R.id.prebalance)");
        holder.preBalance = (TextView) preBalanceView;
        View lastAmountView = view.findViewById(R.id.lastamount);
        Intrinsics.checkNotNullExpressionValue(lastAmountView, "itemView.findViewById(R.id.lastamount)");
        holder.lastAmount = (TextView) lastAmountView;
        View typeView = view.findViewById(R.id.transactiontype);
        Intrinsics.checkNotNullExpressionValue(typeView, "itemView.findViewById(R.id.transactiontype)");
        holder.transactionType = (TextView) typeView;
        View dateView = view.findViewById(R.id.dateText);
        Intrinsics.checkNotNullExpressionValue(dateView, "itemView.findViewById(R.id.dateText)");
        holder.dateText = (TextView) dateView;
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        TransactionViewHolder holder = (TransactionViewHolder) viewHolder;
        ArrayList list = this.items;
        // getItemCount returns zero while the list is null, so binding is normally only reached
        // with a non-null list.
        Intrinsics.checkNotNull(list);
        Transaction transaction = (Transaction) list.get(position);
        holder.serviceNameText.setText(transaction.getModule());
        holder.descriptionText.setText(transaction.getMessage());
        holder.transactionType.setText(transaction.getType());
        // The currency sign and the amount are joined through TextFormatter.concat, with the sign
        // as its first argument.
        holder.amountText.setText(TextFormatter.concat(" ৳", transaction.getAmount()));
        // The cost and both balance fields are shown after fixed text labels.
        holder.transactionCost.setText(TextFormatter.concat("Cost: ", transaction.getCost()));
        holder.dateText.setText(transaction.getDate());
        holder.preBalance.setText(TextFormatter.concat("পূর্বের বালেন্স ", transaction.getPre_balance()));
        holder.lastAmount.setText(TextFormatter.concat("বর্তমান বালেন্স: ", transaction.getPost_balance()));
    }

    @Override
    public int getItemCount() {
        ArrayList list = this.items;
        // Returns the list's size when the list is non-null and zero when it is null; a non-null
        // empty list also gives zero.
        return (list != null && list.size() != 0) ? list.size() : 0;
    }

    /**
     * Holds the row's text views; they are assigned in onCreateViewHolder right after
     * construction.
     */
    public final class TransactionViewHolder extends RecyclerView.ViewHolder {
        public TextView serviceNameText, descriptionText, transactionType, amountText, transactionCost, preBalance, lastAmount, dateText;

        public TransactionViewHolder(View view) {
            super(view);
        }
    }
}
