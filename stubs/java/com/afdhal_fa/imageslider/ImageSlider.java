// Stand-in for com.afdhal_fa.imageslider's ImageSlider (the library is not served): shows the given slides one at a time and moves on once started.
package com.afdhal_fa.imageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import slider.SliderItem;

public class ImageSlider extends FrameLayout {
    private final ImageView imageView;
    private final List<SliderItem> imageList = new ArrayList<>();
    private int position;
    private static final long PERIOD = 1000L;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            show(position + 1);
            postDelayed(this, PERIOD);
        }
    };

    public ImageSlider(Context context) {
        this(context, null);
    }

    public ImageSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setImageList(List<SliderItem> list) {
        imageList.clear();
        imageList.addAll(list);
        show(0);
    }

    public void startSliding() {
        removeCallbacks(next);
        postDelayed(next, PERIOD);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }

    private void show(int index) {
        if (imageList.isEmpty()) {
            return;
        }
        position = index % imageList.size();
        SliderItem item = imageList.get(position);
        imageView.setContentDescription(item.getCaption());
        Glide.with(this).load(item.getImage()).into(imageView);
    }
}
