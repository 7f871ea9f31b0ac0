package android.app.wallpaper;

/**
 * Robolectric 4.18.1's ShadowWallpaperManager names this SDK 36 class, which SDK 35 lacks, so
 * WallpaperManager cannot load without it. Tests only; never built into the app.
 */
public final class WallpaperDescription {
}
