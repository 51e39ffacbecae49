/*
 * Shows a fixed privacy policy screen. onCreate inflates the layout, fills eleven text views with
 * hard-coded policy text and starts loading an interstitial. The ad is only shown on the way out
 * through showAdAndFinish, which a back press calls, while the up arrow in the options menu
 * finishes without it. The options menu also offers a store rating link and a plain-text
 * recommendation share, each launched through a system chooser.
 */
package com.velmeria.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.romanticphotoframe.R;

public class PrivacyActivity extends AppCompatActivity {
    private InterstitialAd interstitialAd;

    /**
     * Shows the interstitial only if loading has finished, then finishes in either case.
     * interstitialAd must already have been created by loadInterstitialAd in onCreate.
     */
    public void showAdAndFinish() {
        if (this.interstitialAd.isAdLoaded()) {
            this.interstitialAd.show();
        }
        // finish does not wait for the ad to be dismissed.
        finish();
    }

    void loadInterstitialAd() {
        // The placement id comes from a string resource. The listener is attached before loadAd so
        // that callbacks from this load reach it.
        this.interstitialAd = new InterstitialAd(this, getResources().getString(R.string.facebook_interstitial));
        this.interstitialAd.setAdListener(new PrivacyInterstitialAdListener(this));
        this.interstitialAd.loadAd();
    }

    @Override
    public void onBackPressed() {
        showAdAndFinish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        TextView textView2;
        TextView textView3;
        TextView textView4;
        TextView textView5;
        TextView textView6;
        TextView textView7;
        TextView textView8;
        TextView textView9;
        TextView textView10;
        TextView textView11;
        // setTheme must come before super.onCreate and setContentView for the theme to apply to
        // this activity's views.
        setTheme(R.style.AppThemecompat);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        // The ad SDK is initialized before loadInterstitialAd builds the first ad object.
        AudienceNetworkAds.initialize(this);
        loadInterstitialAd();
        // This expects the theme to provide an action bar. The up arrow it shows arrives as
        // android.R.id.home in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Only these eleven ids are looked up: privacy2 to privacy24 in steps of two, skipping
        // privacy12.
        TextView textView1 = findViewById(R.id.privacy2);
        textView2 = findViewById(R.id.privacy4);
        textView3 = findViewById(R.id.privacy6);
        textView4 = findViewById(R.id.privacy8);
        textView5 = findViewById(R.id.privacy10);
        textView6 = findViewById(R.id.privacy14);
        textView7 = findViewById(R.id.privacy16);
        textView8 = findViewById(R.id.privacy18);
        textView9 = findViewById(R.id.privacy20);
        textView10 = findViewById(R.id.privacy22);
        textView11 = findViewById(R.id.privacy24);
        // The policy text is set in code rather than from string resources, so editing or
        // translating it means changing these literals.
        textView1.setText("We are the sole owners of the information collected on this site. We only have access to/collect information that you voluntarily give us via direct contact from you. We will not sell this information to anyone.Unless you ask us not to, we may contact you via email in the future to tell you about specials, new products or services, or changes to this privacy policy. The app is for daily and normal use by individuals, any commercial use of the app is strictly prohibited.\n\nDeveloper is not responsible for any kind of problems/loss faced to user. The app does not contain any viruses.\n\nThere is No any code or script has been written that can harm your phone,or device your are using. The app does not make any call.\n\nDeveloper is not responsible at all for any kind of damage or anything loss.\n\nThe app is for fun only, there is no intention to harm anyone any kindof physically and mentally.");
        textView2.setText("You may opt out of any future contacts from us at any time, contacting us on by email at support@mail.example By contacting us via support@mail.example you can also: see what data we have about you if any, change/correct any data we have about you, have us delete any data we have about you, express any concern you have about our use of your data.");
        textView3.setText("We take every possible precaution to protect personal information from misuse, loss or unauthorized access, however, we cannot pledge that personal information will not be vulnerable to unauthorized access. Therefore, we have put various safeguards to secure customer\u2019s personal information.");
        textView4.setText("We may collect non-personal information, such as data that does not allow direct association with any specific individual. Non-personal data is collected, used, transferred, and disclosed for a number of purposes. These purposes include the use of cookies and other technologies that give us a better understanding of our users' needs. We use information collected from cookies to improve users' experience and the overall quality of our services.");
        textView5.setText("No personal information will be collected when you are using this app. When you use our email support services, we collect your correspondence in order to build up a public knowledge base, which will be available to all users of the site. Your correspondence will most likely not be used verbatim, but paraphrased in an FAQ format. We use the information collected through this app product: (I) to communicate with you; (II) to process your requests and transactions; (III) to improve the app; (IV) to customize the services and/or products we provide to you; (V) to assist with our product and service development; (VI) to perform marketing analysis; and (VII) for other purposes related to our business");
        textView6.setText("Our App Service does not store any other third part service passwords. Your account information is not disclosed to this app and you are free to cancel any of your social networking website connections with this app at any time.");
        textView7.setText("We regularly review our own compliance with our Privacy Policy. If you submit a formal written complaint, we will contact you and try our best to resolve the issue.");
        textView8.setText("Our Privacy Policy may change occasionally. We will not reduce your rights under this Privacy Policy without providing explicit, advance notice. We will post any privacy policy changes on this page and, in the event of significant changes, we will provide a more prominent notice (such as an email notification).");
        textView9.setText("Camera for Android asks for permissions to use READ_PHONE_STATE and READ_EXTERNAL_STORAGE feature provided by mobile device is used to is to share picture with friends, picture are safe by bringing social account to send to friends. Camera for Android asks for CAMERA permissions is for using the camera to take photoes and record videos. Camera for Android use the RECORD_AUDIO permissions is to record audio when recording videos.");
        textView10.setText("If you have any questions regarding privacy while using the Apps, please contact us via email at support@mail.example");
        textView11.setText("Our Privacy, Policy may change from time to time and all updates will be posted on this page.If you feel that we are not abiding by this privacy policy, you should contact us immediately via email : support@mail.example.");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true after inflating makes the menu show.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {


        // Every case that breaks out of the switch assigns this, so it is always set before
        // startActivity below.
        Intent Shareintent;


        switch (item.getItemId()) {

            case R.id.action_rate:
                // Opens the store listing through a market: URI, wrapped in a chooser so the user
                // picks the app that handles it.
                Shareintent = new Intent(Intent.ACTION_VIEW);
                Shareintent.setData(Uri.parse("market://details?id=com.romanticphotoframe"));
                Shareintent = Intent.createChooser(Shareintent, "Select");

                break;
            case R.id.action_name:
                // Builds a text/plain share whose body is a fixed greeting followed by the store
                // page address, then lets the user pick the target app.
                Shareintent = new Intent(Intent.ACTION_SEND);
                Shareintent.setType("text/plain");
                Shareintent.putExtra(Intent.EXTRA_SUBJECT, "My application name");
                String shareMessage = "\nLet me recommend you this application\n\n";
                shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=com.romanticphotoframe" + "&hl=en";
                Shareintent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                Shareintent = Intent.createChooser(Shareintent, "choose one");
                break;
            // The up arrow finishes directly, without going through showAdAndFinish, so no
            // interstitial is shown on this path.
            case android.R.id.home:
                finish();
                return true;
            // Unknown items go to the superclass, which returns false when it does not handle
            // them.
            default:
                return super.onOptionsItemSelected(item);
        }
        // Only the rate and share cases reach this point. The home and default cases return first.
        startActivity(Shareintent);
        return true;


    }
}
