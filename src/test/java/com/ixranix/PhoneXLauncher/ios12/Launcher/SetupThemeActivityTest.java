/*
 * Robolectric tests of the launcher-setup screen. Each test installs fake packages through the
 * shadow package manager before building the activity. It then reads status texts and install
 * buttons through the parallel STATUS and INSTALL id arrays, whose index order must match the
 * launcher order in their comment and in the arguments to assertStatuses. start() closes the hint
 * dialog the screen shows on creation, so later calls to getLatestDialog see only prompts opened
 * by clicks.
 */
package com.ixranix.PhoneXLauncher.ios12.Launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SetupThemeActivityTest {

    // Apex, Nova, Next Launcher Lite, Aviate, Smart, ADW.
    private static final int[] STATUS = {R.id.apex_luncher_sectext, R.id.nova_luncher_sectext, R.id.next_luncher_sectext,
            R.id.aviata_luncher_secluncher, R.id.smart_luncher_sectext, R.id.adw_launcher_sectext};
    private static final int[] INSTALL = {R.id.apex_luncher_install, R.id.nova_luncher_install, R.id.next_luncher_install,
            R.id.aviata_luncher_install, R.id.smart_luncher_install, R.id.adw_launcher_install};

    private static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        // Only packageName is filled in, which is enough for getPackageInfo to succeed in
        // Helper.hasPackInstall.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    private static ActivityController<SetupThemeActivity> start() {
        ActivityController<SetupThemeActivity> controller = Robolectric.buildActivity(SetupThemeActivity.class).setup();
        ShadowDialog.getLatestDialog().dismiss();
        return controller;
    }

    private static void assertStatuses(SetupThemeActivity screen, boolean... installed) {
        for (int i = 0; i < installed.length; i++) {
            assertEquals(installed[i] ? "Installed" : "Not Installed", ((TextView) screen.findViewById(STATUS[i])).getText());
            // An installed launcher's button is INVISIBLE, which keeps its space, and not GONE.
            assertEquals(installed[i] ? View.INVISIBLE : View.VISIBLE, screen.findViewById(INSTALL[i]).getVisibility());
        }
    }

    private static Dialog prompt(String title) {
        // This always takes the newest dialog, so call it right after the action that should open
        // the expected prompt.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(title, ((TextView) dialog.findViewById(R.id.alert_title)).getText());
        return dialog;
    }

    @Test
    public void statusesFollowInstalledLaunchersAndAreCheckedOnResume() {
        install("com.teslacoilsw.launcher");
        ActivityController<SetupThemeActivity> controller = Robolectric.buildActivity(SetupThemeActivity.class).setup();
        SetupThemeActivity screen = controller.get();
        // Only Nova, at index 1, was installed before setup, so only its status reads Installed.
        assertStatuses(screen, false, true, false, false, false, false);

        Dialog hint = prompt("Alert!");
        assertEquals("Okay!", ((TextView) hint.findViewById(R.id.alert_yes)).getText());
        assertEquals(View.GONE, hint.findViewById(R.id.alert_No).getVisibility());
        // Recreating closes the old hint and shows a new one on the recreated activity, so the
        // hint appears on every creation.
        controller.recreate();
        assertFalse(hint.isShowing());
        screen = controller.get();
        hint = prompt("Alert!");
        hint.findViewById(R.id.alert_yes).performClick();
        assertFalse(hint.isShowing());

        install("org.adw.launcher");
        // Pausing and resuming without recreation is enough for ADW, the last index, to read
        // Installed, so the statuses are checked again on resume.
        controller.pause().resume();
        assertStatuses(screen, false, true, false, false, false, true);
    }

    @Test
    public void installedLauncherGetsThemeIntentWithAppPackage() {
        install("com.teslacoilsw.launcher");
        ComponentName next = new ComponentName("com.gtp.nextlauncher.trial", "com.gtp.nextlauncher.trial.Main");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        // Registers a MAIN/LAUNCHER activity for Next Launcher Lite, whose template has no action,
        // so getLaunchIntentForPackage can resolve the intent checked below.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(next);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(next, launcher);
        SetupThemeActivity screen = start().get();

        screen.findViewById(R.id.nova_luncher).performClick();
        Intent nova = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.teslacoilsw.launcher.APPLY_ICON_THEME", nova.getAction());
        assertEquals("com.teslacoilsw.launcher", nova.getPackage());
        // The theme package sent is the app's own package name.
        assertEquals(screen.getPackageName(), nova.getStringExtra("com.teslacoilsw.launcher.extra.ICON_THEME_PACKAGE"));
        assertEquals("GO", nova.getStringExtra("com.teslacoilsw.launcher.extra.ICON_THEME_TYPE"));

        // For an installed launcher, the install button applies the theme too; Next's null action
        // yields its launch intent, whose component is the activity registered above.
        screen.findViewById(R.id.next_luncher_install).performClick();
        assertEquals(next, shadowOf(screen).getNextStartedActivity().getComponent());
        // Success opens no prompt, so the latest dialog is still the dismissed hint.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void missingLauncherPromptsForItsStorePage() {
        SetupThemeActivity screen = start().get();

        // Both the row layout and the launcher button prompt when ADW is not installed; No only
        // dismisses, and Yes opens the store page.
        screen.findViewById(R.id.adw_launcher_layout).performClick();
        Dialog dialog = prompt("Launcher not installed");
        dialog.findViewById(R.id.alert_No).performClick();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(screen).getNextStartedActivity());

        screen.findViewById(R.id.adw_launcher).performClick();
        dialog = prompt("Launcher not installed");
        dialog.findViewById(R.id.alert_yes).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("market://details?id=org.adw.launcher", shadowOf(screen).getNextStartedActivity().getDataString());
    }

    @Test
    public void launcherThatDoesNotAnswerPromptsAndStoreFallsBackToWeb() {
        install("com.anddoes.launcher");
        SetupThemeActivity screen = start().get();
        // Apex is installed, but no activity answers its SET_THEME action, so SetupLauncher
        // returns false and the screen prompts as it does for a missing launcher.
        MainAcitivityTest.onlyBrowserAnswers(screen);

        screen.findViewById(R.id.apex_luncher_install).performClick();
        prompt("Launcher not installed").findViewById(R.id.alert_yes).performClick();
        assertEquals("http://play.google.com/store/apps/details?id=com.anddoes.launcher",
                shadowOf(screen).getNextStartedActivity().getDataString());
    }

    @Test
    public void backClosesScreen() {
        SetupThemeActivity screen = start().get();
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }
}
