/*
 * Resolves the launch intent through the package manager, loads its component class and drives it
 * through setup. It then walks the content view tree depth first and prints each shown view that
 * has an app id.
 */
package com.ixranix.PhoneXLauncher.ios12.Launcher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start: asks the package manager for the launch intent, as Android does, starts that
 * activity in Robolectric and prints each shown view's id and text. Run by the README's start
 * command, not by the test command.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // asSubclass throws ClassCastException when the component is not an Activity, which fails
        // the run.
        Class<? extends Activity> main = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(main, launch).setup().get();
        System.out.println(activity.getClass().getSimpleName() + " shows:");
        print(activity.findViewById(android.R.id.content));
    }

    private static void print(View view) {
        // A hidden view ends the walk for its whole subtree, because its children cannot be shown
        // either.
        if (!view.isShown()) {
            return;
        }
        // App resource ids carry package 0x7f in their top 8 bits, so framework ids (0x01) and
        // unset ids (NO_ID, -1) are skipped and only views declared by the app are named.
        if (view.getId() > 0 && view.getId() >>> 24 == 0x7f) {
            CharSequence text = view instanceof TextView ? ((TextView) view).getText() : view.getContentDescription();
            System.out.println("  " + view.getResources().getResourceEntryName(view.getId()) + (text == null ? "" : ": " + text));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
