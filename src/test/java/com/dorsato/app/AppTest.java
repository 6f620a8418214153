/*
 * Robolectric tests that call PushService callbacks and drive MainActivity directly, then check
 * the posted notification, the saved token and the WebView's last loaded URL. Each test builds a
 * fresh application, notification manager and service through field initialisers.
 */
package com.dorsato.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.*;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import com.google.firebase.messaging.RemoteMessage;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
  static String HOME="https://news.example/mobile/";
  Application app=RuntimeEnvironment.getApplication();
  NotificationManager nm=app.getSystemService(NotificationManager.class);
  PushService s=Robolectric.setupService(PushService.class);
  /**
   * Granting the permission and cancelling earlier notifications first means get(0) is the
   * notification posted by this message alone.
   */
  Notification post(Map<String,String> d,String t,String b){shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);nm.cancelAll();
    s.onMessageReceived(new RemoteMessage(d,t==null?null:new RemoteMessage.Notification(t,b)));return shadowOf(nm).getAllNotifications().get(0);}
  /**
   * Returns title, text and the tap intent's URI in the order the assertions list them.
   */
  static String[] shown(Notification n){return new String[]{n.extras.getString("android.title"),n.extras.getString("android.text"),shadowOf(n.contentIntent).getSavedIntent().getDataString()};}
  static Intent view(String u){return new Intent(Intent.ACTION_VIEW,Uri.parse(u));}
  static String loaded(Activity a){return shadowOf((WebView)shadowOf(a).getContentView()).getLastLoadedUrl();}

  @Test public void showsMessageOnlyWithPermission(){
    // Before any grant, a message with empty data and no notification posts nothing.
    s.onMessageReceived(new RemoteMessage(Map.of(),null));assertEquals(0,shadowOf(nm).size());
    // The titre and message data keys win over the notification's own title x and body y.
    Notification n=post(Map.of("titre","T","message","M","url",HOME+"a"),"x","y");
    assertArrayEquals(new String[]{"T","M",HOME+"a"},shown(n));assertEquals(MainActivity.class.getName(),shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
    assertEquals("inmg_messages",n.getChannelId());assertEquals("ic_notification",app.getResources().getResourceEntryName(n.getSmallIcon().getResId()));
  }

  @Test public void messageFallbacks(){
    // A news.example URL outside /mobile/ is replaced by the home page, while the missing message
    // falls back to the notification body B.
    assertArrayEquals(new String[]{"T","B",HOME},shown(post(Map.of("titre","T","url","https://news.example/other"),"x","B")));
    // An http URL is refused too, and with no text from data or notification, fixed default title
    // and text are shown.
    assertArrayEquals(new String[]{"Sample App","Une nouvelle information vous attend.",HOME},shown(post(Map.of("url","http://news.example/mobile/a"),null,null)));
  }

  @Test public void keepsToken(){s.onNewToken("tok");assertEquals("tok",app.getSharedPreferences("inmg-native",0).getString("push_token",null));}

  @Test public void startsOnHomePageAndAsksForPermission(){
    // The channel check and the permission request only hold when the build enables push.
    Activity a=Robolectric.setupActivity(MainActivity.class);assertEquals(HOME,loaded(a));assertNotNull(nm.getNotificationChannel("inmg_messages"));
    assertEquals(Manifest.permission.POST_NOTIFICATIONS,shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
  }

  @Test public void opensOnlyTrustedLinks(){
    var c=Robolectric.buildActivity(MainActivity.class,view(HOME+"a")).setup();assertEquals(HOME+"a",loaded(c.get()));
    // The untrusted link loads the home page rather than keeping the earlier page.
    c.newIntent(view("https://evil.example/mobile/d"));assertEquals(HOME,loaded(c.get()));
  }
}
