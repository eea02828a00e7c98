package com.velvirel.renaultguide.fitnessapp;

import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the video page in a WebView, or an offline page when there is no network.
 */
public class Video extends AppCompatActivity {

    WebView wbv;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        ConnectivityManager conMgr =  (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);


        wbv = findViewById(R.id.wbv);
        wbv.setWebChromeClient(new WebChromeClient() {
        });



        wbv.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        wbv.setWebViewClient(new WebViewClient());
        // Transparent background, so the layout behind shows through.
        wbv.setBackgroundColor(Color.TRANSPARENT);



        wbv.getSettings().setBuiltInZoomControls(true);
        // Either mobile or Wi-Fi connected loads the online page. If neither state is CONNECTED or
        // DISCONNECTED, e.g. CONNECTING, no page is loaded. A device without a mobile radio, such
        // as a Wi-Fi-only tablet, has no mobile network info.
        NetworkInfo mobile = conMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if ((mobile != null && mobile.getState() == NetworkInfo.State.CONNECTED) ||
                conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED) {
            wbv.loadUrl("file:///android_asset/videos.html");}
        else if ((mobile != null && mobile.getState() == NetworkInfo.State.DISCONNECTED) ||
                conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.DISCONNECTED  ) {
            wbv.loadUrl("file:///android_asset/noconexion.html");}

    }
    @Override
    public void onPause() {
        super.onPause();
        // Replace the page so that any playing video stops
        wbv.loadDataWithBaseURL("file:///android_res/drawable/", "END OF VIDEOS", "text/html", "UTF-8", "");
    }

}
