/*
 * Main launcher screen: it starts crash reporting, preloads one interstitial ad and a banner, and
 * routes taps on four images to the theme setup, wallpaper or preview screens. On each tap, a
 * loaded interstitial is shown and the target screen opens from the ad's close listener. If no ad
 * is ready, the target opens at once and a new ad is requested. All four paths share the single
 * interstitialAd field, and every tap replaces its listener. The back button opens a
 * rate/more-apps/exit dialog, which customizedInterstitialDialog also reaches after its promo
 * dialog or in place of it.
 */
package com.ixranix.PhoneXLauncher.ios12.Launcher;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.ixranix.PhoneXLauncher.ios12.Launcher.gallery.AllPreviewsActivity;
import com.ixranix.PhoneXLauncher.ios12.Launcher.gallery.SetAsWallpaper;
import com.ixranix.PhoneXLauncher.ios12.Launcher.utils.Helper;

import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;

/**
 * Implementing View.OnClickListener lets one onClick serve all four images, dispatching on the
 * tapped view's id.
 */
public class MainAcitivity extends Activity implements View.OnClickListener {

    private ImageView applyThemeImg;
    private ImageView themePreviewImg;
    private ImageView wallpaperImg;
    private ImageView wallpaperPreviewImg;
    Dialog customDialog;
    /**
     * A single ad object is reused for every tap, so its listener always reflects the most recent
     * tap.
     */
    private InterstitialAd interstitialAd;
    /**
     * Filled from resources in onCreate before setAdUnitId; it stays empty until then.
     */
    private static String AD_UNIT_ID = "";
    AdView mAdView;
    PackageManager pm;
    /**
     * Package used by the promo image tap in customizedInterstitialDialog, independent of that
     * method's packageName argument.
     */
    String pkg = "com.appsstyle.resume.builder";
    /**
     * Set by Helper.hasPackInstall each time customizedInterstitialDialog runs.
     */
    boolean isInstalled = false;

    /**
     * Set true when the promo dialog is shown and reset false whenever the Market dialog is
     * dismissed.
     */
    Boolean isAdClosed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());
        setContentView(R.layout.layout);
        pm = getPackageManager();


        // The ad SDK is initialized with the app id before the interstitial is built, and the unit
        // id is set before the first loadAd.
        MobileAds.initialize(this, getResources().getString(R.string.app_id));
        AD_UNIT_ID = getResources().getString(R.string.ad_interstitial);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(AD_UNIT_ID);
        Log.d("Ad ID", "ID" + AD_UNIT_ID);
        // This first listener only reloads; the first tap on any image replaces it with one that
        // also navigates.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Load the next interstitial.
                requestInterstitial();
            }
        });
        // Preloading here gives the first tap a chance to find isLoaded() true.
        requestInterstitial();


        applyThemeImg = findViewById(R.id.apply_theme);
        themePreviewImg = findViewById(R.id.preview_theme);
        wallpaperImg = findViewById(R.id.apply_wallpaper);
        wallpaperPreviewImg = findViewById(R.id.preview_wallpaper);

        applyThemeImg.setOnClickListener(this);
        themePreviewImg.setOnClickListener(this);
        wallpaperImg.setOnClickListener(this);
        wallpaperPreviewImg.setOnClickListener(this);


        // Runs only on API levels above Lollipop; both callbacks are empty, so granting or denying
        // does not change what the screen does next.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            PermissionListener permissionlistener = new PermissionListener() {
                @Override
                public void onPermissionGranted() {
                }

                @Override
                public void onPermissionDenied(ArrayList<String> deniedPermissions) {

                }
            };

            new TedPermission(this)
                    .setPermissionListener(permissionlistener)
                    .setPermissions(Manifest.permission.SET_WALLPAPER, Manifest.permission.INTERNET)
                    .check();
        }
        // The banner gets its own default request, separate from the interstitial.
        mAdView = findViewById(R.id.adVieww);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.preview_theme:
                // With a loaded ad, navigation waits for onAdClosed below; otherwise the preview
                // screen opens now and a fresh ad is requested for the next tap.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    requestInterstitial();
                    Intent in = new Intent(MainAcitivity.this, AllPreviewsActivity.class);
                    // "check" is 1 on this path and 2 on the preview_wallpaper path, which is how
                    // AllPreviewsActivity is told which set was picked.
                    in.putExtra("check", 1);
                    startActivity(in);
                }
                // Installing the listener after show() still works: the close callback arrives on
                // the main thread only after this onClick returns.
                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        // Load the next interstitial.
                        requestInterstitial();
                        Intent in = new Intent(MainAcitivity.this, AllPreviewsActivity.class);
                        in.putExtra("check", 1);
                        startActivity(in);
                    }

                });
                break;
            case R.id.preview_wallpaper:
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    requestInterstitial();
                    Intent in = new Intent(MainAcitivity.this, AllPreviewsActivity.class);
                    in.putExtra("check", 2);
                    startActivity(in);
                }
                // Same pattern as preview_theme, but the close listener opens the previews with
                // check 2.
                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        // Load the next interstitial.
                        super.onAdClosed();
                        requestInterstitial();
                        Intent in = new Intent(MainAcitivity.this, AllPreviewsActivity.class);
                        in.putExtra("check", 2);
                        startActivity(in);
                    }

                });
                break;
            case R.id.apply_theme:
                // Same show-or-navigate pattern; the destination is SetupThemeActivity.
                if (interstitialAd.isLoaded() && interstitialAd != null) {
                    interstitialAd.show();
                } else {
                    requestInterstitial();
                    startActivity(new Intent(MainAcitivity.this, SetupThemeActivity.class));
                }
                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        // Load the next interstitial.
                        super.onAdClosed();
                        requestInterstitial();
                        startActivity(new Intent(MainAcitivity.this, SetupThemeActivity.class));
                    }

                });
                break;
            case R.id.apply_wallpaper:
                // Same pattern again; the destination is SetAsWallpaper.
                if (interstitialAd.isLoaded() && interstitialAd != null) {
                    interstitialAd.show();
                } else {
                    requestInterstitial();
                    startActivity(new Intent(MainAcitivity.this, SetAsWallpaper.class));
                }
                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        // Load the next interstitial.
                        requestInterstitial();
                        startActivity(new Intent(MainAcitivity.this, SetAsWallpaper.class));
                    }

                });


                break;
            default:
                break;
        }
    }

    /**
     * Builds a default request each time; called at startup, after every ad close and whenever a
     * tap finds no loaded ad.
     */
    private void requestInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);

    }

    protected void Market() {
        // The item order matters: the click handler maps index 0 to rating, 1 to more apps and 2
        // to exit.
        CharSequence[] cs = {getString(R.string.rateme5), getString(R.string.moreapps), getString(R.string.exitapp)};

        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.app_title);
        builder.setItems(cs, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                if (item == 0) {
                    String packageName = getPackageName();
                    try {
                        // The market: scheme is tried first; when no app handles it,
                        // ActivityNotFoundException triggers the web store URL instead.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                    } catch (ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
                    }
                } else if (item == 1) {
                    try {

                        // A publisher search in the store app, falling back to the web developer
                        // page when the store app is missing.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Example Publisher")));
                    } catch (ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example Publisher")));
                    }
                } else if (item == 2) {
                    // Since onBackPressed never calls super, this item is the back button's only
                    // way to close the screen.
                    finish();
                }
            }
        });
        AlertDialog alert = builder.create();
        // Any dismissal, whether an item choice or cancel, clears isAdClosed.
        alert.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(final DialogInterface dialog) {
                isAdClosed = false;

            }
        });

        alert.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back behaviour entirely with the store/exit dialog.
        Market();
    }

    /**
     * Shows a promo dialog only for a non-empty packageName that Helper.hasPackInstall reports as
     * not installed; in every other case it goes straight to Market.
     */
    private void customizedInterstitialDialog(String packageName) {
        customDialog = new Dialog(this, R.style.Theme_Dialog);
        customDialog.setContentView(R.layout.interstitial_dialog);
        customDialog.setCancelable(true);
        // The result is kept in the field, so it reflects the latest call.
        isInstalled = Helper.hasPackInstall(packageName, pm);
        ImageView imgAd = customDialog.findViewById(R.id.ivInterstitial);
        Button btnClose = customDialog.findViewById(R.id.btnClose);
        // Tapping close dismisses the dialog, which triggers the dismiss listener below.
        btnClose.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                customDialog.dismiss();
            }
        });
        // Dismissal by the close button or by cancel (allowed via setCancelable) chains into
        // Market, so the store/exit dialog always follows the promo.
        customDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                customDialog.dismiss();
                Market();

            }
        });
        // For example, packageName "" or an installed package skips the promo and shows the Market
        // dialog directly.
        if (!packageName.equals("") && !isInstalled) {
            isAdClosed = true;
            imgAd.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The rating link uses the pkg field, not the packageName that was checked for
                    // installation.
                    Helper.RateUs(MainAcitivity.this, pkg);
                }
            });
            customDialog.show();
        } else {
            // Fallback when there is nothing to promote; the store/exit dialog appears at once.
            Market();

        }
    }
}
