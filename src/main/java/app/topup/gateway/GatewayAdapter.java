/*
 * Shows a list of add-balance gateways in a RecyclerView and opens the add-balance destination
 * when a row is tapped. onCreateViewHolder inflates each row; the view holder caches its four
 * views and registers itself as the row's click listener. onBindViewHolder fills the title, the
 * admin number and a description with the minimum amount, and loads the logo through Glide. The
 * context, fragment and gateways fields are set from outside before use: a null list shows zero
 * rows, and a null context fails the check in onBindViewHolder.
 */
package app.topup.gateway;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestBuilder;
import com.zallevex.topup.R;
import com.zallevex.topup.model.AddBalanceGateway;
import com.zallevex.topup.ui.addbalance.SelectGatewayFragment;

import kotlin.jvm.internal.Intrinsics;

import util.BindingUtils;

import java.util.List;

public final class GatewayAdapter extends RecyclerView.Adapter{
    public Context context;
    public SelectGatewayFragment fragment;
    public List<AddBalanceGateway> gateways;

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than failing.
        return this.gateways == null ? 0 : gateways.size();
    }

    public final class GatewayViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        public final TextView adminNumber;
        public final TextView description;
        public final ImageView logo;
        public final TextView title;
        /**
         * Each findViewById result is checked for null before the cast, so a row layout missing
         * one of these ids fails as soon as the holder is built.
         */
        public GatewayViewHolder(View view){
            super(view);
            View titleView = view.findViewById(R.id.title_gateway);
            Intrinsics.checkNotNullExpressionValue(titleView,"itemView.findViewById(R.id.title_gateway)");
            this.title=(TextView)titleView;
            View numberView = view.findViewById(R.id.number_gateway);
            Intrinsics.checkNotNullExpressionValue(numberView,"itemView.findViewById(R.id.number_gateway)");
            this.adminNumber=(TextView)numberView;
            View descriptionView = view.findViewById(R.id.description);
            Intrinsics.checkNotNullExpressionValue(descriptionView,"itemView.findViewById(R.id.description)");
            this.description=(TextView)descriptionView;
            View logoView = view.findViewById(R.id.logo_Image);
            Intrinsics.checkNotNullExpressionValue(logoView,"itemView.findViewById(R.id.logo_Image)");
            this.logo=(ImageView)logoView;
            view.setOnClickListener((View.OnClickListener)this);
        }

        @Override
        public void onClick(View view) {
            SelectGatewayFragment selectGatewayFragment=GatewayAdapter.this.fragment;
            // getAdapterPosition gives the row's current position, and the gateway at that index
            // supplies the navigation arguments.
            AddBalanceGateway gateway = GatewayAdapter.this.gateways.get(this.getAdapterPosition());
            selectGatewayFragment.getClass();
            Intrinsics.checkNotNullParameter(gateway,"gateway");
            String id=gateway.getId();
            String title = gateway.getTitle();
            String logoUrl = gateway.getLogourl();
            Intrinsics.checkNotNullParameter(id,"gatewayId");
            Intrinsics.checkNotNullParameter(title,"gatewayTitle");
            NavController findNavController = BindingUtils.findNavController(selectGatewayFragment);
            // These keys must match what AddBalanceFragmentArgs.fromBundle reads: gateway_id and
            // gateway_title must be non-null there, while logo_url may be null.
            Bundle bundle=new Bundle();
            bundle.putString("gateway_id",id);
            bundle.putString("gateway_title",title);
            bundle.putString("logo_url",logoUrl);
            findNavController.navigate(R.id.nav_addbalance,bundle,null);
        }

    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewH,int i) {
        GatewayViewHolder holder = (GatewayViewHolder)viewH;
        List<AddBalanceGateway> list=this.gateways;
        AddBalanceGateway gateway = list.get(i);
        String title = gateway.getTitle();
        holder.title.setText((CharSequence)title);
        String adminNumber = gateway.getAdmin_number();
        holder.adminNumber.setText((CharSequence)adminNumber);
        // The description is followed by a newline, fixed text, the minimum amount and more fixed
        // text.
        String description = gateway.getDescription()+"\n"+" \u09ae\u09bf\u09a8\u09bf\u09ae\u09be\u09ae\u0983 "+ gateway.getMinimum_amount()+ " \u099f\u09be\u0995\u09be";
        holder.description.setText((CharSequence)description);
        Context context = this.context;
        Intrinsics.checkNotNull(context);
        // fitCenter scales the logo to fit inside the ImageView before it is loaded into it.
        RequestBuilder request = com.bumptech.glide.Glide.with(context).load(gateway.getLogourl());
        ((com.bumptech.glide.RequestBuilder) request.fitCenter()).into(holder.logo);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false, so the RecyclerView rather than the inflater adds the row to its
        // parent.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gatewayitems,parent,false);
        Intrinsics.checkNotNullExpressionValue(view,"from(parent.context).inf\u2026atewayitems,parent,false)");
        return new GatewayViewHolder(view);
    }



}
