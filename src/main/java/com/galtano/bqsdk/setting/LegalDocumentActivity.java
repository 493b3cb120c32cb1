package com.galtano.bqsdk.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.galtano.bqsdk.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Shows a legal document (privacy policy, terms): a web page when given an http(s) address,
 * otherwise the given text itself.
 */
public class LegalDocumentActivity extends AppCompatActivity {
    private static final String EXTRA_TITLE = "bq_legal_title";
    private static final String EXTRA_DOCUMENT = "bq_legal_document";

    public static void open(Context context, String title, String urlOrContent) {
        Intent intent = new Intent(context, LegalDocumentActivity.class)
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_DOCUMENT, urlOrContent);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bgsdk_activity_legal_document);
        MaterialToolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getIntent().getStringExtra(EXTRA_TITLE));
        toolbar.setNavigationOnClickListener(v -> finish());

        String document = getIntent().getStringExtra(EXTRA_DOCUMENT);
        WebView webView = findViewById(R.id.webView);
        TextView message = findViewById(R.id.message);
        if (document != null && (document.startsWith("https://") || document.startsWith("http://"))) {
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    if (request.isForMainFrame()) {
                        webView.setVisibility(View.GONE);
                        message.setText(R.string.bgsdk_legal_offline);
                        message.setVisibility(View.VISIBLE);
                    }
                }
            });
            webView.loadUrl(document);
        } else {
            webView.setVisibility(View.GONE);
            message.setText(document);
            message.setVisibility(View.VISIBLE);
        }
    }
}
