// Stand-in for the ad service's MobileAds: initializing contacts no one.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context, String appId) {
    }
}
