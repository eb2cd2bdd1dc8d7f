/*
 * Shows each Operator's name and Glide-loaded logo, and gives a light rounded background to
 * operators whose is_selected flag is true. A tap only passes that operator's code to
 * FlexiLoadFragment.selectOperator; this adapter changes no flag, so the highlight moves only when
 * the operators are updated and the list is rebound.
 */
package app.recharge.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.zallevex.topup.R;
import com.zallevex.topup.model.Operator;
import com.zallevex.topup.ui.flexiload.FlexiLoadFragment;

import java.util.ArrayList;

/** The flexiload operators; the selected one is highlighted, and a tap selects an operator. */
public final class OperatorAdapter extends RecyclerView.Adapter<OperatorAdapter.OperatorViewHolder> {
    public final ArrayList<Operator> operators;
    public final Context context;
    public final FlexiLoadFragment fragment;

    public OperatorAdapter(ArrayList<Operator> operators, Context context, FlexiLoadFragment fragment) {
        this.operators = operators;
        this.context = context;
        this.fragment = fragment;
    }

    public final class OperatorViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ImageView logo;
        public final TextView name;

        public OperatorViewHolder(View view) {
            super(view);
            this.logo = view.findViewById(R.id.flexi_operator_logo);
            this.name = view.findViewById(R.id.flexi_operator_name);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The position is read at click time, and the fragment receives the operator's code
            // rather than the Operator itself.
            fragment.selectOperator(operators.get(getAdapterPosition()).getCode());
        }
    }

    @Override
    public OperatorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to itself.
        return new OperatorViewHolder(LayoutInflater.from(context).inflate(R.layout.flexi_operator_item, parent, false));
    }

    @Override
    public void onBindViewHolder(OperatorViewHolder holder, int position) {
        Operator operator = operators.get(position);
        holder.name.setText(operator.getName());
        Glide.with(context).load(operator.getLogo()).into(holder.logo);
        // Clearing the background for unselected operators matters because holders are recycled: a
        // row that once showed a selected operator would otherwise keep its highlight.
        holder.itemView.setBackground(operator.is_selected() ? context.getDrawable(R.drawable.rounded_light_bg) : null);
    }

    @Override
    public int getItemCount() {
        return operators.size();
    }
}
