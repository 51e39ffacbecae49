/*
 * Shows a grid of frames for one category. onCreate sets up a banner and an interstitial ad, reads
 * the frame name, source count and category from the launching intent, and picks the cell height
 * and column count. It then attaches an ImageAdapter over the frames list, which starts out empty.
 * loadFrames queues a Volley JSON array request whose response goes to CategoryJsonListener along
 * with this activity and the category name, and whose failures go to CategoryErrorListener.
 * Pressing back may show the interstitial before the activity finishes.
 */
package com.velmeria.activity;

import android.os.Bundle;
import android.view.Display;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.JsonArrayRequest;
import com.velmeria.AppController;
import com.velmeria.adapter.ImageAdapter;
import com.velmeria.model.FrameItem;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.romanticphotoframe.R;
import image.store.ImageStore;

import java.util.ArrayList;

public class CategoryActivity extends AppCompatActivity {

    ImageStore imageStore;
    /**
     * The adapter holds this same list object, so entries added here appear in the grid once the
     * adapter is notified.
     */
    ArrayList<FrameItem> frames;
    RecyclerView.LayoutManager layoutManager;
    ImageAdapter adapter;
    String frameName, categoryName;
    int sourceCount;
    int remoteNumber;

    String frameExtension = "", baseUrl = "";
    int frameCount = 0;
    String framePrefix = "";
    int itemHeight = 0;
    int spanCount = 0;
    private InterstitialAd interstitialAd;
    private AdView adView;
    private RecyclerView recyclerView;

    @Override
    public void onBackPressed() {
        showAdAndFinish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gridmain);
        recyclerView = findViewById(R.id.recycler_view);


        AudienceNetworkAds.initialize(this);
        loadInterstitialAd();
        adView = new AdView(this, getResources().getString(R.string.facebook_bannerid), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);

        adContainer.addView(adView);
        adView.loadAd();

        frames = new ArrayList<>();
        Display display = getWindowManager().getDefaultDisplay();

        // The launching intent must carry these extras, because getExtras() returns null without
        // them and these calls then throw. A null categoryname throws at the equals checks below.
        frameName = getIntent().getExtras().getString("framename");
        sourceCount = getIntent().getExtras().getInt("sourcecount");
        categoryName = getIntent().getExtras().getString("categoryname");

        imageStore = ImageStore.getInstance();

        // Example on a 1080 px wide display: portrait gives 540 in 3 columns, landscape 360 in 2,
        // others 360 in 3; itemHeight is the thumbnail height.
        if (categoryName.equals("potrait")) {
            itemHeight = display.getWidth() / 2;
            spanCount = 3;
        } else if (categoryName.equals("landscape")) {
            itemHeight = display.getWidth() / 3;
            spanCount = 2;
        } else {
            itemHeight = display.getWidth() / 3;
            spanCount = 3;
        }

        layoutManager = new GridLayoutManager(CategoryActivity.this, spanCount);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter is built with the still empty list. frameName becomes its drawable prefix,
        // and sourceCount is the number of leading frames taken from bundled drawables.
        adapter = new ImageAdapter(CategoryActivity.this, frames, itemHeight, frameName, sourceCount, categoryName);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

        // Taps and long presses on grid cells reach CategoryItemClickListener through the
        // gesture-based touch listener.
        recyclerView.addOnItemTouchListener(new ImageAdapter.RecyclerItemClickListener(CategoryActivity.this, recyclerView, new CategoryItemClickListener(this)));

        loadFrames(categoryName);
    }

    private void loadFrames(String categoryName) {
        JsonArrayRequest categoryjsonRequest = new JsonArrayRequest(
                "http://www.photoframes.example/json/frame/romantic/romanticframenewall.json",
                new CategoryJsonListener(this, categoryName), new CategoryErrorListener(this));

        AppController.getInstance().addToRequestQueue(categoryjsonRequest);
    }

    /**
     * The interstitial is shown only if it has finished loading, and finish() runs either way, so
     * leaving never waits on the ad.
     */
    private void showAdAndFinish() {
        if (interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        }
        finish();
    }

    void loadInterstitialAd() {

        // This is called from onCreate, so interstitialAd is non-null by the time showAdAndFinish
        // reads it, and its events go to CategoryInterstitialAdListener.
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.facebook_interstitial));
        interstitialAd.setAdListener(new CategoryInterstitialAdListener(this));

        interstitialAd.loadAd();

    }
}
