/*
 * Turns three ad callbacks into short toasts on the context given at construction: a() and c()
 * show fixed texts, and a(int) appends the code, so code 3 shows "Ad failed to load: 3".
 */
package com.apps.mobiletrackerlocation;

import android.content.Context;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;

/**
 * Reports each ad event in a short toast.
 */
public class AppAdListener extends AdListener {

    private final Context context;

    public AppAdListener(Context context) {
        this.context = context;
    }

    @Override
    public void a() {
        Toast.makeText(context, "Ad loaded", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void a(int errorCode) {
        Toast.makeText(context, "Ad failed to load: " + errorCode, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void c() {
        Toast.makeText(context, "Ad closed", Toast.LENGTH_SHORT).show();
    }
}
