/*
 * Template with final fields, read by PkApplyLauncher.SetupLauncher. When action is null, only
 * packageName is used. extras must hold an even number of strings, because they are read as
 * name-value pairs.
 */
package com.ixranix.PhoneXLauncher.ios12.Launcher.library;

/**
 * Template of one third-party launcher: its package and the intent that applies a theme to it.
 * A launcher with no action is opened through its launch intent instead.
 */
public class Launcher {
    final String packageName;
    final String action;
    final boolean sentToPackage;
    final String themeExtra;
    /** Further extras of the apply intent, as pairs of name and value. */
    final String[] extras;

    Launcher(String packageName, String action, boolean sentToPackage, String themeExtra, String... extras) {
        this.packageName = packageName;
        this.action = action;
        this.sentToPackage = sentToPackage;
        this.themeExtra = themeExtra;
        this.extras = extras;
    }
}
