/*
 * Checks the frame grid screen when it is opened with the landscape set. The ten bundled frames
 * come first, followed by the remote entries the local server lists. Tapping a cell fills the
 * shared ImageStore and starts Decorate. open passes the three extras that the dashboard sends.
 * Each test waits on the adapter count, because the remote entries arrive asynchronously.
 */
package com.velmeria.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.romanticphotoframe.R;
import com.velmeria.Host;
import com.velmeria.adapter.ImageAdapter;

import image.store.ImageStore;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CategoryActivityTest extends Host {
    /**
     * Base URL of the landscape set on the local server; DecorateTest reuses it to seed
     * ImageStore.
     */
    static final String SITE = "http://www.photoframes.example/frames/landscape/";

    private CategoryActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CategoryActivity.class)
                .putExtra("framename", "land_frames").putExtra("sourcecount", 10).putExtra("categoryname", "landscape");
        return Robolectric.buildActivity(CategoryActivity.class, intent).setup().get();
    }

    @Test
    public void listsBundledThenRemoteFrames() throws Exception {
        CategoryActivity grid = open();
        // The count of 12 is the 10 bundled frames from sourcecount plus two remote ones.
        idleUntil(() -> grid.adapter.getItemCount() == 12);
        for (int i = 0; i < 10; i++) {
            // Bundled entries carry only the frame name; the tap at position 3 below shows the
            // index being appended as land_frames3.
            assertEquals("land_frames", grid.frames.get(i).getImageUrl());
        }
        assertEquals(SITE + "small/1.png", grid.frames.get(10).getImageUrl());
        assertEquals(SITE + "small/2.png", grid.frames.get(11).getImageUrl());
        RecyclerView list = grid.findViewById(R.id.recycler_view);
        // Waits until the first cell's image has loaded and its progress bar has been hidden.
        idleUntil(() -> ((ImageAdapter.ImageViewHolder) list.findViewHolderForAdapterPosition(0)).progressBar.getVisibility() == View.GONE);
    }

    @Test
    public void keepsBundledFramesWhenTheServerIsDown() throws Exception {
        // Closing the server before open makes the remote listing fail, so only the ten bundled
        // frames can appear.
        server.close();
        CategoryActivity grid = open();
        idleUntil(() -> grid.adapter.getItemCount() == 10);
        // Sleeping and then idling gives a late remote response time to arrive, so the count check
        // would catch any entries added after the first wait.
        Thread.sleep(200);
        idle();
        assertEquals(10, grid.adapter.getItemCount());
    }

    @Test
    public void tapsFillTheImageStoreAndOpenDecorate() throws Exception {
        CategoryActivity grid = open();
        idleUntil(() -> grid.adapter.getItemCount() == 12);
        RecyclerView list = grid.findViewById(R.id.recycler_view);
        ImageStore store = ImageStore.getInstance();

        // Position 3 is a bundled frame, so the stored path is a resource URI built from the frame
        // name plus the position.
        tap(list, 3);
        assertEquals("android.resource://com.romanticphotoframe/drawable/land_frames3", store.getImagePath());
        Intent decorate = shadowOf(grid).getNextStartedActivity();
        assertEquals(Decorate.class.getName(), decorate.getComponent().getClassName());
        assertEquals("landscape", decorate.getStringExtra("category"));

        // Position 11 is the second remote frame. Count becomes 2, and the path swaps the small/
        // thumbnail folder for large/ while keeping the file name.
        tap(list, 11);
        assertEquals(SITE + "large/2.png", store.getImagePath());
        assertEquals("png", store.getExtension());
        assertEquals(2, store.getCount());
        assertEquals(SITE + "small/", store.getName());
        assertEquals(SITE + "large/", store.getBaseUrl());
        assertEquals("landscape", shadowOf(grid).getNextStartedActivity().getStringExtra("category"));
    }

    @Test
    public void backCloses() {
        CategoryActivity grid = open();
        grid.onBackPressed();
        assertTrue(grid.isFinishing());
    }
}
