/*
 * Turns Firebase push messages into notifications that open MainActivity at a checked link.
 * onNewToken stores the registration token in private preferences under "push_token".
 * onMessageReceived ensures the channel exists, returns without posting on Android 13 and later
 * unless notification permission is granted, then builds and posts the notification.
 */
package com.dorsato.app;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class PushService extends FirebaseMessagingService {
  /**
   * Runs on every received message; creating a channel whose id already exists does not change its
   * importance, so repeat calls are harmless.
   */
  public static void channel(Context c){NotificationManager n=c.getSystemService(NotificationManager.class);n.createNotificationChannel(new NotificationChannel("inmg_messages","Messages Sample App",NotificationManager.IMPORTANCE_DEFAULT));}
  @Override public void onNewToken(String token){getSharedPreferences("inmg-native",MODE_PRIVATE).edit().putString("push_token",token).apply();}
  @Override public void onMessageReceived(RemoteMessage m){channel(this);if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.TIRAMISU&&checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS)!=PackageManager.PERMISSION_GRANTED)return;
   // Data-payload keys win; the notification payload only fills a title or body the data left
   // null.
   String title=m.getData().get("titre");String body=m.getData().get("message");String url=m.getData().get("url");if(m.getNotification()!=null){if(title==null)title=m.getNotification().getTitle();if(body==null)body=m.getNotification().getBody();}
   // Only trusted links under /mobile/ may be opened; anything else falls back to the mobile home page
   Uri dest=Uri.parse(url==null?"https://news.example/mobile/":url);if(!MainActivity.trusted(dest)||dest.getPath()==null||!dest.getPath().startsWith("/mobile/"))dest=Uri.parse("https://news.example/mobile/");
   // Masking clears the sign bit so the id is non-negative; it serves as both request code and
   // notification id, so each message gets its own entry unless two arrive in the same
   // millisecond.
   Intent it=new Intent(this,MainActivity.class).setAction(Intent.ACTION_VIEW).setData(dest).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);int id=(int)(System.currentTimeMillis()&Integer.MAX_VALUE);PendingIntent pi=PendingIntent.getActivity(this,id,it,PendingIntent.FLAG_UPDATE_CURRENT|PendingIntent.FLAG_IMMUTABLE);
   // Null title or body falls back to fixed defaults.
   Notification n=new Notification.Builder(this,"inmg_messages").setSmallIcon(R.drawable.ic_notification).setContentTitle(title==null?"Sample App":title).setContentText(body==null?"Une nouvelle information vous attend.":body).setStyle(new Notification.BigTextStyle().bigText(body)).setContentIntent(pi).setAutoCancel(true).build();getSystemService(NotificationManager.class).notify(id,n);
  }
}
