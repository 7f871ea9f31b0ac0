/*
 * Robolectric tests of the main screen: its four buttons and banner, the screens each button
 * opens, and the back-key menu. Each test gets a fresh MainAcitivity from start(). tap() drains
 * the main looper so that the onAdClosed posted by the InterstitialAd in stubs runs before the
 * started intent is read. Gallery screens are then built from that intent and checked through the
 * resource-id tags that AllPreviewsActivity sets. SetupThemeActivityTest also uses
 * onlyBrowserAnswers to force the web fallbacks.
 */
package com.ixranix.PhoneXLauncher.ios12.Launcher;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;
import com.ixranix.PhoneXLauncher.ios12.Launcher.gallery.AllPreviewsActivity;
import com.ixranix.PhoneXLauncher.ios12.Launcher.gallery.SetAsWallpaper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainAcitivityTest {

    private MainAcitivity main;

    @Before
    public void start() {
        // setup() drives the activity through create, start, resume and visible, so the views are
        // laid out and isShown() can be true.
        main = Robolectric.buildActivity(MainAcitivity.class).setup().get();
    }

    /** Taps a button, lets the shown interstitial close, and returns the screen that opened. */
    private Intent tap(int id) {
        main.findViewById(id).performClick();
        // Idling runs the onAdClosed that InterstitialAd.show() posted; the screen is only started
        // from that callback.
        shadowOf(Looper.getMainLooper()).idle();
        // Returns null when nothing started; getNextStartedActivity also removes the intent, so
        // each call sees the next one.
        return shadowOf(main).getNextStartedActivity();
    }

    private static int[] shownImages(AllPreviewsActivity screen) {
        ViewGroup images = screen.findViewById(R.id.images);
        int[] ids = new int[images.getChildCount()];
        for (int i = 0; i < ids.length; i++) {
            // The cast holds because AllPreviewsActivity tags every child with an Integer resource
            // id.
            ids[i] = (Integer) images.getChildAt(i).getTag();
        }
        return ids;
    }

    @Test
    public void opensWithFourWordedButtonsAndBanner() {
        String[] words = {"Apply Theme", "Preview Theme", "Apply Wallpaper", "Preview Wallpaper"};
        int[] ids = {R.id.apply_theme, R.id.preview_theme, R.id.apply_wallpaper, R.id.preview_wallpaper};
        for (int i = 0; i < ids.length; i++) {
            assertTrue(main.findViewById(ids[i]).isShown());
            assertEquals(words[i], main.findViewById(ids[i]).getContentDescription());
        }
        assertTrue(main.findViewById(R.id.adVieww) instanceof AdView);
    }

    @Test
    public void previewThemeShowsThemePreviews() {
        Intent intent = tap(R.id.preview_theme);
        assertEquals(AllPreviewsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("check", 0));
        // The screen is built from the recorded intent itself, so the check extra asserted above
        // is what imagesArray reads.
        AllPreviewsActivity screen = Robolectric.buildActivity(AllPreviewsActivity.class, intent).setup().get();
        assertArrayEquals(new int[]{R.drawable.preview_1, R.drawable.preview_2}, shownImages(screen));
    }

    @Test
    public void previewWallpaperShowsWallpapers() {
        Intent intent = tap(R.id.preview_wallpaper);
        assertEquals(AllPreviewsActivity.class.getName(), intent.getComponent().getClassName());
        // Any value other than 1 selects wallpapers; the main screen sends 2.
        assertEquals(2, intent.getIntExtra("check", 0));
        AllPreviewsActivity screen = Robolectric.buildActivity(AllPreviewsActivity.class, intent).setup().get();
        assertArrayEquals(new int[]{R.drawable.wallpaper_1, R.drawable.wallpaper_2}, shownImages(screen));
    }

    @Test
    public void applyWallpaperSetsTappedWallpaper() {
        Intent intent = tap(R.id.apply_wallpaper);
        assertEquals(SetAsWallpaper.class.getName(), intent.getComponent().getClassName());
        SetAsWallpaper screen = Robolectric.buildActivity(SetAsWallpaper.class, intent).setup().get();
        assertArrayEquals(new int[]{R.drawable.wallpaper_1, R.drawable.wallpaper_2}, shownImages(screen));

        ((ViewGroup) screen.findViewById(R.id.images)).getChildAt(1).performClick();
        // Robolectric's WallpaperManager records the resource passed to setResource, so the tapped
        // second child's tag, wallpaper_2, is the one set.
        WallpaperManager wallpapers = WallpaperManager.getInstance(screen);
        assertTrue(wallpapers.hasResourceWallpaper(R.drawable.wallpaper_2));
        assertFalse(wallpapers.hasResourceWallpaper(R.drawable.wallpaper_1));
        assertEquals("Wallpaper set", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void applyThemeOpensSetupAfterInterstitialCloses() {
        Intent intent = tap(R.id.apply_theme);
        assertEquals(SetupThemeActivity.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void interstitialOpensScreenOfLastTapAndNoneReadyOpensAtOnce() {
        // The first tap shows the loaded interstitial and defers its screen until the posted close
        // runs, so nothing has started yet.
        main.findViewById(R.id.preview_theme).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());

        // The first show used up the ad, so this tap finds none loaded and starts its screen at
        // once.
        main.findViewById(R.id.apply_wallpaper).performClick();
        assertEquals(SetAsWallpaper.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // The deferred close now runs and opens the screen of the last tap, SetAsWallpaper, not
        // the theme preview; nothing is left after it.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SetAsWallpaper.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** No store app is installed: only a browser answers web links, and nothing else starts. */
    static void onlyBrowserAnswers(Activity activity) {
        // Any component name works here; only its filter matters, and it has the DEFAULT category
        // because an implicit startActivity requires it.
        ComponentName browser = new ComponentName("browser", "browser.Browser");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        web.addDataScheme("https");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(browser, web);
        shadowOf(activity.getApplication()).checkActivities(true);
    }

    private ShadowAlertDialog backMenu() {
        // Presses back and returns the newest dialog's shadow, so each item click below acts on a
        // freshly opened menu.
        main.onBackPressed();
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(menu.isShowing());
        return shadowOf(menu);
    }

    @Test
    public void backMenuRatesAndListsAppsInStoreOrOnWeb() {
        ShadowAlertDialog menu = backMenu();
        assertEquals(main.getString(R.string.app_title), menu.getTitle());
        assertArrayEquals(new CharSequence[]{"Rate us 5 stars", "More apps", "Exit"}, menu.getItems());

        menu.clickOnItem(0);
        assertEquals("market://details?id=" + main.getPackageName(), shadowOf(main).getNextStartedActivity().getDataString());
        backMenu().clickOnItem(1);
        assertTrue(shadowOf(main).getNextStartedActivity().getDataString().startsWith("market://search?q=pub:"));

        onlyBrowserAnswers(main);
        backMenu().clickOnItem(0);
        assertEquals("http://play.google.com/store/apps/details?id=" + main.getPackageName(),
                shadowOf(main).getNextStartedActivity().getDataString());
        backMenu().clickOnItem(1);
        assertTrue(shadowOf(main).getNextStartedActivity().getDataString().startsWith("https://play.google.com/store/apps/developer?id="));
        // Neither store item finishes the screen; only Exit does, as the next test checks.
        assertFalse(main.isFinishing());
    }

    @Test
    public void backMenuExitFinishes() {
        backMenu().clickOnItem(2);
        assertTrue(main.isFinishing());
    }
}
