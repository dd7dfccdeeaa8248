/*
 * Base class for the app's activities. Each base context is first passed through
 * LocaleHelper.onAttach. setupToolbar copies two intent extras into static Config fields and
 * installs R.id.toolbar as the action bar, with the up arrow shown and the title hidden.
 */
package com.sollevel.perfectcam.activities;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.sollevel.perfectcam.R;
import com.sollevel.perfectcam.constants.Config;
import com.sollevel.perfectcam.constants.Constants;

public abstract class BaseActivity extends AppCompatActivity {

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(app.locale.LocaleHelper.onAttach(newBase));
    }

    /**
     * Call this only after the layout holding R.id.toolbar has been inflated; before that,
     * findViewById finds no toolbar to install.
     */
    public final void setupToolbar() {
        app.locale.LocaleHelper.onAttach(this);
        // Config.iOpen and Config.iFrom are static, so each call overwrites whatever an earlier
        // setup stored. iFrom falls back to false when the extra is absent.
        Config.iOpen = getIntent().getStringExtra(Constants.OPEN);
        Config.iFrom = getIntent().getBooleanExtra("iFrom", false);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }
}
