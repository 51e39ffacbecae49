/*
 * Validates the dashboard's feedback form and hands it to an email app through a chooser, closing
 * the dashboard once the chooser starts. Subject and body come from the dashboard's edit fields;
 * the recipient and a closing signature are fixed.
 */
package com.velmeria.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

class DashboardFeedbackSendListener implements View.OnClickListener {

    final Dashboard dashboard;

    DashboardFeedbackSendListener(Dashboard dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public void onClick(View v) {
        dashboard.btnSend.startAnimation(dashboard.zoomInAnimation);
        String comment = dashboard.bodyEdit.getText().toString();

        // The subject is checked first, so with both fields empty only the subject error shows
        // until it is filled.
        if (TextUtils.isEmpty(dashboard.subjectEdit.getText().toString())) {
            dashboard.subjectEdit.setError("Subject cannot be Empty");
        } else if (TextUtils.isEmpty(comment)) {
            dashboard.bodyEdit.setError("Comment cannot be Empty");
        } else {
            String newline = "\n";
            String advert = "\nRomantic Frames";
            // Two newlines plus the signature's own leading newline put three line breaks between
            // the user's text and the signature.
            comment = comment + newline + newline + advert;
            String mailTo = "feedback@mail.example";
            String[] TO = {mailTo};
            Intent emailIntent = new Intent(Intent.ACTION_SEND);
            emailIntent.setData(Uri.parse("mailto:"));
            emailIntent.setType("text/plain");
            emailIntent.putExtra(Intent.EXTRA_EMAIL, TO);
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, dashboard.subjectEdit.getText().toString());
            emailIntent.putExtra(Intent.EXTRA_TEXT, comment);

            // finish runs only if startActivity returns; without an email client the toast shows
            // and the dashboard stays open.
            try {
                dashboard.startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                dashboard.finish();
            } catch (ActivityNotFoundException ex) {
                Toast.makeText(dashboard,
                        "There is no email client installed.", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
