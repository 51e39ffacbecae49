/*
 * Robolectric tests that drive PrivacyActivity through its lifecycle and check its texts, its
 * action bar and its options menu. Each test builds a fresh activity with open(), clicks menu
 * items through the shadow, and for rate and share reads the intent wrapped in the next started
 * activity's EXTRA_INTENT.
 */
package com.velmeria.activity;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.romanticphotoframe.R;
import com.velmeria.Host;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PrivacyActivityTest extends Host {

    /**
     * setup() runs the activity through create, start and resume, so views and the action bar
     * exist; each call returns a new instance.
     */
    private PrivacyActivity open() {
        return Robolectric.buildActivity(PrivacyActivity.class).setup().get();
    }

    @Test
    public void showsTextsUnderAnActionBarWithUp() {
        PrivacyActivity privacy = open();
        for (int id : new int[]{R.id.privacy2, R.id.privacy4, R.id.privacy6, R.id.privacy8, R.id.privacy10, R.id.privacy14,
                R.id.privacy16, R.id.privacy18, R.id.privacy20, R.id.privacy22, R.id.privacy24}) {
            // A listed id missing from the layout makes findViewById return null, so this line
            // throws instead of failing the assert.
            assertTrue(((TextView) privacy.findViewById(id)).getText().length() > 0);
        }
        ActionBar bar = privacy.getSupportActionBar();
        assertTrue(bar.isShowing());
        // DISPLAY_HOME_AS_UP is one bit of the options mask, so this holds whatever other display
        // options are set.
        assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
    }

    @Test
    public void menuRatesAndShares() {
        PrivacyActivity privacy = open();
        assertTrue(shadowOf(privacy).clickMenuItem(R.id.action_rate));
        // If the started intent carries no EXTRA_INTENT, rate is null and the next line throws.
        Intent rate = shadowOf(privacy).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("market://details?id=com.romanticphotoframe", rate.getDataString());
        assertTrue(shadowOf(privacy).clickMenuItem(R.id.action_name));
        Intent share = shadowOf(privacy).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        // Only the tail of the shared text is pinned, so any text before the link still passes.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.romanticphotoframe&hl=en"));
    }

    @Test
    public void upAndBackClose() {
        PrivacyActivity privacy = open();
        assertTrue(shadowOf(privacy).clickMenuItem(android.R.id.home));
        assertTrue(privacy.isFinishing());
        // The first activity is already finishing, so back is tried on a second one.
        privacy = open();
        privacy.onBackPressed();
        assertTrue(privacy.isFinishing());
    }
}
