/*
 * Collects feedback text and hands it to a mail app through the system chooser, then closes.
 * onCreate reads the optional crash details once. send combines them with the trimmed text and
 * refuses only when both are empty.
 */
package com.galtano.bqsdk.feedback;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.galtano.bqsdk.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Lets the user write feedback and sends it by e-mail to the app's feedback address. Opened from the
 * crash screen, it carries the crash details (extra "bqqsk_crash_bug"), which are appended to the
 * message.
 */
public class FeedbackActivity extends AppCompatActivity {
    public static final String EXTRA_CRASH_BUG = "bqqsk_crash_bug";

    private EditText feedbackText;
    private String crashBug;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bgsdk_activity_feedback);
        // Null when the extra is absent; TextUtils.isEmpty below treats null and "" alike.
        crashBug = getIntent().getStringExtra(EXTRA_CRASH_BUG);

        MaterialToolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
        feedbackText = findViewById(R.id.etFeedbackDesription);
        TextView crashNote = findViewById(R.id.tvCrashes);
        crashNote.setVisibility(TextUtils.isEmpty(crashBug) ? View.GONE : View.VISIBLE);
        findViewById(R.id.btnSend).setOnClickListener(v -> send());
    }

    private void send() {
        String text = feedbackText.getText().toString().trim();
        // Input of only spaces trims to "". With no crash details, that shows an error and the
        // screen stays open; with crash details, an empty message is still sent.
        if (text.isEmpty() && TextUtils.isEmpty(crashBug)) {
            feedbackText.setError(getString(R.string.bgsdk_feedback_empty));
            return;
        }
        // For text "App froze" and crash details "trace", the body is "App froze\n\ntrace".
        String body = TextUtils.isEmpty(crashBug) ? text : text + "\n\n" + crashBug;
        // ACTION_SENDTO with a mailto: URI limits the handlers to mail apps. The subject is
        // bgsdk_feedback_subject formatted with app_name.
        Intent email = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.bgsdk_feedback_recipient)))
                .putExtra(Intent.EXTRA_SUBJECT, getString(R.string.bgsdk_feedback_subject, getString(R.string.app_name)))
                .putExtra(Intent.EXTRA_TEXT, body);
        startActivity(Intent.createChooser(email, getString(R.string.bgsdk_feedback_send)));
        // The screen closes right after the chooser opens, whether or not the mail is sent.
        finish();
    }
}
