/*
 * Shows one WebView filling the screen and loads the URL carried by the launching or newest intent
 * when it passes trusted, otherwise the mobile home page. When the build enables push, it also
 * sets up the message channel through PushService and, on Android 13 or later, asks for
 * notification permission.
 */
package com.dorsato.app;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class MainActivity extends Activity {
  private WebView web;
  /**
   * Both parts must match exactly, so http links or any subdomain of news.example are refused.
   */
  static boolean trusted(Uri u){return "https".equals(u.getScheme())&&"news.example".equals(u.getHost());}
  @Override protected void onCreate(Bundle b){super.onCreate(b);web=new WebView(this);web.setWebViewClient(new WebViewClient());setContentView(web);open(getIntent());
   if(BuildConfig.PUSH_ENABLED){PushService.channel(this);if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.TIRAMISU)requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS},1);}}
  /**
   * setIntent makes getIntent return this newer link afterwards.
   */
  @Override protected void onNewIntent(Intent i){super.onNewIntent(i);setIntent(i);open(i);}
  private void open(Intent i){Uri u=i.getData();web.loadUrl(u!=null&&trusted(u)?u.toString():"https://news.example/mobile/");}
}
