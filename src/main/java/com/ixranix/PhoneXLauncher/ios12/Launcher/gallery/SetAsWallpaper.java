/*
 * Reuses the gallery screen with the wallpapers array forced and makes every image a click target.
 * A click reads back the resource id that AllPreviewsActivity stored as the view's tag and hands
 * it to WallpaperManager.
 */
package com.ixranix.PhoneXLauncher.ios12.Launcher.gallery;

import android.app.WallpaperManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.ixranix.PhoneXLauncher.ios12.Launcher.R;

import java.io.IOException;

/**
 * Shows the app's wallpapers; tapping one sets it as the device's wallpaper.
 */
public class SetAsWallpaper extends AllPreviewsActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after super.onCreate has added the image views; before that call the container
        // has no children to attach listeners to.
        for (int i = 0; i < images.getChildCount(); i++) {
            images.getChildAt(i).setOnClickListener(this);
        }
    }

    @Override
    int imagesArray() {
        return R.array.wallpapers;
    }

    @Override
    public void onClick(View v) {
        try {
            WallpaperManager.getInstance(this).setResource((Integer) v.getTag());
            Toast.makeText(this, "Wallpaper set", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Toast.makeText(this, "Could not set the wallpaper", Toast.LENGTH_SHORT).show();
        }
    }
}
