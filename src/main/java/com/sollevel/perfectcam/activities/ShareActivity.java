/*
 * Shows a saved picture and sends it to other apps. onCreate loads the file named by the "path"
 * extra with Glide and gives each share button a ShareClickListener carrying its index in the
 * button array; shareImage wraps the file in a FileProvider URI and starts an ACTION_SEND intent
 * for one app or for the chooser.
 */
package com.sollevel.perfectcam.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.sollevel.perfectcam.R;
import com.sollevel.perfectcam.constants.Config;

import java.io.File;

/**
 * Shows the saved picture (extra "path") and shares it to one app, or through the chooser.
 */
public class ShareActivity extends BaseActivity {
    public static int defaultIndex;
    public File savedImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        setupToolbar();
        // The "path" extra is required: with it missing, getStringExtra gives null and new
        // File(null) throws NullPointerException.
        savedImage = new File(getIntent().getStringExtra("path"));
        Glide.with(this).load(savedImage).into((ImageView) findViewById(R.id.ivImage));
        // The array order fixes the index each listener gets, for example 0 for Facebook, 2 for
        // the plain share button, 7 for Snapchat.
        int[] buttons = {R.id.iFacebook, R.id.iInstagram, R.id.iShare, R.id.iTwitter, R.id.iMessenger, R.id.iWhatsapp, R.id.iPinterest, R.id.iSnapchat};
        for (int i = 0; i < buttons.length; i++) {
            findViewById(buttons[i]).setOnClickListener(new ShareClickListener(this, i));
        }
    }

    /** Sends the picture at path to the app packageName, or to the chooser when it is null. */
    public void shareImage(String packageName, String path) {
        // The authority, package name plus ".provider", must match the FileProvider the app
        // declares, and the file must lie in a path it exposes, else getUriForFile throws
        // IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(path));
        Intent intent = new Intent(Intent.ACTION_SEND).setType("image/*").putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // When the target app is not installed, startActivity throws ActivityNotFoundException and
        // a toast is shown instead of a crash.
        try {
            if (packageName == null) {
                startActivity(Intent.createChooser(intent, getString(R.string.share)));
            } else {
                startActivity(intent.setPackage(packageName));
            }
        } catch (ActivityNotFoundException e) {
            Config.iToast(this, getString(R.string.app_not_installed));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
