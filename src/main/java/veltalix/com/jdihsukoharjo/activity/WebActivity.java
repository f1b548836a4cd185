/*
 * Shows one web page. When created, it loads into its WebView the URL that the starting intent
 * carries under the "url" extra.
 */
package veltalix.com.jdihsukoharjo.activity;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import veltalix.com.jdihsukoharjo.R;

public class WebActivity extends AppCompatActivity {

    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);

        webView = findViewById(R.id.webView);
        // The test helper assertOpensDocument reads this URL back, so a product row has to put its
        // document link under "url".
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
