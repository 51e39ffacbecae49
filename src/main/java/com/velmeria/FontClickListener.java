package com.velmeria;

import android.view.View;

/**
 * Told which asset font a row of FontAdapter offers when that row is tapped.
 */
public interface FontClickListener {
    void onFontClick(View view, String fontPath, int position);
}
