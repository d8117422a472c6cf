// A plain stand-in for the Google Mobile Ads set-up, which is not served: it does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context, String appId) {
    }
}
