/*
 * Grid adapter for frame thumbnails, plus the touch handling that turns taps and long presses on
 * cells into position callbacks. The category given at construction fixes both the item layout in
 * onCreateViewHolder and whether onBindViewHolder forces itemHeight, so every cell in one adapter
 * is treated alike. Binding loads each image with Glide from either a bundled drawable or the
 * frame's URL. RecyclerItemClickListener feeds touches to a GestureDetector driven by
 * GestureListener.
 */
package com.velmeria.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import com.velmeria.model.FrameItem;
import com.romanticphotoframe.R;

import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder> {
    public Context context;
    private List<FrameItem> frames;
    String category;
    String framePrefix;
    int localImageCount, itemHeight;

    /**
     * itemHeight is the fixed height used for some categories; framePrefix is the drawable name
     * prefix for the first count frames.
     */
    public ImageAdapter(Context context, List<FrameItem> frames, int itemHeight, String framePrefix, int count, String category) {
        this.context = context;
        this.frames = frames;
        this.itemHeight = itemHeight;
        this.framePrefix = framePrefix;
        this.localImageCount = count;
        this.category = category;
    }


    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_grid_image, parent, false);

        // Categories not matched here keep the item_grid_image layout; for example, "smallpotrait"
        // inflates item_potrait instead.
        if (category.equals("smallsquare") || category.equals("smallstickers")) {
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_square, parent, false);
        } else if (category.equals("smallpotrait")) {
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_potrait, parent, false);
        } else if (category.equals("smalllandscape")) {
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_landscape, parent, false);
        }

        return new ImageViewHolder(itemView);
    }


    public class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public ProgressBar progressBar;

        public ImageViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.thumbnail);
            progressBar = view.findViewById(R.id.progress);
        }
    }


    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        FrameItem frameItem = frames.get(position);

        // The progress bar is made visible on every bind, because a recycled holder keeps whatever
        // visibility it had before.
        holder.progressBar.setVisibility(View.VISIBLE);
        String url = frameItem.getImageUrl();
        // The first localImageCount frames are bundled as drawable resources
        if (position < localImageCount) {
            url = "android.resource://" + context.getPackageName() + "/drawable/" + framePrefix + position;
        }

        RequestBuilder<Drawable> request;

        request = Glide.with(context).load(url);
        request.thumbnail(0.8F);
        // ImageLoadListener receives both the adapter and this holder.
        request.listener(new ImageLoadListener(this, holder));
        request.into(holder.thumbnail);

        // Only these categories get the fixed itemHeight, and the others keep the height from the
        // inflated layout. requestLayout makes the new height take effect.
        if (category.equals("faces") || category.equals("potrait") || category.equals("landscape") || category.equals("square") || category.equals("main")) {
            holder.thumbnail.getLayoutParams().height = itemHeight;
            holder.thumbnail.requestLayout();
        }

    }

    @Override
    public int getItemCount() {
        return frames.size();
    }

    /**
     * onItemClick is raised for taps and onItemLongClick for long presses, each with the cell's
     * adapter position.
     */
    public interface ImageClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    public static class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
        private GestureDetector gestureDetector;
        private ImageClickListener clickListener;

        public RecyclerItemClickListener(Context context, RecyclerView recyclerView, final ImageClickListener listener) {
            clickListener = listener;
            gestureDetector = new GestureDetector(context, new GestureListener(this, recyclerView, listener));
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e) {
            // Every event passes through here, and the conditions short-circuit, so the gesture
            // detector only sees events while a cell is under the pointer and a listener is set.
            View child = recyclerView.findChildViewUnder(e.getX(), e.getY());

            if (child != null && clickListener != null && gestureDetector.onTouchEvent(e)) {
                clickListener.onItemClick(child, recyclerView.getChildAdapterPosition(child));
            }
            // Returning false never claims the gesture, so the RecyclerView still scrolls and
            // cells still receive their own touches.
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView recyclerView, MotionEvent e) {

        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

        }
    }
}
