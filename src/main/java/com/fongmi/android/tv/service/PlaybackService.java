/*
 * A started service that keeps the last artUrl extra in a static field readable from anywhere, and
 * passes artwork bitmaps straight on to a PlaybackSession.
 */
package com.fongmi.android.tv.service;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.IBinder;

import java.util.HashMap;

import session.PlaybackSession;

public class PlaybackService extends Service {

    public static String artUrl = "";
    public final HashMap<String, Bitmap> artworks = new HashMap<>();

    public static String getArtUrl() {
        return artUrl;
    }

    public static void setArtwork(PlaybackSession session, Bitmap bitmap) {
        session.setArtwork(bitmap);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.hasExtra("artUrl")) artUrl = intent.getStringExtra("artUrl");
        // START_NOT_STICKY keeps the system from recreating the service after it is killed, unless
        // start intents are still pending.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
