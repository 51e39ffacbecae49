/*
 * Gesture callbacks behind ImageAdapter.RecyclerItemClickListener. A single tap is signalled only
 * by returning true, while a long press is resolved here to the grid cell under the finger.
 */
package com.velmeria.adapter;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class GestureListener extends GestureDetector.SimpleOnGestureListener {
    final ImageAdapter.RecyclerItemClickListener touchListener;
    final RecyclerView recyclerView;
    final ImageAdapter.ImageClickListener clickListener;

    GestureListener(ImageAdapter.RecyclerItemClickListener touchListener, RecyclerView recyclerView, ImageAdapter.ImageClickListener clickListener) {
        this.touchListener = touchListener;
        this.recyclerView = recyclerView;
        this.clickListener = clickListener;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        // No callback fires when the press lands between cells, since no child is found there.
        View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
        if (child != null && clickListener != null) {
            clickListener.onItemLongClick(child, recyclerView.getChildAdapterPosition(child));
        }
    }
}
