/*
 * Base for screens that show one web page. Subclasses give the URL and title, and onCreate sets
 * the layout, configures the web view, shows the title, closes the activity from the back button
 * and loads the URL. Views are looked up through a per-activity cache.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;

import by.solrivo.ui.views.LollipopFixedWebView;

import java.util.LinkedHashMap;
import java.util.Map;

import ua.com.bikenow.R;

public abstract class WebViewActivity extends BaseActivity {

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public abstract String getUrl();

    public abstract String getScreenTitle();

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        WebSettings settings = ((LollipopFixedWebView) findCachedViewById(R.id.vWebView)).getSettings();
        // File access from the view and from file URLs is turned off, while JavaScript runs but
        // cannot open windows by itself.
        settings.setAllowFileAccess(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(false);
        ((TextView) findCachedViewById(R.id.tvTitle)).setText(getScreenTitle());

        ((AppCompatImageButton) findCachedViewById(R.id.ibtnBack)).setOnClickListener(view -> finish());
        ((LollipopFixedWebView) findCachedViewById(R.id.vWebView)).loadUrl(getUrl());
    }

    public View findCachedViewById(int id) {
        Map<Integer, View> cache = viewCache;
        View view = cache.get(id);
        // Only views that are found get cached, so an id missing from the layout is searched again
        // on each call and returns null.
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                cache.put(id, view);
            }
        }
        return view;
    }
}
