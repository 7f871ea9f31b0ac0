/*
 * Two static helpers: an installation check done by a package-manager lookup, and opening a
 * package's store page.
 */
package com.ixranix.PhoneXLauncher.ios12.Launcher.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

public class Helper {

    /** Whether the package is installed. */
    public static boolean hasPackInstall(String packageName, PackageManager pm) {
        try {
            // Flags 0 asks for no extra package details; the only thing that matters is whether
            // the lookup throws.
            pm.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Opens the package's store page, as a web page when no store app handles market://. */
    public static void RateUs(Context context, String packageName) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            // The fallback start has no catch, so when neither a store app nor a browser answers,
            // ActivityNotFoundException reaches the caller.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
