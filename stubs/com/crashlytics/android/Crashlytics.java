// Stand-in for the crash-report service's Crashlytics kit: it reports nothing.
package com.crashlytics.android;

public class Crashlytics {
}
