// Stand-in for Firebase Cloud Messaging.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Nothing in this stub calls these callbacks; the real service invokes them as tokens and messages
 * arrive.
 */
public abstract class FirebaseMessagingService extends Service {
  @Override public IBinder onBind(Intent i){return null;}
  public void onNewToken(String token){}
  public void onMessageReceived(RemoteMessage m){}
}
