/*
 * Lists payment gateways as RecyclerView rows, each with a Glide-loaded logo and a name, and lets
 * the user pick one. A row click writes the chosen gateway and its default option into the owning
 * AltetixFragment and fills up to three of the fragment's option views from the gateway's options.
 * It also moves a background highlight from the previously picked row to the clicked one. The
 * context and gateways fields must be set before rows are bound, and fragment before a row is
 * clicked. selectedView carries the highlighted row from one click to the next.
 */
package app.recharge.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import databinding.GatewayItemBinding;
import databinding.GatewayOptionsBinding;
import kotlin.jvm.internal.Intrinsics;

import com.zallevex.topup.R;
import com.zallevex.topup.model.AltetixGateway;
import com.zallevex.topup.model.MobileBankingOption;
import com.zallevex.topup.ui.altetix.AltetixFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class AltetixAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Read by position both when binding and when clicking; a null or empty list gives zero rows.
     */
    public ArrayList<AltetixGateway> gateways;
    public AltetixFragment fragment;

    /**
     * Holds only the binding made by the most recent onCreateViewHolder call; each holder keeps
     * its own in itemBinding.
     */
    public GatewayItemBinding binding;
    /**
     * Highlighted row, or null before the first click; each click clears its background before
     * highlighting the new row.
     */
    public View selectedView;

    public final class AltetixViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public final GatewayItemBinding itemBinding;

        public AltetixViewHolder(GatewayItemBinding gatewayItemBinding) {
            super(gatewayItemBinding.root);
            Intrinsics.checkNotNullParameter(gatewayItemBinding, "binding");
            this.itemBinding = gatewayItemBinding;
            gatewayItemBinding.root.setOnClickListener(this);
        }

        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            // On the first click there is no earlier row, so the clicked row stands in as the
            // previous one: its background is cleared and then set again below.
            if (AltetixAdapter.this.selectedView == null) {
                AltetixAdapter altetixAdapter = AltetixAdapter.this;
                altetixAdapter.selectedView = view;
            }
            AltetixFragment altetixFragment = AltetixAdapter.this.fragment;
            // The gateway under the clicked row at its current adapter position.
            Object obj = AltetixAdapter.this.gateways.get(getAdapterPosition());
            Intrinsics.checkNotNullExpressionValue(obj, "man_allgateways.get(adapterPosition)");
            AltetixGateway altetixGateway = (AltetixGateway) obj;
            Intrinsics.checkNotNull(view);
            View previousView = AltetixAdapter.this.selectedView;
            Intrinsics.checkNotNull(previousView);
            // Calling getClass() on a null fragment throws NullPointerException before the
            // fragment is written to.
            altetixFragment.getClass();
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(previousView, "previousView");
            altetixFragment.optionsResponse = altetixGateway;
            // The default option is the first entry of a non-empty list, and null for an empty or
            // missing list.
            if (altetixGateway.getOptions() != null) {
                AltetixGateway countedGateway = altetixFragment.optionsResponse;
                List<MobileBankingOption> options;
                Integer optionCount = (countedGateway == null || (options = countedGateway.getOptions()) == null) ? null : Integer.valueOf(options.size());
                Intrinsics.checkNotNull(optionCount);
                if (optionCount.intValue() > 0) {
                    AltetixGateway pickedGateway = altetixFragment.optionsResponse;
                    List<MobileBankingOption> firstOptions;
                    altetixFragment.selectedOption = (pickedGateway != null && (firstOptions = pickedGateway.getOptions()) != null) ? firstOptions.get(0) : null;
                } else {
                    altetixFragment.selectedOption = null;
                }
            } else {
                altetixFragment.selectedOption = null;
            }
            // All three option views are hidden first, so a gateway with fewer options never
            // leaves an earlier gateway's extra options showing.
            previousView.setBackground(null);
            GatewayOptionsBinding firstOptionBinding = altetixFragment.binding;
            Intrinsics.checkNotNull(firstOptionBinding);
            firstOptionBinding.firstOption.setVisibility(View.GONE);
            GatewayOptionsBinding secondOptionBinding = altetixFragment.binding;
            Intrinsics.checkNotNull(secondOptionBinding);
            secondOptionBinding.secondOption.setVisibility(View.GONE);
            GatewayOptionsBinding thirdOptionBinding = altetixFragment.binding;
            Intrinsics.checkNotNull(thirdOptionBinding);
            thirdOptionBinding.thirdOption.setVisibility(View.GONE);

            // A gateway without an option list shows no option.
            Iterator<MobileBankingOption> it = altetixGateway.getOptions() == null ? Collections.<MobileBankingOption>emptyIterator() : altetixGateway.getOptions().iterator();
            int index = 0;
            // Options map by position to the three fixed views: index 0 goes to firstOption, which
            // is also checked and becomes selectedOption, 1 goes to secondOption and 2 to
            // thirdOption. Later entries are read but not shown. For example options [A, B, C, D]
            // show A (checked), B and C, and selectedOption ends as A.
            while (it.hasNext()) {
                int position = index;
                index += 1;
                // index only turns negative if the count overflows past Integer.MAX_VALUE, which
                // raises the exception in the else branch.
                if (position >= 0) {
                    MobileBankingOption option = it.next();
                    if (position == 0) {
                        GatewayOptionsBinding checkedBinding = altetixFragment.binding;
                        Intrinsics.checkNotNull(checkedBinding);
                        checkedBinding.firstOption.setChecked(true);
                        GatewayOptionsBinding firstShownBinding = altetixFragment.binding;
                        Intrinsics.checkNotNull(firstShownBinding);
                        firstShownBinding.firstOption.setVisibility(View.VISIBLE);
                        GatewayOptionsBinding firstTextBinding = altetixFragment.binding;
                        Intrinsics.checkNotNull(firstTextBinding);

                        String optionName = option.getName();

                        firstTextBinding.firstOption.setText(optionName);
                        altetixFragment.selectedOption = option;
                    } else if (position != 1) {
                        if (position == 2) {
                            GatewayOptionsBinding thirdShownBinding = altetixFragment.binding;
                            Intrinsics.checkNotNull(thirdShownBinding);
                            thirdShownBinding.thirdOption.setVisibility(View.VISIBLE);
                            GatewayOptionsBinding thirdTextBinding = altetixFragment.binding;
                            Intrinsics.checkNotNull(thirdTextBinding);
                            thirdTextBinding.thirdOption.setText(option.getName());
                        }
                    } else {
                        GatewayOptionsBinding secondShownBinding = altetixFragment.binding;
                        Intrinsics.checkNotNull(secondShownBinding);
                        secondShownBinding.secondOption.setVisibility(View.VISIBLE);
                        GatewayOptionsBinding secondTextBinding = altetixFragment.binding;
                        Intrinsics.checkNotNull(secondTextBinding);
                        secondTextBinding.secondOption.setText(option.getName());
                    }
                } else {
                    throw new ArithmeticException("Index overflow has happened.");
                }
            }
            Context context = altetixFragment.requireContext();
            // The clicked row gets the highlight and becomes the previous row for the next click.
            view.setBackground(context.getDrawable(R.drawable.rounded_light_bg));
            AltetixAdapter.this.selectedView = view;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // A new binding is made per row and also stored in the adapter field, replacing the one
        // before.
        GatewayItemBinding gatewayItemBinding = GatewayItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);
        this.binding = gatewayItemBinding;
        GatewayItemBinding itemBinding = gatewayItemBinding;
        // A null binding throws the uninitialized-property exception for "binding" instead of
        // building a holder.
        if (gatewayItemBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return new AltetixViewHolder(itemBinding);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        AltetixViewHolder altetixViewHolder = (AltetixViewHolder)holder;

        Object obj = this.gateways.get(i);
        Intrinsics.checkNotNullExpressionValue(obj, "man_allgateways.get(position)");
        AltetixGateway altetixGateway = (AltetixGateway) obj;
        // The logo is loaded through Glide with the adapter's context, so context must be set
        // before any bind.
        RequestBuilder<Drawable> request = Glide.with(this.context).load(altetixGateway.getLogo());

        GatewayItemBinding logoBinding = altetixViewHolder.itemBinding;

        request.into(logoBinding.logo);

        GatewayItemBinding nameBinding = altetixViewHolder.itemBinding;

        nameBinding.name.setText(altetixGateway.getName());
    }

    @Override
    public final int getItemCount() {
        // A null or empty list gives 0, which keeps size() from being called on null.
        if (this.gateways != null && !this.gateways.isEmpty()) {
            return this.gateways.size();
        }
        return 0;
    }
}
