// Stand-in for Firebase Cloud Messaging.
package com.google.firebase.messaging;

import java.util.Map;

public class RemoteMessage {
  final Map<String,String> data;final Notification notification;
  /**
   * This public constructor exists only in the stub; the real class is built from a Bundle or
   * RemoteMessage.Builder.
   */
  public RemoteMessage(Map<String,String> d,Notification n){data=d;notification=n;}
  public Map<String,String> getData(){return data;}
  public Notification getNotification(){return notification;}
  public static class Notification {
    final String title,body;
    public Notification(String t,String b){title=t;body=b;}
    public String getTitle(){return title;}
    public String getBody(){return body;}
  }
}
