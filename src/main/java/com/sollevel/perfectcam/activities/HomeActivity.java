package com.sollevel.perfectcam.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.d4_2;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.gf;
import com.google.android.gms.internal.measurement.u4_2;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.karumi.dexter.Dexter;
import com.sollevel.perfectcam.R;
import com.sollevel.perfectcam.adsUtils.config.AdsCache;
import com.sollevel.perfectcam.adsUtils.networks.AdManager;
import com.sollevel.perfectcam.adsUtils.networks.AdMob;
import com.sollevel.perfectcam.adsUtils.networks.ApplovinMax;
import com.sollevel.perfectcam.adsUtils.networks.Meta;
import com.sollevel.perfectcam.adsUtils.networks.Zenvovel;
import com.sollevel.perfectcam.constants.Config;
import com.sollevel.perfectcam.constants.Constants;
import com.sollevel.perfectcam.tools.HomeTools;

import java.util.ArrayList;

import adapters.ColorSlider;
import adapters.SliderAdapter;
import consent.ConsentManager;
import editor.EditorPanel;
import gallery.GalleryListener;
import media.DataHelper;
import picker.ImagePickerFragment;
import state.AppState;

public class HomeActivity extends BaseActivity implements androidx.lifecycle.f_2, EditorPanel, GalleryListener {
    public AdsCache adsCache;
    public Toolbar toolbar;
    public DataHelper dataHelper;
    public x6.e_2 updateManager;
    public VideoView videoView;
    public final boolean fromHome;
    public String mediaPath;
    public Bitmap pendingBitmap;
    public ArrayList collageImages;
    public HomeTools tool;
    public androidx.fragment.app.j0_2 backPressCallback;

    public LinearLayout menuLayout;
    public boolean interstitialShown;
    public static final int defaultCode = 0;

    public final e.c_2 pickImageLauncher;
    public final e.c_2 editResultLauncher;

    public HomeActivity() {
        this.tool = HomeTools.NONE;
        this.interstitialShown = false;
        this.fromHome = true;
        final HomeActivityCallback resultCallback = new HomeActivityCallback(this, 2);
        this.pickImageLauncher = this.registerForActivityResult(new f.c_2(), resultCallback);
        final HomeActivityCallback resultCallback2 = new HomeActivityCallback(this, 3);
        this.editResultLauncher = this.registerForActivityResult(new f.c_2(), resultCallback2);
    }

    @Override
    public final void attachBaseContext(final Context context) {
        super.attachBaseContext(com.google.android.gms.internal.consent_sdk.c0_2.R(context));
    }

    /**
     * AppState.bitmap is set before the tool is chosen, so every target screen can read the same
     * image. The default EditorActivity intent is used whenever the tool matches no case,
     * including NONE.
     */
    public final void openToolActivity(final Bitmap bitmap) {
        Intent intent = new Intent(this, EditorActivity.class);
        AppState.bitmap = bitmap;
        switch (this.tool) {
            case EDITOR:
                intent = new Intent(this, EditorActivity.class);
                intent.putExtra(Constants.OPEN, Constants.PAINT);
                intent.putExtra("done", "done");
                break;
            case SKY:
                intent = new Intent(this, SkyActivity.class);
                intent.putExtra(Constants.OPEN, Constants.FILTER);
                break;
            case BLUR:
                intent = new Intent(this, BlurActivity.class);
                intent.putExtra(Constants.OPEN, Constants.BLUR);
                break;
            case PATTERN:
                intent = new Intent(this, PatternActivity.class);
                intent.putExtra(Constants.OPEN, Constants.PATTERN);
                break;
            case OVERLAY:
                intent = new Intent(this, OverlayActivity.class);
                intent.putExtra(Constants.OPEN, Constants.FILTER);
                break;
            case FILTER:
                intent = new Intent(this, FilterActivity.class);
                intent.putExtra(Constants.OPEN, Constants.FILTER);
                break;
            case FRAME:
                intent = new Intent(this, FrameActivity.class);
                intent.putExtra(Constants.OPEN, Constants.FRAME);
                break;
            // The erase screen reads its image from its own static field, so that field is filled
            // here as well.
            case CUTOUT:
                EraseActivity.sharedBitmap = AppState.bitmap;
                intent = new Intent(this, EraseActivity.class);
                intent.putExtra(Constants.OPEN, Constants.CUTOUT);
                break;
            case PORTRAIT:
                intent = new Intent(this, ArtActivity.class);
                intent.putExtra(Constants.OPEN, Constants.PORTRAIT);
                break;
            case SILHOUETTE:
                intent = new Intent(this, SilhouetteActivity.class);
                intent.putExtra(Constants.OPEN, Constants.FILTER);
                break;
            case EXPOSURE:
                intent = new Intent(this, ExposureActivity.class);
                intent.putExtra(Constants.OPEN, Constants.EXPOSURE);
                break;
            case PIX:
                intent = new Intent(this, PixActivity.class);
                intent.putExtra(Constants.OPEN, Constants.PIX);
                break;
            case SPLASH:
                intent = new Intent(this, ColorActivity.class);
                intent.putExtra(Constants.OPEN, Constants.PAINT);
                break;
            case NEON:
                intent = new Intent(this, NeonActivity.class);
                intent.putExtra(Constants.OPEN, Constants.NEON);
                break;
            case PROFILE:
                intent = new Intent(this, ProfileActivity.class);
                intent.putExtra(Constants.OPEN, Constants.PROFILE);
                break;
            // The motion screen is the only one started without an OPEN extra.
            case MOTION:
                intent = new Intent(this, MotionActivity.class);
                break;
            case BACKDROP:
                intent = new Intent(this, BackdropActivity.class);
                intent.putExtra(Constants.OPEN, Constants.DROP);
                break;
            case GLITCH:
                intent = new Intent(this, GlitchActivity.class);
                intent.putExtra(Constants.OPEN, Constants.GLITCH);
                break;
            case DRIP:
                intent = new Intent(this, DripActivity.class);
                intent.putExtra(Constants.OPEN, Constants.DRIP);
                break;
        }
        intent.putExtra("iFrom", this.fromHome);
        // Launched with request code 900. onActivityResult ignores this code.
        Object lock = c0.g_2.a;
        c0.a_2.b(this, intent, 900, null);
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_home);
        com.google.android.gms.internal.consent_sdk.c0_2.R(this);
        this.toolbar = (Toolbar)this.findViewById(R.id.toolbar);
        this.menuLayout = (LinearLayout)this.findViewById(R.id.rlMenu);
        this.setSupportActionBar(this.toolbar);
        final h.b_2 supportActionBar = this.getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.p();
            supportActionBar.m(true);
            supportActionBar.n();
            this.toolbar.setNavigationIcon(R.drawable.ic_menu);
        }
        if (Config.isArabic()) {
            this.findViewById(R.id.ivClose).setRotation(180.0f);
        }
        // Build the in-app update manager once and request the update info for this package
        final Context applicationContext = this.getApplicationContext();
        d4_2 updateComponent;
        // The update component is a process-wide singleton. The class lock keeps two activities
        // from building it twice.
        synchronized (x6.b_2.class) {
            if (x6.b_2.a == null) {
                final y2.c_2 componentBuilder = new y2.c_2();
                Context innerContext;
                // The application context is preferred so the singleton never holds onto this
                // activity. The passed context is used only if that lookup returns null.
                final gf contextModule = new gf((innerContext = applicationContext.getApplicationContext()) != null
                        ? innerContext : applicationContext);
                componentBuilder.b = contextModule;
                x6.b_2.a = new d4_2(contextModule);
            }
            updateComponent = x6.b_2.a;
        }
        final x6.e_2 manager = (x6.e_2) ((c7.m_2) updateComponent.g).zza_2();
        this.updateManager = manager;
        final String packageName = manager.b.getPackageName();
        final e2.f_2 logger = x6.k_2.e;
        final x6.k_2 updateService = manager.a;
        final c7.f_2 serviceConnection = updateService.a;
        v0.t_2 infoTask;
        // With no service connection, the info task fails at once with error -9 rather than
        // sending a request.
        if (serviceConnection == null) {
            logger.B("onError(%d)", -9);
            final a7.a_2 installError = new a7.a_2(-9);
            infoTask = new v0.t_2(5);
            infoTask.i(installError);
        } else {
            logger.D("requestUpdateInfo(%s)", packageName);
            final f7.g_2 taskSource = new f7.g_2();
            serviceConnection.b(new x6.i_2(updateService, taskSource, packageName, taskSource, 0), taskSource);
            infoTask = taskSource.a;
        }
        final HomeActivityCallback updateListener = new HomeActivityCallback(this, 6);
        final e5.a_2 mainExecutor = f7.d_2.a;
        ((v3.r_2) infoTask.c).j(new f7.e_2(mainExecutor, updateListener));
        infoTask.k();

        (this.videoView = (VideoView)findViewById(R.id.iVideo)).setVideoURI(Uri.parse("android.resource://" + this.getPackageName() + "/2131886087"));
        this.videoView.start();
        this.videoView.setOnPreparedListener(new VideoPreparedListener(0));
        this.findViewById(R.id.ivClose).setOnClickListener(new HomeClickListener(this, 0));
        this.adsCache = new AdsCache(this);
        this.dataHelper = new DataHelper(this);
        final ConsentManager consentManager = new ConsentManager(this);
        final ConsentRequestParameters parameters = new ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false)
                .build();
        final Activity consentActivity = consentManager.activity;
        final ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(consentActivity);
        consentInformation.requestConsentInfoUpdate(consentActivity, parameters,
                new androidx.privacysandbox.ads.adservices.java.internal.a_2(consentManager, 15, consentInformation),
                new c0.f_2(consentManager, 21));

        this.findViewById(R.id.iShare).setOnClickListener(new HomeClickListener(this, 6));
        this.findViewById(R.id.iRate).setOnClickListener(new HomeClickListener(this, 7));
        this.findViewById(R.id.iLanguage).setOnClickListener(new HomeClickListener(this, 8));
        this.findViewById(R.id.iPrivacy).setOnClickListener(new HomeClickListener(this, 9));
        this.findViewById(R.id.iFeedback).setOnClickListener(new HomeClickListener(this, 10));
        this.findViewById(R.id.iMore).setOnClickListener(new HomeClickListener(this, 11));
        // A task keyed 1 is posted to run one second after onCreate.
        new Handler().postDelayed(new b8.m_2(this, 1), 1000);
        this.findViewById(R.id.tvEditor).setOnClickListener(new HomeClickListener(this, 1));
        this.findViewById(R.id.rfSlider).setOnClickListener(new HomeSkyClickListener(this));
        this.findViewById(R.id.tvCollage).setOnClickListener(new HomeClickListener(this, 2));
        this.findViewById(R.id.tvWorks).setOnClickListener(new HomeClickListener(this, 3));
        this.findViewById(R.id.tvCutout).setOnClickListener(new HomeClickListener(this, 4));
        this.findViewById(R.id.tvCamera).setOnClickListener(new HomeClickListener(this, 5));
        ((RecyclerView) this.findViewById(R.id.rvGif)).setAdapter(new ColorSlider(this, new HomeActivityCallback(this, 0)));
        ((RecyclerView) this.findViewById(R.id.rvSlider)).setAdapter(new SliderAdapter(new HomeActivityCallback(this, 1)));
        // The back-press callback is registered with this activity as its lifecycle owner, so it
        // is removed when the activity is destroyed.
        this.backPressCallback = new androidx.fragment.app.j0_2(19, this, true);
        this.getOnBackPressedDispatcher().a(this, this.backPressCallback);
    }

    public final void onPicturesPicked(final ArrayList collageImages) {
        if (this.tool == HomeTools.COLLAGE) {
            this.collageImages = collageImages;
            // A collage needs at least two pictures. An empty pick shows the select-picture
            // message, and a single pick shows the minimum-images message.
            if (collageImages.size() == 0) {
                Toast.makeText(this, this.getResources().getString(R.string.txt_select_picture), HomeActivity.defaultCode).show();
            } else if (collageImages.size() == 1) {
                Toast.makeText(this, this.getResources().getString(R.string.min_image), HomeActivity.defaultCode).show();
            } else {
                this.showAdThenProceed();
            }
        } else if (collageImages.size() == 0) {
            Toast.makeText(this, this.getResources().getString(R.string.txt_select_picture), HomeActivity.defaultCode).show();
        } else {
            final com.bumptech.glide.m_2 request = com.bumptech.glide.b_2.b(this).c(this).c().S("file:///" + collageImages.get(0));
            request.K(new HomeImageTarget(this, 0), null, request, u4_2.b);
        }
    }

    public final void proceedWithSelection(final ArrayList list) {
        if (!list.isEmpty()) {
            this.showAdThenProceed();
        } else {
            Toast.makeText(this, this.getResources().getString(R.string.txt_select_picture), HomeActivity.defaultCode).show();
        }
    }

    public final void showResultFragment(final int pickerMode, final int minSelect, final int maxSelect) {
        // The interstitial is preloaded while the picker is open, so it can be ready when
        // showAdThenProceed runs after selection.
        this.loadInterstitialAd();
        final androidx.fragment.app.q0_2 supportFragmentManager = this.getSupportFragmentManager();

        final ImagePickerFragment instance = new ImagePickerFragment();
        instance.pickerMode = pickerMode;
        instance.minSelect = minSelect;
        instance.maxSelect = maxSelect;
        instance.editorPanel = this;
        instance.multiSelect = true;
        instance.pickListener = this;
        final androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(supportFragmentManager);
        // 4097 is FragmentTransaction.TRANSIT_FRAGMENT_OPEN.
        transaction.f = 4097;
        // 16908290 is android.R.id.content, so the picker covers the whole activity content area.
        // The final argument 1 is the add operation.
        transaction.e(16908290, instance, null, 1);
        // The transaction must allow the back stack, because it is added with a null name.
        // Otherwise the exception below is thrown.
        if (transaction.h) {
            transaction.g = true;
            transaction.i = null;
            transaction.d(false);
            return;
        }
        throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
    }

    public final void requestStoragePermission() {
        // API 33 and above use the media-images permission in place of the storage permissions.
        if (Build.VERSION.SDK_INT > 32) {
            final String[] array = { "android.permission.READ_MEDIA_IMAGES" };
            Dexter.withContext(this)
                    .withPermissions(array)
                    .withListener(new StoragePermissionListener(this, 0))
                    .withErrorListener(new HomeActivityCallback(this, 4))
                    .onSameThread()
                    .check();
        } else {
            String[] array2;
            final String[] array = array2 = new String[] { "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE" };
            // From API 29 only read access is requested. Below that, write access is requested as
            // well.
            if (Build.VERSION.SDK_INT >= 29) {
                array2 = new String[] { "android.permission.READ_EXTERNAL_STORAGE" };
            }
            Dexter.withContext(this)
                    .withPermissions(array2)
                    .withListener(new StoragePermissionListener(this, 1))
                    .withErrorListener(new HomeActivityCallback(this, 5))
                    .onSameThread()
                    .check();
        }
    }

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Android's RESULT_OK is -1, so any cancelled or failed result (RESULT_CANCELED is 0)
        // returns here. Note that the superclass handler has already run on the line above.
        if (resultCode != -1) {
            super.onActivityResult(requestCode, resultCode, intent);
            return;
        }
        // Only request code 1 is acted on. Results tagged 900 from openToolActivity and 123 from
        // the update flow pass through with no further handling.
        if (requestCode == 1) {
            // The helper is rebuilt if it is missing, so results.get below never dereferences null
            // even when the field was cleared after onCreate.
            if (this.dataHelper == null) {
                this.dataHelper = new DataHelper(this);
            }
            new Handler(Looper.getMainLooper()).post(new u6.a_2(this, 7));
            final Intent intent2 = new Intent(this, EditorActivity.class);
            intent2.putExtra("KEY_DATA_RESULT", this.dataHelper.results);
            this.startActivity(intent2);
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(final Menu menu) {
        this.getMenuInflater().inflate(R.menu.menu_folder, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem menuItem) {
        // 16908332 is android.R.id.home, the toolbar navigation icon. It reveals the side menu,
        // where 0 is View.VISIBLE.
        if (menuItem.getItemId() == 16908332) {
            this.menuLayout.setVisibility(HomeActivity.defaultCode);
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The second block replaces the prepared listener the first one set. Only the looping
        // listener stays active after resume.
        if (this.videoView != null) {
            this.videoView.start();
            this.videoView.setOnPreparedListener(new VideoPreparedListener(1));
        }
        if (this.videoView != null) {
            this.videoView.start();
            this.videoView.setOnPreparedListener(new LoopingPlayerListener());
        }
    }

    /**
     * Shows an interstitial for the configured network, and each callback continues the flow once
     * the ad ends. Collage and single-image tools get different callback codes, for example 7 and
     * 8 for admob. An unknown network string matches no case, so nothing opens at all.
     */
    public final void showAdThenProceed() {
        switch (adsCache.getNetwork()) {
            case "admanager": {
                if (tool == HomeTools.COLLAGE) {
                    AdManager.showAdManagerInter(this, new HomeActivityCallback(this, 9));
                } else {
                    AdManager.showAdManagerInter(this, new HomeActivityCallback(this, 10));
                }
                break;
            }
            case "meta": {
                if (tool == HomeTools.COLLAGE) {
                    Meta.showMetaInter(this, new HomeActivityCallback(this, 11));
                } else {
                    Meta.showMetaInter(this, new HomeActivityCallback(this, 12));
                }
                break;
            }
            // With no ad network the next screen opens straight away. It uses collageImages for
            // collage and pendingBitmap otherwise, so the matching field must be set before this
            // call.
            case "none": {
                if (tool == HomeTools.COLLAGE) {
                    openCollage(collageImages);
                } else {
                    openToolActivity(pendingBitmap);
                }
                break;
            }
            case "admob": {
                if (tool == HomeTools.COLLAGE) {
                    AdMob.showAdmobInter(this, new HomeActivityCallback(this, 7));
                } else {
                    AdMob.showAdmobInter(this, new HomeActivityCallback(this, 8));
                }
                break;
            }
            case "applovin": {
                if (tool == HomeTools.COLLAGE) {
                    ApplovinMax.showApplovinInter(this, new HomeActivityCallback(this, 13));
                } else {
                    ApplovinMax.showApplovinInter(this, new HomeActivityCallback(this, 14));
                }
                break;
            }
            case "zenvovel": {
                if (tool == HomeTools.COLLAGE) {
                    Zenvovel.showZenvovelInter(this, new HomeActivityCallback(this, 15));
                } else {
                    Zenvovel.showZenvovelInter(this, new HomeActivityCallback(this, 16));
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Works like showAdThenProceed but carries the bitmap inside the callback rather than reading
     * pendingBitmap. An unknown network likewise does nothing.
     */
    public final void showAdForBitmap(final Bitmap bitmap) {
        switch (adsCache.getNetwork()) {
            case "admanager": {
                AdManager.showAdManagerInter(this, new HomeBitmapCallback(this, bitmap, 1));
                break;
            }
            case "meta": {
                Meta.showMetaInter(this, new HomeBitmapCallback(this, bitmap, 2));
                break;
            }
            case "none": {
                openToolActivity(bitmap);
                break;
            }
            case "admob": {
                AdMob.showAdmobInter(this, new HomeBitmapCallback(this, bitmap, 0));
                break;
            }
            case "applovin": {
                ApplovinMax.showApplovinInter(this, new HomeBitmapCallback(this, bitmap, 3));
                break;
            }
            case "zenvovel": {
                Zenvovel.showZenvovelInter(this, new HomeBitmapCallback(this, bitmap, 4));
                break;
            }
            default:
                break;
        }
    }

    /**
     * The network name is first mapped to a small code. "none" maps to 5 and loads nothing, and an
     * unknown name maps to -1 and matches no case.
     */
    public final void loadInterstitialAd() {
        int n2;
        switch (adsCache.getNetwork()) {
            case "admanager":
                n2 = 1;
                break;
            case "meta":
                n2 = 2;
                break;
            case "none":
                n2 = 5;
                break;
            case "admob":
                n2 = 0;
                break;
            case "applovin":
                n2 = 3;
                break;
            case "zenvovel":
                n2 = 4;
                break;
            default:
                n2 = -1;
                break;
        }
        switch (n2) {
            case 5: {
                break;
            }
            case 4: {
                if (tool == HomeTools.COLLAGE) {
                    Zenvovel.loadZenvovelInter(this, new HomeActivityCallback(this, 26));
                } else {
                    Zenvovel.loadZenvovelInter(this, new HomeActivityCallback(this, 27));
                } break;
            }
            case 3: {
                if (tool == HomeTools.COLLAGE) {
                    ApplovinMax.loadApplovinInter(this, new HomeActivityCallback(this, 24));
                } else {
                    ApplovinMax.loadApplovinInter(this, new HomeActivityCallback(this, 25));
                } break;
            }
            case 2: {
                if (tool == HomeTools.COLLAGE) {
                    Meta.loadMetaInter(this, new HomeActivityCallback(this, 22));
                } else {
                    Meta.loadMetaInter(this, new HomeActivityCallback(this, 23));
                } break;
            }
            case 1: {
                if (tool == HomeTools.COLLAGE) {
                    AdManager.loadAdManagerInter(this, new HomeActivityCallback(this, 20));
                } else {
                    AdManager.loadAdManagerInter(this, new HomeActivityCallback(this, 21));
                } break;
            }
            case 0: {
                if (tool == HomeTools.COLLAGE) {
                    AdMob.loadAdmobInter(this, new HomeActivityCallback(this, 18));
                } else {
                    AdMob.loadAdmobInter(this, new HomeActivityCallback(this, 19));
                } break;
            }
        }
    }

    public final void startUpdateFlow(final x6.a_2 resultWrapper) {
        try {
            final x6.o_2 options = x6.o_2.a();
            final h.w_2 senderHost = new h.w_2(this);
            if (resultWrapper != null) {
                if (resultWrapper.a(options) != null) {
                    // The flag on the result wrapper ensures its update intent is started only
                    // once. Later calls with the same wrapper do nothing.
                    if (!resultWrapper.h) {
                        resultWrapper.h = true;
                        final IntentSender intentSender = resultWrapper.a(options).getIntentSender();
                        ((Activity) senderHost.b).startIntentSenderForResult(intentSender, 123, null, 0, 0, 0, null);
                    }
                }
            }
        }
        catch (IntentSender.SendIntentException ex) {
            ex.printStackTrace();
        }
    }

    public final void openCollage(final ArrayList list) {
        final Intent intent = new Intent(this, CollageActivity.class);
        // The list is sent under the same key EditorActivity reads for picker results, and its
        // elements are passed as strings.
        intent.putStringArrayListExtra("KEY_DATA_RESULT", list);
        intent.putExtra(Constants.OPEN, Constants.COLLAGE);
        this.startActivity(intent);
    }
}
