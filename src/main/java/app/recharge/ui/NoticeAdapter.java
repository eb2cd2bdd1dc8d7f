/*
 * Shows notices as cards with a title, details, a time and an optional image. The constructor
 * copies the given list into notices. Rows are counted from allNotices but filled from notices, so
 * the two lists must keep the same size. onCreateViewHolder inflates operator_item and builds its
 * binding by hand, failing with the id of the first missing child view. onBindViewHolder logs each
 * notice as JSON before filling the row.
 */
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

public final class NoticeAdapter extends RecyclerView.Adapter {

    /**
     * The list as given; only the row count reads it.
     */
    public final List<Notice> allNotices;
    public final Context context;
    /**
     * Copy of allNotices made in the constructor; rows are read from here by position.
     */
    public ArrayList<Notice> notices;
    /**
     * Binding from the most recent onCreateViewHolder call; each holder keeps its own.
     */
    public OperatorItemBinding binding;
    public final String logTag;

    public final class NoticeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public final OperatorItemBinding itemBinding;

        public NoticeViewHolder(OperatorItemBinding binding) {
            super(binding.root);
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.itemBinding = binding;
            binding.root.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

        }
    }

    public NoticeAdapter(List<Notice> allNotices, Context context) {
        Intrinsics.checkNotNullParameter(allNotices, "allOperators");
        this.allNotices = allNotices;
        this.context = context;
        this.logTag = "AllOperators";
        this.notices = new ArrayList<>();
        this.notices = new ArrayList<>(this.allNotices);
    }

    @Override
    public int getItemCount() {
        List<Notice> noticeList = this.allNotices;
        // Same value as size() alone, since an empty list gives 0 either way.
        return noticeList.isEmpty() ? 0 : noticeList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NoticeViewHolder viewHolder = (NoticeViewHolder) holder;
        Object obj = this.notices.get(position);
        Intrinsics.checkNotNullExpressionValue(obj,"main_allOperators.get(position)");
        Notice notice = (Notice)obj;

        // Every bind logs the whole notice, serialized by Gson, at error level under the tag
        // "AllOperators".
        String message = TextFormatter.concat("bindOperator: ", new Gson().toJson(notice, Notice.class));
        Log.e(this.logTag, message);

        OperatorItemBinding itemBinding = viewHolder.itemBinding;
        itemBinding.details.setText(notice.getDetails());

        itemBinding.title.setText(notice.getTitle());
        // The time view shows TextFormatter.concat of the label "Time" and the notice time.
        CharSequence time = TextFormatter.concat("Time", notice.getTime());
        itemBinding.time.setText(time);

        ImageView image = itemBinding.image;

        // The marker "/none/" counts as no image, the same as null, and both hide the view.
        if (notice.getImage() != null && !Intrinsics.areEqual(notice.getImage(), "/none/")) {
            // A recycled row may come hidden from a notice without an image.
            image.setVisibility(View.VISIBLE);
            RequestBuilder<Drawable> request = Glide.with(this.context).load(notice.getImage());
            Objects.requireNonNull(request);
            // centerCrop scales the image to fill the view and crops what overflows.
            RequestBuilder<Drawable> centerCropRequest = (RequestBuilder<Drawable>) request.centerCrop();
            centerCropRequest.into(itemBinding.image);
            return;
        } else{
        image.setVisibility(View.GONE);
            return;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Passing false means the parent only supplies layout params; RecyclerView adds the view
        // itself when it places the row.
        View view = inflater.inflate(R.layout.operator_item, parent, false);
        // missingId always names the child being looked up, so a null lookup makes the exception
        // below report that view's resource name. For example, a layout without the image view
        // fails with the name of R.id.image.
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
                        // The layout root must be a NeumorphCardView, and any other root fails
                        // this cast.
                        NeumorphCardView rootview = (NeumorphCardView) view;

                        this.binding = new OperatorItemBinding(rootview, details, image, time,  title);
                        OperatorItemBinding created =  this.binding;
                        if(created != null) {
                            return new NoticeViewHolder(created);
                        } else{
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                }
            }
        }
        // Reached only when one of the four children is absent.
        String resource = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resource));
    }
}
