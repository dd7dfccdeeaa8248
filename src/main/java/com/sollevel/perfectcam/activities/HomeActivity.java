/*
 * Runs the home screen. onCreate wires the toolbar, side menu, background video, feature buttons
 * and two list adapters, starts a Play update check and a consent-info request, and registers a
 * back handler. The tool field picks the next screen. The picked images are kept in collageImages
 * or pendingBitmap, or passed in directly. showAdThenProceed and showAdForBitmap then go through
 * the interstitial chosen by adsCache.getNetwork() before openCollage or openToolActivity starts
 * that screen. Because the ad paths read these shared fields, tool and the image fields must be
 * set before they run. With network "none" the target screen opens at once.
 */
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
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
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

import app.adapter.ImageListAdapter;
import app.adapter.StoryAdapter;
import app.adjust.ConsentState;
import app.binding.CallbackDispatcher;
import app.locale.LocaleHelper;
import editor.EditorPanel;
import gallery.GalleryListener;
import media.DataHelper;
import picker.ImagePickerFragment;
import state.AppState;

public class HomeActivity extends BaseActivity implements DefaultLifecycleObserver, EditorPanel, GalleryListener {
    /**
     * The ad methods read getNetwork() on every call. A string outside the six handled names falls
     * to the default branch, so no ad runs and no screen opens.
     */
    public AdsCache adsCache;
    public Toolbar toolbar;
    public DataHelper dataHelper;
    public AppUpdateManager updateManager;
    public VideoView videoView;
    /**
     * This is set to true in the constructor and never changed, so every tool screen receives true
     * as the "iFrom" extra.
     */
    public final boolean fromHome;
    public String mediaPath;
    /**
     * This must hold the image before showAdThenProceed runs for a tool other than COLLAGE,
     * because its "none" path passes this field to openToolActivity.
     */
    public Bitmap pendingBitmap;
    /**
     * This is a raw list of picked file paths. onPicturesPicked replaces it when the tool is
     * COLLAGE, and the "none" collage path hands it to openCollage.
     */
    public ArrayList collageImages;
    /**
     * It starts as NONE. onPicturesPicked, showAdThenProceed and loadInterstitialAd use it to
     * choose between the COLLAGE branch and all other tools, and openToolActivity maps it to a
     * target screen.
     */
    public HomeTools tool;
    public ToolBackCallback backPressCallback;

    public LinearLayout menuLayout;
    public boolean interstitialShown;
    public static final int defaultCode = 0;

    public final ActivityResultLauncher<Intent> pickImageLauncher;
    public final ActivityResultLauncher<Intent> editResultLauncher;

    public HomeActivity() {
        this.tool = HomeTools.NONE;
        this.interstitialShown = false;
        this.fromHome = true;
        final HomeActivityCallback resultCallback = new HomeActivityCallback(this, 2);
        // registerForActivityResult must be called before the activity reaches STARTED.
        // Registering in the constructor meets that rule and lets both launchers be final fields.
        this.pickImageLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), resultCallback);
        // Each HomeActivityCallback here gets its own integer tag, 2 for the pick launcher and 3
        // for the edit launcher, and nothing else tells the two callbacks apart.
        final HomeActivityCallback resultCallback2 = new HomeActivityCallback(this, 3);
        this.editResultLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), resultCallback2);
    }

    @Override
    public final void attachBaseContext(final Context context) {
        // The context is wrapped by LocaleHelper.onAttach before the base class stores it, so
        // every later resource lookup goes through the wrapped context.
        super.attachBaseContext(LocaleHelper.onAttach(context));
    }

    /**
     * AppState.currentBitmap is set before the tool is chosen, so every target screen can read the same
     * image. The default EditorActivity intent is used whenever the tool matches no case,
     * including NONE.
     */
    public final void openToolActivity(final Bitmap bitmap) {
        Intent intent = new Intent(this, EditorActivity.class);
        AppState.currentBitmap = bitmap;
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
            case CUTOUT:
                // Besides AppState.currentBitmap, CUTOUT also puts the image in the static
                // EraseActivity.sharedBitmap, so both fields point at the same Bitmap object.
                EraseActivity.sharedBitmap = AppState.currentBitmap;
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
            // MOTION is the only case that sets no Constants.OPEN extra. The target then gets only
            // the "iFrom" extra added below.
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
        // This is added after the switch so that every case, and the default EditorActivity
        // intent, carries the same "iFrom" value.
        intent.putExtra("iFrom", this.fromHome);
        // The result returns with request code 900. onActivityResult acts only on code 1, so an OK
        // result from a tool screen does nothing beyond the super call.
        ActivityCompat.startActivityForResult(this, intent, 900, null);
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_home);
        LocaleHelper.onAttach(this);
        this.toolbar = this.findViewById(R.id.toolbar);
        this.menuLayout = this.findViewById(R.id.rlMenu);
        this.setSupportActionBar(this.toolbar);
        final ActionBar supportActionBar = this.getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowTitleEnabled(false);
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowHomeEnabled(true);
            this.toolbar.setNavigationIcon(R.drawable.ic_menu);
        }
        // For Arabic, the close icon is turned half a turn so it points the other way in the
        // mirrored layout.
        if (Config.isArabic()) {
            this.findViewById(R.id.ivClose).setRotation(180.0f);
        }
        // Ask Play for the update info of this package; HomeActivityCallback(6) starts the flow.
        this.updateManager = AppUpdateManagerFactory.create(this);
        final Task<AppUpdateInfo> infoTask = this.updateManager.getAppUpdateInfo();
        // The listener runs only on success. If the info request fails, no update flow starts and
        // the home screen works as usual.
        infoTask.addOnSuccessListener(new HomeActivityCallback(this, 6));

        (this.videoView = findViewById(R.id.iVideo)).setVideoURI(Uri.parse("android.resource://" + this.getPackageName() + "/2131886087"));
        // A clip that can't be played leaves the view blank instead of showing an error dialog.
        this.videoView.setOnErrorListener((player, what, extra) -> true);
        this.videoView.start();
        this.videoView.setOnPreparedListener(new LoopingPreparedListener(0));
        this.findViewById(R.id.ivClose).setOnClickListener(new HomeClickListener(this, 0));
        this.adsCache = new AdsCache(this);
        // onActivityResult recreates this helper when it is null, so the result path doesn't
        // depend on this assignment having run.
        this.dataHelper = new DataHelper(this);
        final ConsentState consentManager = new ConsentState(this);
        // Passing false marks the user as not under the age of consent for the UMP consent
        // request.
        final ConsentRequestParameters parameters = new ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false)
                .build();
        final Activity consentActivity = consentManager.activity;
        final ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(consentActivity);
        // UMP calls the first listener when the consent info update succeeds and the second, a
        // CallbackDispatcher tagged 21, when it fails. HomeConsentListener also gets the
        // ConsentInformation so it can read the updated status.
        consentInformation.requestConsentInfoUpdate(consentActivity, parameters,
                new HomeConsentListener(consentManager, consentInformation),
                new CallbackDispatcher(consentManager, 21));

        this.findViewById(R.id.iShare).setOnClickListener(new HomeClickListener(this, 6));
        this.findViewById(R.id.iRate).setOnClickListener(new HomeClickListener(this, 7));
        this.findViewById(R.id.iLanguage).setOnClickListener(new HomeClickListener(this, 8));
        this.findViewById(R.id.iPrivacy).setOnClickListener(new HomeClickListener(this, 9));
        this.findViewById(R.id.iFeedback).setOnClickListener(new HomeClickListener(this, 10));
        this.findViewById(R.id.iMore).setOnClickListener(new HomeClickListener(this, 11));
        // new Handler() binds to the looper of the calling thread, which is the main thread in
        // onCreate. HomeTask 1 therefore runs on the UI thread about 1000 ms after onCreate.
        new Handler().postDelayed(new HomeTask(this, 1), 1000);
        this.findViewById(R.id.tvEditor).setOnClickListener(new HomeClickListener(this, 1));
        this.findViewById(R.id.rfSlider).setOnClickListener(new HomeSkyClickListener(this));
        this.findViewById(R.id.tvCollage).setOnClickListener(new HomeClickListener(this, 2));
        this.findViewById(R.id.tvWorks).setOnClickListener(new HomeClickListener(this, 3));
        this.findViewById(R.id.tvCutout).setOnClickListener(new HomeClickListener(this, 4));
        this.findViewById(R.id.tvCamera).setOnClickListener(new HomeClickListener(this, 5));
        ((RecyclerView) this.findViewById(R.id.rvGif)).setAdapter(new ImageListAdapter(this, new HomeActivityCallback(this, 0)));
        ((RecyclerView) this.findViewById(R.id.rvSlider)).setAdapter(new StoryAdapter(new HomeActivityCallback(this, 1)));
        // The callback starts enabled. It is added with this activity as lifecycle owner, so the
        // dispatcher only uses it while the activity is started and drops it on destroy.
        this.backPressCallback = new ToolBackCallback(19, this, true);
        this.getOnBackPressedDispatcher().addCallback(this, this.backPressCallback);
    }

    /**
     * COLLAGE needs at least two pictures. With 0 the user is asked to select a picture, with 1
     * the min_image message shows, and with 2 or more the ad path runs. Any other tool needs one
     * picture and uses only the first path. Example: three paths with tool COLLAGE on network
     * "none" go to showAdThenProceed, then openCollage with those three paths.
     */
    public final void onPicturesPicked(final ArrayList collageImages) {
        if (this.tool == HomeTools.COLLAGE) {
            // The list is stored before the size checks, so even an empty or single-item list
            // replaces the earlier collage selection.
            this.collageImages = collageImages;
            if (collageImages.size() == 0) {
                Toast.makeText(this, this.getResources().getString(R.string.txt_select_picture), Toast.LENGTH_SHORT).show();
            } else if (collageImages.size() == 1) {
                Toast.makeText(this, this.getResources().getString(R.string.min_image), Toast.LENGTH_SHORT).show();
            } else {
                this.showAdThenProceed();
            }
        } else if (collageImages.size() == 0) {
            Toast.makeText(this, this.getResources().getString(R.string.txt_select_picture), Toast.LENGTH_SHORT).show();
        } else {
            // Glide loads the image asynchronously. This method returns before BitmapLoadTarget
            // receives the decoded bitmap, and the remaining paths are ignored.
            Glide.with(this).asBitmap().load("file:///" + collageImages.get(0)).into(new BitmapLoadTarget(this, 0));
        }
    }

    /**
     * The list is only checked for emptiness and is not stored. showAdThenProceed therefore uses
     * whatever collageImages or pendingBitmap already hold.
     */
    public final void proceedWithSelection(final ArrayList list) {
        if (!list.isEmpty()) {
            this.showAdThenProceed();
        } else {
            Toast.makeText(this, this.getResources().getString(R.string.txt_select_picture), Toast.LENGTH_SHORT).show();
        }
    }

    public final void showResultFragment(final int maxCount, final int minCount, final int viewMode) {
        // The interstitial starts loading before the picker opens, so the load overlaps with the
        // user picking pictures.
        this.loadInterstitialAd();
        final FragmentManager supportFragmentManager = this.getSupportFragmentManager();

        // maxCount is the most pictures, minCount the fewest, and viewMode 1 asks for one
        // picture without the tabs and Done button.
        final ImagePickerFragment instance = new ImagePickerFragment();
        instance.maxCount = maxCount;
        instance.minCount = minCount;
        instance.viewMode = viewMode;
        instance.host = this;
        instance.hasPending = true;
        instance.activity = this;
        final FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        // 16908290 is android.R.id.content, so the picker covers the whole activity content area.
        transaction.add(16908290, instance, null);
        // Adding the transaction to the back stack lets Back pop the picker and return to the home
        // screen, instead of leaving the activity.
        transaction.addToBackStack(null);
        transaction.commit();
    }

    public final void requestStoragePermission() {
        // SDK 33 and later use READ_MEDIA_IMAGES in place of the broad storage permissions. That
        // branch uses listener tag 0 and error tag 4.
        if (Build.VERSION.SDK_INT > 32) {
            final String[] array = { "android.permission.READ_MEDIA_IMAGES" };
            Dexter.withContext(this)
                    .withPermissions(array)
                    .withListener(new HomePermissionListener(this, 0))
                    .withErrorListener(new HomeActivityCallback(this, 4))
                    .onSameThread()
                    .check();
        } else {
            String[] array2;
            final String[] array = array2 = new String[] { "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE" };
            // API 29 to 32 asks only for read access, and below 29 both read and write are
            // requested. Example: on API 30, array2 holds just READ_EXTERNAL_STORAGE and the
            // listener gets tag 1. onSameThread makes Dexter deliver its callbacks on the calling
            // thread.
            if (Build.VERSION.SDK_INT >= 29) {
                array2 = new String[] { "android.permission.READ_EXTERNAL_STORAGE" };
            }
            Dexter.withContext(this)
                    .withPermissions(array2)
                    .withListener(new HomePermissionListener(this, 1))
                    .withErrorListener(new HomeActivityCallback(this, 5))
                    .onSameThread()
                    .check();
        }
    }

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Any cancelled or failed result returns here before the request code is checked.
        if (resultCode != Activity.RESULT_OK) {
            super.onActivityResult(requestCode, resultCode, intent);
            return;
        }
        // Only request code 1 is handled. Code 900 from openToolActivity and the update flow's
        // code fall through with no action.
        if (requestCode == 1) {
            if (this.dataHelper == null) {
                this.dataHelper = new DataHelper(this);
            }
            // post queues HomeTask 7 on the main looper, so it runs after this method returns,
            // that is, after startActivity below has been called.
            new Handler(Looper.getMainLooper()).post(new HomeTask(this, 7));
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
        // The toolbar navigation icon reveals the side menu.
        if (menuItem.getItemId() == android.R.id.home) {
            this.menuLayout.setVisibility(View.VISIBLE);
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // start() is called again on each resume, because the clip may have stopped while the
        // activity was in the background.
        if (this.videoView != null) {
            this.videoView.start();
            this.videoView.setOnPreparedListener(new LoopingPreparedListener(1));
        }
        if (this.videoView != null) {
            this.videoView.start();
            this.videoView.setOnPreparedListener(new LoopingPlayerListener());
        }
    }

    /**
     * For each network, the COLLAGE and non-COLLAGE branches differ only in the callback tag.
     * Example: network "admob" with tool FILTER calls showAdmobInter with tag 8, and with COLLAGE
     * it uses tag 7.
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
            // With no ad network, the next screen opens at once. Collage uses the stored path
            // list, and every other tool uses pendingBitmap.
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
     * Unlike showAdThenProceed, the bitmap travels inside each HomeBitmapCallback rather than
     * through pendingBitmap, and tool is not checked here. Example: network "none" with tool
     * COLLAGE still calls openToolActivity. COLLAGE has no case there, so the default
     * EditorActivity intent opens.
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

    public final void loadInterstitialAd() {
        int n2;
        // First the network string maps to an index: admob 0, admanager 1, meta 2, applovin 3,
        // zenvovel 4, none 5, anything else -1. Indexes 5 and -1 load nothing.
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
                // The callback tags run from 18 to 27. COLLAGE always gets the even tag of each
                // pair and other tools the odd one. Example: applovin with tool BLUR loads with
                // tag 25.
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

    public final void startUpdateFlow(final AppUpdateInfo updateInfo) {
        try {
            // Request code 123 comes back to onActivityResult, which ignores it.
            this.updateManager.startUpdateFlowForResult(updateInfo, this,
                    AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE), 123);
        }
        catch (IntentSender.SendIntentException ex) {
            // If the flow can't be started, the stack trace is printed and the home screen keeps
            // running without an update.
            ex.printStackTrace();
        }
    }

    /** Back closes the side menu when it is open, and otherwise leaves the app. */
    public final void handleBack() {
        // The side menu becomes visible through the toolbar navigation item in
        // onOptionsItemSelected, and Back hides it again rather than finishing.
        if (this.menuLayout.getVisibility() == View.VISIBLE) {
            this.menuLayout.setVisibility(View.GONE);
        } else {
            this.finish();
        }
    }

    /**
     * The list goes under the same "KEY_DATA_RESULT" key that onActivityResult uses for the editor
     * intent. Its elements must be Strings, because putStringArrayListExtra expects an
     * ArrayList<String> and this raw list is passed unchecked.
     */
    public final void openCollage(final ArrayList list) {
        final Intent intent = new Intent(this, CollageActivity.class);
        intent.putStringArrayListExtra("KEY_DATA_RESULT", list);
        intent.putExtra(Constants.OPEN, Constants.COLLAGE);
        this.startActivity(intent);
    }
}
