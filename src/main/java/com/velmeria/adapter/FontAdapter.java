/*
 * RecyclerView adapter that lists font asset paths. Each row shows the word "Name" drawn in the
 * typeface loaded from that asset. A tap on a row reports the font path and its position to the
 * FontClickListener set through setListener. The list is kept by reference, not copied.
 */
package com.velmeria.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velmeria.FontClickListener;
import com.romanticphotoframe.R;

import java.util.ArrayList;

public class FontAdapter extends RecyclerView.Adapter<FontAdapter.FontViewHolder> {
    Context context;
    private ArrayList<String> fontNames;
    public FontClickListener listener;

    /**
     * fontArray must be non-null, since its size is read for the log line.
     */
    public FontAdapter(Context mContext, ArrayList<String> fontArray) {
        this.context = mContext;
        fontNames = fontArray;
        Log.e("---------", "----fontArray-----0" + fontArray.size());
    }

    @Override
    public int getItemCount() {
        return fontNames.size();
    }

    @Override
    public void onBindViewHolder(FontViewHolder holder, int position) {

        holder.textView.setText("Name");
        // Each path must name a font file under the app's assets, and createFromAsset builds a new
        // Typeface on every bind.
        holder.textView.setTypeface(Typeface.createFromAsset(context
                .getAssets(), fontNames.get(position)));
    }

    public void setListener(FontClickListener listener) {
        this.listener = listener;
    }

    @Override
    public FontViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.text_view_raw_text, parent, false);
        FontViewHolder viewHolder = new FontViewHolder(view);
        return viewHolder;
    }


    public class FontViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView textView;

        public FontViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.textView);
            // The whole row is the click target, and this holder's onClick handles the tap.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // The holder reads the list through the outer adapter, so the reported name
                // matches the row's current position.
                listener.onFontClick(v, fontNames.get(getAdapterPosition()), getAdapterPosition());
            }
        }

    }
}
