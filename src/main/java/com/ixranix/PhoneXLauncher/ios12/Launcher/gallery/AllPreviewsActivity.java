/*
 * Builds the gallery screen by adding to the images container one ImageView per drawable in the
 * array that imagesArray() picks, in array order. imagesArray() is called only here in onCreate,
 * so a subclass that overrides it changes what is shown, and the views exist as soon as
 * super.onCreate returns.
 */
package com.ixranix.PhoneXLauncher.ios12.Launcher.gallery;

import android.app.Activity;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixranix.PhoneXLauncher.ios12.Launcher.R;

/**
 * Shows the theme's preview images when the extra "check" is 1, else the app's wallpapers. Each
 * image view is tagged with its drawable's resource id.
 */
public class AllPreviewsActivity extends Activity {

    LinearLayout images;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gallery);
        images = findViewById(R.id.images);
        TypedArray drawables = getResources().obtainTypedArray(imagesArray());
        for (int i = 0; i < drawables.length(); i++) {
            ImageView image = new ImageView(this);
            image.setImageDrawable(drawables.getDrawable(i));
            image.setTag(drawables.getResourceId(i, 0));
            images.addView(image);
        }
        // The array is recycled only after the loop, because getDrawable and getResourceId read
        // from it.
        drawables.recycle();
    }

    int imagesArray() {
        // Any value but 1 gives the wallpapers array, including a missing extra, which reads as
        // the default 0.
        return getIntent().getIntExtra("check", 0) == 1 ? R.array.theme_previews : R.array.wallpapers;
    }
}
