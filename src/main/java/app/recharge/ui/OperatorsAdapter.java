package app.recharge.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import util.BindingUtils;
import databinding.OperatorItemBinding;
import com.google.gson.Gson;
import kotlin.jvm.internal.Intrinsics;
import text.TextFormatter;

import com.zallevex.topup.R;
import com.zallevex.topup.model.Notice;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import soup.neumorphism.NeumorphCardView;
import soup.neumorphism.NeumorphTextView;

public final class OperatorsAdapter extends RecyclerView.Adapter {

    public final List<Notice> allOperators;
    public final Context context;
    public ArrayList<Notice> operators;
    public OperatorItemBinding binding;
    public final String logTag;

    public final class OperatorViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public final OperatorItemBinding itemBinding;

        public OperatorViewHolder(OperatorItemBinding binding) {
            super(binding.root);
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.itemBinding = binding;
            binding.root.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

        }
    }

    public OperatorsAdapter(List<Notice> allOperators, Context context) {
        Intrinsics.checkNotNullParameter(allOperators, "allOperators");
        this.allOperators = allOperators;
        this.context = context;
        this.logTag = "AllOperators";
        this.operators = new ArrayList<>();
        this.operators = new ArrayList<>(this.allOperators);
    }

    @Override
    public int getItemCount() {
        List<Notice> operatorList = this.allOperators;
        return operatorList.isEmpty() ? 0 : operatorList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        OperatorViewHolder b4UpdateViewHolder = (OperatorViewHolder) holder;
        Object obj = this.operators.get(i);
        Intrinsics.checkNotNullExpressionValue(obj,"main_allOperators.get(position)");
        Notice operator = (Notice)obj;

        String converter = TextFormatter.concat("bindOperator: ", new Gson().toJson(operator, Notice.class));
        Log.e(this.logTag, converter);

        OperatorItemBinding operatorItemBinding = b4UpdateViewHolder.itemBinding;
        operatorItemBinding.details.setText(operator.getDetails());

        operatorItemBinding.title.setText(operator.getTitle());
        CharSequence time = TextFormatter.concat("Time", operator.getTime());
        operatorItemBinding.time.setText(time);

        ImageView operatorImage = operatorItemBinding.image;

        if (operator.getImage() != null && !Intrinsics.areEqual((Object) operator.getImage(), (Object) "/none/")) {
            // A recycled row may come hidden from a notice without an image.
            operatorImage.setVisibility(0);
            RequestBuilder<Drawable> operatorImageRequest = Glide.with(this.context).load(operator.getImage());
            Objects.requireNonNull(operatorImageRequest);
            RequestBuilder<Drawable> operatorImageRequestManager = (RequestBuilder<Drawable>) operatorImageRequest.centerCrop();
            operatorImageRequestManager.into(operatorItemBinding.image);
            return;
        } else{
        operatorImage.setVisibility(8);
            return;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.operator_item, parent, false);
        int missingId = R.id.details;
        TextView details = (TextView) BindingUtils.findChildViewById(R.id.details, view);
        if (details != null) {
            missingId = R.id.image;
            ImageView image = (ImageView) BindingUtils.findChildViewById(R.id.image, view);
            if (image != null) {
                missingId = R.id.time;
                TextView time = (TextView) BindingUtils.findChildViewById(R.id.time, view);
                if (time != null) {
                    missingId = R.id.title;
                    NeumorphTextView title = (NeumorphTextView) BindingUtils.findChildViewById(R.id.title, view);
                    if (title != null) {
                        NeumorphCardView rootview = (NeumorphCardView) view;

                        this.binding = new OperatorItemBinding(rootview, details, image, time,  title);
                        OperatorItemBinding _bind =  this.binding;
                        if(_bind != null) {
                            return new OperatorViewHolder(_bind);
                        } else{
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                }
            }
        }
        String resource = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resource));
    }
}
