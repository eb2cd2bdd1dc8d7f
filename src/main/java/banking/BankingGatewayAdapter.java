/*
 * Binds each Bank's name and logo into a tile, and on a tap writes that Bank into the fragment's
 * selectedAccount and moves the highlight to the tapped tile. selectedView remembers the last
 * highlighted tile so the old one can be cleared. context, fragment and gateways are public fields
 * that must be set before use.
 */
package banking;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zallevex.topup.R;
import com.zallevex.topup.model.Bank;
import com.zallevex.topup.ui.banking.BankingFragment;

import databinding.GatewayItemBinding;

import java.util.ArrayList;

/**
 * The banks of the banking screen as a row of tiles; a tap picks the bank that the transfer goes to.
 */
public final class BankingGatewayAdapter extends RecyclerView.Adapter<BankingGatewayAdapter.BankViewHolder> {
    public Context context;
    public BankingFragment fragment;
    public ArrayList<Bank> gateways;
    /**
     * null until the first tap, then the view last tapped.
     */
    public View selectedView;

    public final class BankViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final GatewayItemBinding itemBinding;

        public BankViewHolder(GatewayItemBinding itemBinding) {
            super(itemBinding.root);
            this.itemBinding = itemBinding;
            itemBinding.root.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The old tile's background is cleared before the tapped one is highlighted and
            // remembered, e.g. tapping A then B leaves only B highlighted.
            fragment.selectedAccount = gateways.get(getAdapterPosition());
            if (selectedView != null) {
                selectedView.setBackground(null);
            }
            view.setBackground(context.getDrawable(R.drawable.rounded_light_bg));
            selectedView = view;
        }
    }

    @Override
    public BankViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BankViewHolder(GatewayItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
    }

    @Override
    public void onBindViewHolder(BankViewHolder holder, int position) {
        Bank bank = gateways.get(position);
        Glide.with(context).load(bank.getLogo()).into(holder.itemBinding.logo);
        holder.itemBinding.name.setText(bank.getName());
    }

    @Override
    public int getItemCount() {
        return gateways.size();
    }
}
