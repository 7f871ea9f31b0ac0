/*
 * Presents a screen listing six supported home-screen launchers, marks each one as installed or
 * not, and sends a tap on any launcher's image, card or install button to the matching Apply
 * method. onCreate starts the banner and interstitial ads, binds and styles every view, registers
 * the activity itself as the single click listener, runs LoadAllLaunchers and shows an
 * informational dialog. onResume runs LoadAllLaunchers again, so the statuses refresh when the
 * user comes back to this screen. Each Apply method rebuilds its Launcher field from
 * PkApplyLauncher and passes it to PkApplyLauncher.SetupLauncher; a false result opens the shared
 * AlertDialog with mode 1 and a launcher id. That dialog's Yes button passes the matching Launcher
 * field to PkApplyLauncher.AccessPlayStore, so these fields are state shared across checks, Apply
 * calls and dialogs.
 */
package com.ixranix.PhoneXLauncher.ios12.Launcher;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.ixranix.PhoneXLauncher.ios12.Launcher.library.Launcher;
import com.ixranix.PhoneXLauncher.ios12.Launcher.library.PkApplyLauncher;

public class SetupThemeActivity extends Activity implements View.OnClickListener {
    /**
     * Each launcher has an image, an install button, a card layout and a status text, plus a title
     * below; the image, button and card all lead to the same Apply method through onClick.
     */
    ImageView adw_Launcher,apex_Launcher,nova_Launcher,next_LauncherLite,smart_Launcher,aviate_Launcher;
    Button adw_Launcher_install,apex_Launcher_install,nova_Launcher_install,next_LauncherLite_install,smart_Launcher_install,aviate_Launcher_install;
    RelativeLayout adw_Launcher_layout,apex_Launcher_layout,nova_Launcher_layout,next_LauncherLite_layout,smart_Launcher_layout,aviate_Launcher_layout;
    TextView adw_Launcher_sectext,apex_Launcher_sectext,nova_Launcher_sectext,next_LauncherLite_sectext,smart_Launcher_sectext,aviate_Launcher_sectext;

    TextView appex_title,smart_title,aviate_title,next_title,adw_title,nova_title;

    private InterstitialAd interstitialAd;
    /**
     * onCreate replaces this with the ad_interstitial string resource before setAdUnitId is
     * called, so the declared value never reaches an ad request.
     */
    private static String AD_UNIT_ID = "";
    AdView mAdView;

    private final Context mContext = this;
    /**
     * Scratch result reused by every install check and every Apply method; each call overwrites
     * it, so it only holds the most recent answer.
     */
    private Boolean luncher_present = false;

    /**
     * Launcher descriptors built by PkApplyLauncher. LoadAllLaunchers and the Apply methods both
     * reassign them, and the install dialog's Yes handler reads them by launcher id, so one must
     * be set before its dialog can act on it.
     */
    private Launcher adwLauncher;
    private Launcher apexLauncher;
    private Launcher novaLauncher;
    private Launcher nextLauncherLite;
    private Launcher smartLauncher;
    private Launcher aviateLauncher;

    private AlertDialog.Builder alertBuilder;
    /**
     * The last dialog built by AlertDialog, kept so that onDestroy can dismiss it.
     */
    private Dialog alertDialog;
    Context mcContext;


    /**
     * Order matters here: every view must be found before LoadAllLaunchers writes to the install
     * buttons and status texts, and before the fonts and listeners are applied, because a missing
     * id in apply_theme_layout yields null and the following calls would throw.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.apply_theme_layout);
        mcContext = SetupThemeActivity.this;

        // The ads SDK is initialized with the app id resource before the requests below are built.
        MobileAds.initialize(getApplicationContext(),getResources().getString(R.string.app_id));
        mAdView = findViewById(R.id.adVieww);


        AD_UNIT_ID = getResources().getString(R.string.ad_interstitial);

        // Reloading in onAdClosed keeps a fresh interstitial ready after each one is dismissed;
        // the first load starts right after the listener is set.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(AD_UNIT_ID);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestInterstitial();
            }
        });
        requestInterstitial();

        mAdView  = findViewById(R.id.adVieww);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);



        adw_Launcher = findViewById(R.id.adw_launcher);
        apex_Launcher = findViewById(R.id.apex_luncher);
        nova_Launcher = findViewById(R.id.nova_luncher);
        next_LauncherLite = findViewById(R.id.next_luncher);
        smart_Launcher = findViewById(R.id.smart_luncher);
        aviate_Launcher = findViewById(R.id.aviata_luncher);

        adw_Launcher_layout= findViewById(R.id.adw_launcher_layout);
        apex_Launcher_layout= findViewById(R.id.apex_luncher_layout);
        nova_Launcher_layout= findViewById(R.id.nova_launcher_layout);
        next_LauncherLite_layout= findViewById(R.id.next_luncher_layout);
        smart_Launcher_layout= findViewById(R.id.smart_luncher_layout);
        aviate_Launcher_layout= findViewById(R.id.aviata_luncher_layout);

        // The activity is the listener for eighteen clickable views (six cards, six images, six
        // install buttons); onClick tells them apart by view id.
        adw_Launcher_layout.setOnClickListener(this);
        apex_Launcher_layout.setOnClickListener(this);
        nova_Launcher_layout.setOnClickListener(this);
        next_LauncherLite_layout.setOnClickListener(this);
        smart_Launcher_layout.setOnClickListener(this);
        aviate_Launcher_layout.setOnClickListener(this);

        adw_Launcher_sectext = findViewById(R.id.adw_launcher_sectext);
        apex_Launcher_sectext = findViewById(R.id.apex_luncher_sectext);
        nova_Launcher_sectext = findViewById(R.id.nova_luncher_sectext);
        next_LauncherLite_sectext = findViewById(R.id.next_luncher_sectext);
        smart_Launcher_sectext = findViewById(R.id.smart_luncher_sectext);
        aviate_Launcher_sectext = findViewById(R.id.aviata_luncher_secluncher);


        appex_title = findViewById(R.id.appex_title);
        smart_title = findViewById(R.id.smart_title);
        aviate_title = findViewById(R.id.aviate_title);
        next_title = findViewById(R.id.next_title);
        adw_title = findViewById(R.id.adw_title);
        nova_title = findViewById(R.id.nova_title);


        // Three asset fonts are used: black for titles, regular for status texts and medium for
        // install buttons; createFromAsset throws if a font asset is absent.
        Typeface blackFont = Typeface.createFromAsset(getAssets(),"Roboto-Black.ttf");
        appex_title.setTypeface(blackFont);
        smart_title.setTypeface(blackFont);
        aviate_title.setTypeface(blackFont);
        next_title.setTypeface(blackFont);
        adw_title.setTypeface(blackFont);
        nova_title.setTypeface(blackFont);


        Typeface textFont = Typeface.createFromAsset(getAssets(),"Roboto-Regular.ttf");
        adw_Launcher_sectext.setTypeface(textFont);
        apex_Launcher_sectext.setTypeface(textFont);
        nova_Launcher_sectext.setTypeface(textFont);
        next_LauncherLite_sectext.setTypeface(textFont);
        smart_Launcher_sectext.setTypeface(textFont);
        aviate_Launcher_sectext.setTypeface(textFont);


        // Images are clickable as well as cards, so a tap anywhere on a launcher's entry starts
        // the same apply flow.
        adw_Launcher.setOnClickListener(this);
        apex_Launcher.setOnClickListener(this);
        nova_Launcher.setOnClickListener(this);
        next_LauncherLite.setOnClickListener(this);
        smart_Launcher.setOnClickListener(this);
        aviate_Launcher.setOnClickListener(this);

        adw_Launcher_install = findViewById(R.id.adw_launcher_install);
        apex_Launcher_install = findViewById(R.id.apex_luncher_install);
        nova_Launcher_install = findViewById(R.id.nova_luncher_install);
        next_LauncherLite_install = findViewById(R.id.next_luncher_install);
        smart_Launcher_install = findViewById(R.id.smart_luncher_install);
        aviate_Launcher_install = findViewById(R.id.aviata_luncher_install);

        Typeface btnmfont = Typeface.createFromAsset(getAssets(),"Roboto-Medium.ttf");
        adw_Launcher_install.setTypeface(btnmfont);
        apex_Launcher_install.setTypeface(btnmfont);
        nova_Launcher_install.setTypeface(btnmfont);
        next_LauncherLite_install.setTypeface(btnmfont);
        smart_Launcher_install.setTypeface(btnmfont);
        aviate_Launcher_install.setTypeface(btnmfont);

        // An install button calls the Apply method rather than the store directly, so the theme is
        // applied when the launcher turns out to be present and the install prompt appears only
        // when it is not.
        adw_Launcher_install.setOnClickListener(this);
        apex_Launcher_install.setOnClickListener(this);
        nova_Launcher_install.setOnClickListener(this);
        next_LauncherLite_install.setOnClickListener(this);
        smart_Launcher_install.setOnClickListener(this);
        aviate_Launcher_install.setOnClickListener(this);


        // Statuses are computed here and again in onResume, which always follows onCreate, so the
        // first display runs the checks twice.
        LoadAllLaunchers();
        // mode 0 hides the No button and launcherId 0 makes Yes only dismiss, which turns the
        // dialog into a plain notice.
        AlertDialog("Alert!","To apply theme, choose one of the following launchers.", 0,0);

    }

    //Display confirmation alert
    private void AlertDialog(String title, String message, final Integer mode, final Integer launcherId)
    {
        // mode picks the buttons: 0 shows only Yes, relabelled "Okay!", and any other value shows
        // both. launcherId picks what Yes does: 0 just dismisses, while 1 to 6 pass apexLauncher,
        // novaLauncher, adwLauncher, smartLauncher, aviateLauncher or nextLauncherLite to
        // AccessPlayStore. Example: ApplyNovaLauncher passes (1, 2), so both buttons show and Yes
        // sends novaLauncher to the store. An id outside 0 to 6 matches no case, and Yes then does
        // nothing.
        Typeface btnmfont = Typeface.createFromAsset(getAssets(),"Roboto-Medium.ttf");
        Typeface btnrfont = Typeface.createFromAsset(getAssets(),"Roboto-Regular.ttf");

        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.alert_dialog);
        // Cancelable, so back or a tap outside closes the dialog without running either button
        // handler.
        dialog.setCancelable(true);

        TextView tvTitle = dialog.findViewById(R.id.alert_title);
        tvTitle.setText(title);

        TextView tvMessage = dialog.findViewById(R.id.alert_message);
        tvMessage.setText(message);

        Button btnYes = dialog.findViewById(R.id.alert_yes);
        Button btnNo = dialog.findViewById(R.id.alert_No);

        tvTitle.setTypeface(btnmfont);
        tvMessage.setTypeface(btnrfont);
        btnYes.setTypeface(btnmfont);
        btnNo.setTypeface(btnmfont);

        //handle buttons
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Both mode and launcherId are final captures, so each dialog keeps its own target even
        // after a newer dialog replaces alertDialog.
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                switch (launcherId){
                    case 0:
                        dialog.dismiss();
                        break;
                    case 1:
                        // Reads the field at the time Yes is tapped; the Apply method that opened
                        // this dialog has just reassigned it, but an onResume in between may
                        // rebuild it again.
                        PkApplyLauncher.AccessPlayStore(apexLauncher, SetupThemeActivity.this);
                        dialog.dismiss();
                        break;
                    case 2:
                        PkApplyLauncher.AccessPlayStore(novaLauncher, SetupThemeActivity.this);
                        dialog.dismiss();
                        break;
                    case 3:
                        PkApplyLauncher.AccessPlayStore(adwLauncher, SetupThemeActivity.this);
                        dialog.dismiss();
                        break;
                    case 4:
                        PkApplyLauncher.AccessPlayStore(smartLauncher, SetupThemeActivity.this);
                        dialog.dismiss();
                        break;
                    case 5:
                        PkApplyLauncher.AccessPlayStore(aviateLauncher, SetupThemeActivity.this);
                        dialog.dismiss();
                        break;
                    case 6:
                        PkApplyLauncher.AccessPlayStore(nextLauncherLite, SetupThemeActivity.this);
                        dialog.dismiss();
                        break;
                }
            }
        });

        // handle defaults
        if (mode == 0){
            // Only the No button's visibility changes with mode; Yes is always shown.
            btnNo.setVisibility(View.GONE);
            btnYes.setText("Okay!");
        }
        else
            btnNo.setVisibility(View.VISIBLE);


        // now show the alert
        alertDialog = dialog;
        // The reference is stored before show, so onDestroy can reach the dialog once it is on
        // screen.
        dialog.show();
    }

    //Highlights launcher is installed or not.
    void LoadAllLaunchers()
    {
        //Get package manager instance
        final PackageManager pm = getPackageManager();

        //Load launcher apexLauncher from the PkApplyLauncher template
        apexLauncher = PkApplyLauncher.APEXLauncher();
        //Get result of the Plugin with the given package name : APEX Launcher

        luncher_present = PkApplyLauncher.CanBeCalled(apexLauncher, pm,getPackageName());
        // Each of the six blocks rebuilds a Launcher field and asks PkApplyLauncher.CanBeCalled
        // with the package manager and this app's package name. True hides the install button with
        // INVISIBLE, which keeps its space so the card does not shift, and sets "Installed". False
        // shows the button and sets "Not Installed". Both branches set both views, so a status
        // that changed since the last run is fully redrawn.
        if(luncher_present)
        {
            apex_Launcher_install.setVisibility(View.INVISIBLE);
            apex_Launcher_sectext.setText("Installed");
        }
        else
        {
            apex_Launcher_install.setVisibility(View.VISIBLE);
            apex_Launcher_sectext.setText("Not Installed");
        }

        //Load launcher novaLauncher from the PkApplyLauncher template
        novaLauncher = PkApplyLauncher.NOVA_Launcher();
        //Get result of the Plugin with the given package name : Nova
        luncher_present = PkApplyLauncher.CanBeCalled(novaLauncher, pm,getPackageName());
        if(luncher_present)
        {
            nova_Launcher_install.setVisibility(View.INVISIBLE);
            nova_Launcher_sectext.setText("Installed");
        }
        else
        {
            nova_Launcher_install.setVisibility(View.VISIBLE);
            nova_Launcher_sectext.setText("Not Installed");
        }

        //Load launcher nextLauncherLite from the PkApplyLauncher template
        nextLauncherLite = PkApplyLauncher.NEXTLauncher_Lite();
        //Get result of the Plugin with the given package name : NEXT Launcher
        luncher_present = PkApplyLauncher.CanBeCalled(nextLauncherLite, pm,getPackageName());
        if(luncher_present)
        {

            next_LauncherLite_install.setVisibility(View.INVISIBLE);
            next_LauncherLite_sectext.setText("Installed");
        }
        else
        {

            next_LauncherLite_install.setVisibility(View.VISIBLE);
            next_LauncherLite_sectext.setText("Not Installed");
        }

        //Load launcher aviateLauncher from the PkApplyLauncher template
        aviateLauncher = PkApplyLauncher.AVIATELauncher();
        //Get result of the Plugin with the given package name : AVIATE Launcher
        luncher_present = PkApplyLauncher.CanBeCalled(aviateLauncher, pm,getPackageName());
        if(luncher_present)
        {

            aviate_Launcher_install.setVisibility(View.INVISIBLE);
            aviate_Launcher_sectext.setText("Installed");
        }
        else
        {
            aviate_Launcher_install.setVisibility(View.VISIBLE);
            aviate_Launcher_sectext.setText("Not Installed");
        }

        //Load launcher smartLauncher from the PkApplyLauncher template
        smartLauncher = PkApplyLauncher.SMART_Launcher();
        //Get result of the Plugin with the given package name : SMART Launcher
        luncher_present = PkApplyLauncher.CanBeCalled(smartLauncher, pm,getPackageName());
        if(luncher_present)
        {

            smart_Launcher_install.setVisibility(View.INVISIBLE);
            smart_Launcher_sectext.setText("Installed");
        }
        else
        {

            smart_Launcher_install.setVisibility(View.VISIBLE);
            smart_Launcher_sectext.setText("Not Installed");
        }

        //Load launcher adwLauncher from the PkApplyLauncher template
        adwLauncher = PkApplyLauncher.ADWLauncher();
        //Get result of the Plugin with the given package name : ADW Launcher
        luncher_present = PkApplyLauncher.CanBeCalled(adwLauncher, pm,getPackageName());
        if(luncher_present)
        {

            adw_Launcher_install.setVisibility(View.INVISIBLE);
            adw_Launcher_sectext.setText("Installed");
        }
        else
        {

            adw_Launcher_install.setVisibility(View.VISIBLE);
            adw_Launcher_sectext.setText("Not Installed");
        }

    }



    /**
     * Starts an asynchronous load with a default request; the SDK reports the result through the
     * listener set in onCreate, and only onAdClosed is handled there.
     */
    private void requestInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }


    //Apply theme to Apex Launcher
    void ApplyApexLauncher()
    {
        //Initialize Apex launcher.
        apexLauncher = PkApplyLauncher.APEXLauncher();

        // A false result is treated as the launcher being absent and opens the install prompt;
        // mode 1 shows both buttons, and id 1 makes Yes open the store for apexLauncher.
        luncher_present = PkApplyLauncher.SetupLauncher(apexLauncher,SetupThemeActivity.this,getPackageName());
        if(!luncher_present)
        {
            AlertDialog("Launcher not installed","You have to install Apex launcher from Google play in order to apply this theme. Do you want to install Apex Launcher from Play Store ?",1,1);
        }
    }

    //Apply theme to Nova Launcher
    void ApplyNovaLauncher()
    {
        //Initialize Nova launcher.
        novaLauncher = PkApplyLauncher.NOVA_Launcher();

        // Same flow as ApplyApexLauncher; id 2 makes Yes target novaLauncher.
        luncher_present = PkApplyLauncher.SetupLauncher(novaLauncher,SetupThemeActivity.this,getPackageName());
        if(!luncher_present)
        {
            AlertDialog("Launcher not installed","You have to install Nova launcher from Google play in order to apply this theme. Do you want to install Nova Launcher from Play Store ?",1,2);

        }
    }

    //Apply theme to ADW Launcher
    void ApplyAdwLauncher()
    {
        //Initialize ADW launcher.
        adwLauncher = PkApplyLauncher.ADWLauncher();

        // Same flow; id 3 makes Yes target adwLauncher.
        luncher_present = PkApplyLauncher.SetupLauncher(adwLauncher,SetupThemeActivity.this,getPackageName());
        if(!luncher_present)
        {
            AlertDialog("Launcher not installed","You have to install AWD launcher from Google play in order to apply this theme. Do you want to install AWD launcher from Play Store ?",1,3);

        }
    }

    //Apply theme to SMART Launcher
    void ApplySmartLauncher()
    {
        //Initialize Smart launcher.
        smartLauncher = PkApplyLauncher.SMART_Launcher();

        // Same flow; id 4 makes Yes target smartLauncher.
        luncher_present = PkApplyLauncher.SetupLauncher(smartLauncher,SetupThemeActivity.this,getPackageName());
        if(!luncher_present)
        {
            AlertDialog("Launcher not installed","You have to install Smart launcher from Google play in order to apply this theme. Do you want to install Smart launcher from Play Store ?",1,4);

        }
    }


    //Apply theme to Aviate Launcher
    void ApplyAviateLauncher()
    {
        //Initialize Aviate launcher.
        aviateLauncher = PkApplyLauncher.AVIATELauncher();

        // Same flow; id 5 makes Yes target aviateLauncher.
        luncher_present = PkApplyLauncher.SetupLauncher(aviateLauncher,SetupThemeActivity.this,getPackageName());
        if(!luncher_present)
        {
            AlertDialog("Launcher not installed","You have to install Aviate launcher from Google play in order to apply this theme. Do you want to install Aviate launcher from Play Store ?",1,5);

        }
    }

    //Apply theme to NEXT Launcher
    void ApplyNextLauncherLite()
    {

        //Initialize Next launcher.
        nextLauncherLite= PkApplyLauncher.NEXTLauncher_Lite();

        // Same flow; id 6 makes Yes target nextLauncherLite.
        luncher_present = PkApplyLauncher.SetupLauncher(nextLauncherLite,SetupThemeActivity.this,getPackageName());
        if(!luncher_present)
        {
            AlertDialog("Launcher not installed","You have to install Next launcher from Google play in order to apply this theme. Do you want to install Next launcher from Play Store ?",1,6);

        }
    }

    /**
     * Back closes the activity directly with finish.
     */
    @Override
    public void onBackPressed() {finish();}


    @Override
    protected void onDestroy() {
        // Closes the open alert so its window does not outlive the screen, e.g. on rotation.
        if (alertDialog != null) alertDialog.dismiss();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate and after every return to this screen, so the statuses reflect
        // packages added or removed while the user was away, for example after installing from the
        // store prompt.
        LoadAllLaunchers();
    }

    @Override
    public void onClick(View v) {
        // Three ids per launcher (image, install button and card layout) lead to the same Apply
        // method; an id not listed here is ignored.
        switch (v.getId())
        {

            case R.id.adw_launcher:
                ApplyAdwLauncher();
                break;
            case R.id.adw_launcher_install:
                ApplyAdwLauncher();
                break;
            case R.id.adw_launcher_layout:
                ApplyAdwLauncher();
                break;

            case R.id.apex_luncher:
                ApplyApexLauncher();
                break;
            case R.id.apex_luncher_install:
                ApplyApexLauncher();
                break;
            case R.id.apex_luncher_layout:
                ApplyApexLauncher();
                break;

            case R.id.aviata_luncher:
                ApplyAviateLauncher();
                break;
            case R.id.aviata_luncher_install:
                ApplyAviateLauncher();
                break;
            case R.id.aviata_luncher_layout:
                ApplyAviateLauncher();
                break;

            case R.id.next_luncher:
                ApplyNextLauncherLite();
                break;
            case R.id.next_luncher_install:
                ApplyNextLauncherLite();
                break;
            case R.id.next_luncher_layout:
                ApplyNextLauncherLite();
                break;

            case R.id.nova_launcher_layout:
                ApplyNovaLauncher();
                break;
            case R.id.nova_luncher:
                ApplyNovaLauncher();
                break;
            case R.id.nova_luncher_install:
                ApplyNovaLauncher();
                break;

            case R.id.smart_luncher:
                ApplySmartLauncher();
                break;
            case R.id.smart_luncher_install:
                ApplySmartLauncher();
                break;
            case R.id.smart_luncher_layout:
                ApplySmartLauncher();
                break;
        }
    }
}
