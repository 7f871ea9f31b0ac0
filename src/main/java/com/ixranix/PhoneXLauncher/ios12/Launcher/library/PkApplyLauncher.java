/*
 * Factory methods build a new Launcher template on every call, and the static calls each take one
 * of them. CanBeCalled checks installation, SetupLauncher sends the apply intent, and
 * AccessPlayStore opens the store page through Helper. No state is kept between calls.
 */
package com.ixranix.PhoneXLauncher.ios12.Launcher.library;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.ixranix.PhoneXLauncher.ios12.Launcher.utils.Helper;

/**
 * Templates of the supported launchers, and the calls that check, theme and install them.
 */
public class PkApplyLauncher {

    public static Launcher APEXLauncher() {
        return new Launcher("com.anddoes.launcher", "com.anddoes.launcher.SET_THEME", false,
                "com.anddoes.launcher.THEME_PACKAGE_NAME");
    }

    /**
     * Nova is the only template with sentToPackage set and extra pairs, so its intent is
     * restricted to Nova's package and also carries ICON_THEME_TYPE set to GO.
     */
    public static Launcher NOVA_Launcher() {
        return new Launcher("com.teslacoilsw.launcher", "com.teslacoilsw.launcher.APPLY_ICON_THEME", true,
                "com.teslacoilsw.launcher.extra.ICON_THEME_PACKAGE",
                "com.teslacoilsw.launcher.extra.ICON_THEME_TYPE", "GO");
    }

    /**
     * With no action, SetupLauncher only opens this launcher through its launch intent and never
     * passes it the theme package.
     */
    public static Launcher NEXTLauncher_Lite() {
        return new Launcher("com.gtp.nextlauncher.trial", null, false, null);
    }

    public static Launcher AVIATELauncher() {
        return new Launcher("com.tul.aviate", "com.tul.aviate.SET_THEME", false, "THEME_PACKAGE");
    }

    public static Launcher SMART_Launcher() {
        return new Launcher("ginlemon.flowerfree", "ginlemon.smartlauncher.setGSLTHEME", false, "package");
    }

    public static Launcher ADWLauncher() {
        return new Launcher("org.adw.launcher", "org.adw.launcher.SET_THEME", false, "org.adw.launcher.theme.NAME");
    }

    /** Whether the launcher is installed. */
    public static boolean CanBeCalled(Launcher launcher, PackageManager pm, String packageName) {
        return Helper.hasPackInstall(launcher.packageName, pm);
    }

    /**
     * Sends the launcher its apply-theme intent for themePackage. False when the launcher is not
     * installed or nothing answers the intent.
     */
    public static boolean SetupLauncher(Launcher launcher, Activity activity, String themePackage) {
        PackageManager pm = activity.getPackageManager();
        // The installation check comes first, so an uninstalled launcher returns false before any
        // intent is built or started.
        if (!Helper.hasPackInstall(launcher.packageName, pm)) {
            return false;
        }
        Intent intent;
        if (launcher.action == null) {
            intent = pm.getLaunchIntentForPackage(launcher.packageName);
            if (intent == null) {
                return false;
            }
        } else {
            intent = new Intent(launcher.action).putExtra(launcher.themeExtra, themePackage);
            // Steps by two through the name-value pairs; for example, Nova's two strings give one
            // extra, ICON_THEME_TYPE set to GO.
            for (int i = 0; i < launcher.extras.length; i += 2) {
                intent.putExtra(launcher.extras[i], launcher.extras[i + 1]);
            }
            if (launcher.sentToPackage) {
                intent.setPackage(launcher.packageName);
            }
        }
        try {
            activity.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    /** Opens the launcher's store page. */
    public static void AccessPlayStore(Launcher launcher, Activity activity) {
        Helper.RateUs(activity, launcher.packageName);
    }
}
