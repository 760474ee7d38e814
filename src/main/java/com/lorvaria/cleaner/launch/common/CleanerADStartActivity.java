/*
 * Serves as the routed launch screen for the app. onCreate records launch state, binds one of two
 * startup views and hands control to agreementCallback.start. onAgreed feeds applyAgreement, which
 * runs initialisers and requests and starts the bound view. When the view reports completion,
 * checkPermissions may request a home-screen shortcut. Either directly or after onActivityResult,
 * startMainFlow then routes by notification extras, flag extras, deep link or path, opens
 * HomeActivity and finishes. pendingHome and pendingOpenVip carry a deferred home navigation into
 * onResume, and started makes startMainFlow act once per instance.
 */
package com.lorvaria.cleaner.launch.common;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.RomUtils;
import com.business.toolclipboard.Clipboard;
import com.renvolia.gtswhich.R;
import com.lorvaria.base.CommonApp;
import com.lorvaria.base.utils.CleanerSpUtil;
import com.lorvaria.base.utils.LogUtils;
import com.lorvaria.cleaner.application.base.BaseApplication;
import com.lorvaria.cleaner.home.HomeActivity;
import com.lorvaria.cleaner.home.vm.HomeViewModel;
import com.lorvaria.cleaner.home.vm.LocalTabUtil;
import com.lorvaria.cleaner.launch.view.StartupView;
import com.lorvaria.cleaner.launch.view.VipTicketStartupView;
import com.lorvaria.cleaner.utils.CommonSettingConfig;
import com.velratix.agreement.dialog.AgreementDialog;
import com.velratix.agreement.dialog.CheckShowBusinessPrivacyUtil;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.greenrobot.eventbus.EventBus;

import unnamed.ActivityIds;
import unnamed.AgreementCallback;
import unnamed.AgreementResult;
import unnamed.AppConfigSync;
import unnamed.AppHelper;
import unnamed.AppSettings;
import unnamed.CoinDialogManager;
import unnamed.CommonConfigCallback;
import unnamed.CommonInitCallback;
import unnamed.CommonInitializer;
import unnamed.DetailIdTracker;
import unnamed.DetailPageConfig;
import unnamed.EventTracker;
import unnamed.HomePageConfig;
import unnamed.LaunchConfig;
import unnamed.LaunchFlags;
import unnamed.LaunchGate;
import unnamed.LaunchHelper;
import unnamed.LaunchStats;
import unnamed.MilestoneTracker;
import unnamed.ModuleProvider;
import unnamed.NonReviewInitializer;
import unnamed.PageNames;
import unnamed.PageStats;
import unnamed.PluginHelper;
import unnamed.PrefsUtil;
import unnamed.PrimaryInitCallback;
import unnamed.PropertyTracker;
import unnamed.PushRouter;
import unnamed.RequestBuilder;
import unnamed.RouteState;
import unnamed.SdkInitializer;
import unnamed.SecondaryInitCallback;
import unnamed.StartupFinishCallback;
import unnamed.StartupTask;
import unnamed.StatInitializer;
import unnamed.StatReporter;
import unnamed.StringDecoder;
import unnamed.SwitchConfig;
import unnamed.TabCache;
import unnamed.TabState;
import unnamed.TaskRunner;
import unnamed.TrackingSession;
import unnamed.UserGroupCallback;

/**
 * 广告sdk启动页
 */
@Route(path = "/app/CleanerADStartActivity")
public class CleanerADStartActivity extends AppCompatActivity implements StartupFinishCallback {
    public static final String logTag = StringDecoder.decode("");

    /**
     * startMainFlow reads this int extra with a default of -1. Any other value takes the flagged
     * branch.
     */
    public static final String extraFlagKey = StringDecoder.decode("");
    /**
     * Only the value 1 under this key sends the flagged branch to openHomeIfReady. Every other
     * value, including a missing extra, opens home with openVip true.
     */
    public static final String extraModeKey = StringDecoder.decode("");

    /**
     * onCreate binds only one of startupView and vipStartupView, depending on isVipTicketMode. The
     * other stays null, and applyAgreement checks vipStartupView for null to pick which one to
     * start.
     */
    public StartupView startupView;


    public VipTicketStartupView vipStartupView;

    /**
     * The generated injector fills these routed fields during onCreate. The field initialisers
     * only matter when no extras bundle is present.
     */
    @Autowired(name = "routeUri")
    public Uri routeUri = null;

    @Autowired(name = "path")
    public String path = null;

    @Autowired(name = "from")
    public String from = null;

    @Autowired
    public String target = null;

    /**
     * Set at the start of startMainFlow. Both onStartupFinished and onActivityResult can reach
     * that method, and this flag turns the second call into a no-op.
     */
    public boolean started;

    /**
     * Created in onCreate and preloaded in applyAgreement, so the agreement flow must not finish
     * before onCreate has run.
     */
    public HomeViewModel homeViewModel;

    /**
     * Overwritten in onCreate from AppSettings. It then selects the shortcut hint image and the
     * label recorded with the shortcut result.
     */
    public boolean firstLaunch = true;
    public boolean firstResume = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come first, because startMainFlow and navigateHome read routeUri, path,
        // from and target.
        ARouter.getInstance().inject(this);
        
        overridePendingTransition(-1, -1);
        Window window = getWindow();
        // setStatusBarColor only takes effect when FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set and
        // FLAG_TRANSLUCENT_STATUS is clear. These three calls set that up, so the content draws
        // under a transparent status bar.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.setStatusBarColor(Color.TRANSPARENT);


        setContentView(R.layout.activity_cleaner_ad_start);
        LogUtils.d(StringDecoder.decode(""), StringDecoder.decode("") + toString());

        
        // The launch timestamp is stored before any other startup work, so later steps measure
        // from this point.
        AppSettings.setLaunchTime(System.currentTimeMillis());

        LaunchHelper.with(this).prepare();
        AppSettings.setLaunchState(getApplicationContext(), false);

        TabCache.init();


        TrackingSession.start(this);
        homeViewModel = new HomeViewModel(CommonApp.getInstance().getApplication());

        CleanerSpUtil.INSTANCE.init();


        // A missing restart extra reads as false, so a restart is only recorded when the intent
        // sets it explicitly.
        boolean reStart = getIntent().getBooleanExtra(StringDecoder.decode(""), false);
        LogUtils.d(StringDecoder.decode(""), StringDecoder.decode("") + reStart);
        if (reStart) {
            LaunchStats.recordRestart(StringDecoder.decode(""));
        }
        
        if (ModuleProvider.getInstance().getStartupHelper().isVipTicketMode()){
            vipStartupView = findViewById(R.id.fb_start_up_view);
            vipStartupView.setVisibility(View.VISIBLE);
            vipStartupView.setFinishCallback(this);
        } else {
            startupView = findViewById(R.id.start_up_view);
            startupView.setVisibility(View.VISIBLE);
            startupView.setFinishCallback(this);
        }

        // firstLaunch must be read here, before checkPermissions and onActivityResult use it
        // later.
        firstLaunch = AppSettings.isFirstLaunch(getApplication());
        LaunchStats.setFirstLaunch(firstLaunch);

        StatReporter.init();

        // 标记只生效一次
        if (LaunchFlags.skipNextCheck) {
            LaunchFlags.skipNextCheck = false;
        } else {
            LaunchConfig.setAgreementCheckNeeded(true);
        }
        // The intent is handed to the startup helper before the agreement flow begins. onNewIntent
        // repeats this for later intents.
        ModuleProvider.getInstance().getStartupHelper().handleIntent(getIntent());

        // The agreement flow starts last, so that the startup views, their finish callbacks and
        // homeViewModel already exist.
        agreementCallback.start(this);
    }

    /**
     * Both shouldShowAgreement and showAgreementDialog depend on isShowBusinessPrivacy. When it is
     * false, showAgreementDialog shows nothing and never calls callBack.onResult.
     */
    public AgreementCallback agreementCallback = new AgreementCallback() {
        
        @Override
        public boolean shouldShowAgreement() {
            return CheckShowBusinessPrivacyUtil.isShowBusinessPrivacy();
        }

        @Override
        public void showAgreementDialog(AgreementResult callBack) {
            if (CheckShowBusinessPrivacyUtil.isShowBusinessPrivacy()) {
                AgreementDialog dialog = new AgreementDialog(CleanerADStartActivity.this,
                        CheckShowBusinessPrivacyUtil.getBusinessPrivacyConfig());
                // Agreeing reports true and disagreeing reports false through the AgreementResult
                // passed in.
                dialog.listener = new AgreementDialog.OnAgreementListener() {
                    @Override
                    public void onAgree() {
                        callBack.onResult(true);
                    }

                    @Override
                    public void onDisagree() {
                        callBack.onResult(false);
                    }
                };
                dialog.show();
            }
        }


        @Override
        public void onAgreed(boolean review) {
            // The review flag is persisted under key_review_model before applyAgreement reads it
            // to choose the initialisation path.
            AppSettings.putBoolean(CleanerADStartActivity.this, "key_review_model", review);
            applyAgreement(review);
        }

        @Override
        public void loadAd() {
        }
    };
    
    /**
     * When a tab is selected and LaunchGate says to wait, the call only stores its arguments, and
     * onResume retries with the same openVip. Otherwise it starts HomeActivity in a new task with
     * openVip, from and target, then finishes.
     */
    public final void navigateHome(boolean openVip) {

        if (TabState.isSelected() && LaunchGate.getInstance().shouldWait()) {
            // 暂不进入首页，等 onResume 时再跳转
            pendingHome = true;
            pendingOpenVip = openVip;

            return;
        }

        Intent mainIntent = new Intent(this, HomeActivity.class);
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mainIntent.putExtra(StringDecoder.decode(""), openVip);
        mainIntent.putExtra(StringDecoder.decode(""), from);
        mainIntent.putExtra(StringDecoder.decode(""), target);
        // The incoming intent's extras are copied after the three explicit extras. Any incoming
        // extra with the same key replaces the value set above.
        mainIntent.putExtras(getIntent());
        startActivity(mainIntent);
        // The overridden finish also clears pendingHome, so a later onResume will not navigate a
        // second time.
        finish();
    }

    @Override
    public void onStartupFinished() {
        checkPermissions();
    }

    /**
     * 检查桌面图标权限
     */
    public final void checkPermissions() {
        // 华为设备中荣耀另作处理
        if (RomUtils.isHuawei() && !StringsKt.equals("HONOR", Build.BRAND, true)) {
            // Build.BRAND is compared case-insensitively, so "honor" or "Honor" also counts as
            // HONOR here. Huawei devices of any other brand skip the shortcut prompt.
            startMainFlow();
            return;
        }

        if (StringsKt.equals("HONOR", Build.BRAND, true) && !SwitchConfig.isEnabled()) {
            // HONOR devices skip the prompt unless SwitchConfig is enabled.
            startMainFlow();
            return;
        }

        // 设置自定义的提示图
        ModuleProvider.getInstance().getShortcutHelper().setHintImage(firstLaunch ? StringDecoder.decode("") : StringDecoder.decode(""));
        // 是否有显示过该弹框且是否有权限
        if (LaunchConfig.getShortcutDialogCount() < 2L && (!ModuleProvider.getInstance().getShortcutHelper().hasShortcut(this))) {
            // This branch runs on at most two launches, because the stored count must be below 2.
            // For example, count 0 prompts and becomes 1, count 1 prompts and becomes 2, and count
            // 2 goes straight to startMainFlow.
            LogUtils.d(logTag, StringDecoder.decode(""));
            // 弹出去设置快捷方式
            ModuleProvider.getInstance().getShortcutHelper().requestShortcut(CleanerADStartActivity.this, 1001);
            // 初始化应用图标
            CommonSettingConfig.getInstance().initAppIcon();
            PrefsUtil.putLong("KEY_SET_WALLPAPER_NUM_2", LaunchConfig.getWallpaperSetNum() + 1L);
            LaunchConfig.setShortcutDialogCount(LaunchConfig.getShortcutDialogCount() + 1L);
        } else {
            startMainFlow();
        }
    }

    /**
     * navigateHome sets these fields when it defers. onResume reads them, and finish clears
     * pendingHome.
     */
    public boolean pendingHome = false;
    public boolean pendingOpenVip = false;

    @Override
    public void finish() {
        super.finish();
        pendingHome = false;
    }

    /**
     * Checks run in a fixed order: notification route, flag extra, routeUri, path, then the
     * default. Every branch opens home with openVip true, except the cold-start branch and a
     * handled notification route.
     */
    public final void startMainFlow() {

        LogUtils.d(StringDecoder.decode(""), StringDecoder.decode(""));

        // 应该只执行一次
        if (started) {
            return;
        }

        // The flag is set before any routing, so a re-entry during the same launch returns at
        // once, even if navigation was deferred.
        started = true;


        MilestoneTracker.mark(StringDecoder.decode(""));

        PrefsUtil.putBoolean(StringDecoder.decode(""), true);


        LaunchStats.recordStep(StringDecoder.decode(""));

        LaunchConfig.setLaunchFinished(false);
        LaunchConfig.setAgreementCheckNeeded(true);
        if (handleIntentRoute()) {


            return;
        }

        if (getIntent().getIntExtra(extraFlagKey, -1) != -1) {
            LogUtils.d(StringDecoder.decode(""), StringDecoder.decode(""));


            // A mode of 1 goes through openHomeIfReady, which opens home with openVip false. Any
            // other mode opens home with openVip true.
            boolean isColdStart = getIntent().getIntExtra(extraModeKey, -1) == 1;
            if (isColdStart) {
                openHomeIfReady();
                return;
            }

            navigateHome(true);
            return;
        }
        //通过deeplink 进入
        if (routeUri != null) {

            LogUtils.d(StringDecoder.decode(""), StringDecoder.decode("") + routeUri.toString());
            // The deep-link target is navigated to first. Then home is opened underneath it, and
            // the opening may be deferred by navigateHome.
            ARouter.getInstance().build(routeUri).navigation();
            navigateHome(true);
            return;

        } else if (path != null) {
            LogUtils.d(StringDecoder.decode(""), StringDecoder.decode("") + path);
            // path is only used when routeUri is null, so a deep link takes precedence over a
            // path.
            ARouter.getInstance().build(path).navigation();

            navigateHome(true);
            return;
        }

        navigateHome(true);

    }

    public final void openHomeIfReady() {

        // Home opens only when AppHelper returns a running instance. Otherwise nothing navigates,
        // and this activity stays open.
        if (AppHelper.getRunningInstance(getApplicationContext()) != null) {

            navigateHome(false);
        }

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent is needed because onResume, which runs after onNewIntent, and startMainFlow
        // both read getIntent().
        setIntent(intent);
        ModuleProvider.getInstance().getStartupHelper().handleIntent(getIntent());
        // 设置即将进入的详情id
        DetailIdTracker.INSTANCE.update(getIntent());
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.d(StringDecoder.decode(""), StringDecoder.decode("") + requestCode + StringDecoder.decode("") + resultCode);
        // 设置快捷方式后返回
        if (requestCode == 1001) {
            LogUtils.i(StringDecoder.decode(""));
            // isRequestingShortcut stays true for 20000 ms, that is 20 seconds, and a delayed
            // main-thread task then resets it.
            BaseApplication.isRequestingShortcut = true;

            TaskRunner.runOnMainDelayed(new Runnable() {
                @Override
                public void run() {
                    BaseApplication.isRequestingShortcut = false;
                }
            }, 20000L);
            // success becomes true only when the shortcut is present after the user returns, and
            // that value is persisted below.
            boolean success = false;
            LaunchStats.recordResult(StringDecoder.decode(""), firstLaunch ? StringDecoder.decode("") : StringDecoder.decode(""));

            // 判断是否成功设置到快捷方式
            if (ModuleProvider.getInstance().getShortcutHelper().hasShortcut(this)) {
                PageStats.onShortcutAdded();
                success = true;
                LogUtils.d(StringDecoder.decode(""), StringDecoder.decode(""));

                StatReporter.report(11481, StringDecoder.decode(""));
            } else {
                PageStats.onShortcutDenied();
            }
            PrefsUtil.putBoolean(StringDecoder.decode(""), success);

            LaunchConfig.setShortcutRequested(true);

            // Reaching startMainFlow here resumes the launch path that checkPermissions paused.
            // The started flag blocks a repeat run.
            startMainFlow();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    public void onResume() {

        super.onResume();

        if (firstResume) {
            firstResume = false;
        }
        LaunchConfig.onAppResumed();
        // The deferred navigation is retried on every resume. navigateHome may defer again while
        // LaunchGate still says to wait.
        if (pendingHome) {
            navigateHome(pendingOpenVip);
        }

        String entry = getIntent().getStringExtra(StringDecoder.decode(""));
        if (entry != null && entry.equals(StringDecoder.decode(""))) {
            PrefsUtil.putBoolean(StringDecoder.decode(""), true);
            CoinDialogManager.getInstance().show();

        }

        //通过不同渠道启动app时所携带的数据略有不同
        Intent intent = getIntent();
        if (intent != null) {

            // Ten extras are probed in turn, and each present one overwrites from and action, so
            // the last present one wins. For example, if the second and fifth are present, the
            // fifth's values are used. String.valueOf turns a missing action into the text "null",
            // which has length 4 and passes the length check.
            String string = intent.getStringExtra(StringDecoder.decode(""));
            String from = "";
            String action = "";
            if (string != null) {
                from = StringDecoder.decode("");
                action = String.valueOf(intent.getStringExtra(StringDecoder.decode("")));
            }

            string = intent.getStringExtra(StringDecoder.decode(""));
            if (string != null) {
                from = StringDecoder.decode("");
                action = String.valueOf(intent.getStringExtra(StringDecoder.decode("")));
            }

            string = intent.getStringExtra(StringDecoder.decode(""));
            if (string != null) {
                from = StringDecoder.decode("");
                action = String.valueOf(intent.getStringExtra(StringDecoder.decode("")));
            }

            string = intent.getStringExtra(StringDecoder.decode(""));
            if (string != null) {
                from = StringDecoder.decode("");
                action = String.valueOf(intent.getStringExtra(StringDecoder.decode("")));
            }

            string = intent.getStringExtra(StringDecoder.decode(""));
            if (string != null) {
                from = StringDecoder.decode("");
                action = String.valueOf(intent.getStringExtra(StringDecoder.decode("")));
            }

            string = intent.getStringExtra(StringDecoder.decode(""));
            if (string != null) {
                from = StringDecoder.decode("");
                action = String.valueOf(intent.getStringExtra(StringDecoder.decode("")));
            }

            string = intent.getStringExtra(StringDecoder.decode(""));
            if (string != null) {
                from = StringDecoder.decode("");
                action = String.valueOf(intent.getStringExtra(StringDecoder.decode("")));
            }

            string = intent.getStringExtra(StringDecoder.decode(""));
            if (string != null) {
                from = StringDecoder.decode("");
                action = String.valueOf(intent.getStringExtra(StringDecoder.decode("")));
            }

            string = intent.getStringExtra(StringDecoder.decode(""));
            if (string != null) {
                from = StringDecoder.decode("");
                action = String.valueOf(intent.getStringExtra(StringDecoder.decode("")));
            }

            string = intent.getStringExtra(StringDecoder.decode(""));
            if (string != null) {
                from = StringDecoder.decode("");
                action = String.valueOf(intent.getStringExtra(StringDecoder.decode("")));
            }

            // The event is tracked only when both from and action are non-empty and action differs
            // from the excluded value. The local from shadows the routed field.
            if (from.length() > 0 && action.length() > 0 && !Intrinsics.areEqual(action, StringDecoder.decode(""))) {
                EventTracker.track(StringDecoder.decode(""), StringDecoder.decode(""), from,
                        StringDecoder.decode(""), action);
            }
        }

        // The router is attached on every resume. A push payload is handled only when its extra is
        // present.
        PushRouter impl = PushRouter.INSTANCE;
        impl.attach(this);
        if (getIntent().getStringExtra(StringDecoder.decode("")) != null) {
            impl.handle(CleanerADStartActivity.this, getIntent().getStringExtra(StringDecoder.decode("")));
        }

        // 设置即将进入的详情id
        DetailIdTracker.INSTANCE.update(getIntent());
    }


    public ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {

        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    @Override
    public void onPause() {
        super.onPause();
        // Each pause stores the app as not visible.
        AppSettings.setVisibleState(AppHelper.getAppContext(), false);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 处理通知等带入的路由
     *
     * @return 已处理时返回 true
     */
    public final boolean handleIntentRoute() {

        // An empty route returns false with no side effects. A non-empty route with an empty key
        // sets fromNotification and still returns false. The first key opens HomeActivity
        // directly, and three keys map to fixed paths. The fifth key uses the action extra, or a
        // fixed path when that extra is empty. Any other key returns false.
        String intentRoute = getIntent().getStringExtra(StringDecoder.decode(""));
        String routeKey = getIntent().getStringExtra(StringDecoder.decode(""));
        if (!TextUtils.isEmpty(intentRoute)) {
            // fromNotification is set before the key is checked, so it stays true even when this
            // method returns false.
            RouteState.fromNotification = true;
            if (TextUtils.isEmpty(routeKey)) {
                return false;
            }
            String aPath;
            if (routeKey.equals(StringDecoder.decode(""))) {
                // Unlike navigateHome, this intent carries no NEW_TASK flag and none of the
                // incoming extras, only the two route values.
                Intent openValIntent = new Intent(this, HomeActivity.class);
                openValIntent.putExtra(StringDecoder.decode(""), intentRoute);//根路由
                openValIntent.putExtra(StringDecoder.decode(""), routeKey);//子路由
                startActivity(openValIntent);
                finish();
                return true;
            } else if (routeKey.equals(StringDecoder.decode(""))) {
                aPath = StringDecoder.decode("");
            } else if (routeKey.equals(StringDecoder.decode(""))) {
                aPath = StringDecoder.decode("");
            } else if (routeKey.equals(StringDecoder.decode(""))) {
                aPath = StringDecoder.decode("");
            } else if (routeKey.equals(StringDecoder.decode(""))) {
                String opActivityAction = getIntent().getStringExtra(StringDecoder.decode(""));
                if (TextUtils.isEmpty(opActivityAction)) {
                    aPath = StringDecoder.decode("");
                } else {
                    // One specific action is tracked first. The action string itself then becomes
                    // the router path, so it must be a valid ARouter path.
                    if (opActivityAction.equals(StringDecoder.decode(""))) {
                        EventTracker.track(StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                StringDecoder.decode("")
                        );
                    }
                    aPath = opActivityAction;
                }
            } else {
                return false;
            }
            // Navigation uses this activity as context, then finishes it. True is returned only
            // after finish.
            ARouter.getInstance().build(aPath).navigation(this);
            finish();

            return true;

        }
        return false;
    }

    /**
     * Counts agreements in preferences and stores the first agreement time. Outside review mode,
     * when no tab is selected, it initialises SDKs, plugins and the startup view, fires config and
     * user-group requests and may check the clipboard. In every case it runs common
     * initialisation, tracks the channel, preloads home data and records page names and activity
     * ids.
     */
    public void applyAgreement(boolean review) {

        // The counter uses read-increment-write. The timestamp below is written only when the
        // count becomes 1: a first call goes from 0 to 1 and stores the time, while a second call
        // goes from 1 to 2 and does not.
        PrefsUtil.putInt(StringDecoder.decode(""), PrefsUtil.getInt(StringDecoder.decode(""), 0) + 1);

        if (PrefsUtil.getInt(StringDecoder.decode(""), 0) == 1) {
            PrefsUtil.putLong(StringDecoder.decode(""), System.currentTimeMillis());
        }

        PrefsUtil.putBoolean(StringDecoder.decode(""), true);
        MilestoneTracker.mark(StringDecoder.decode(""));

        LocalTabUtil.INSTANCE.hiddenX();

        // The bound startup view is started only inside this branch. In review mode, or when a tab
        // is selected, it is not started here.
        if (!review && !TabState.isSelected()) {

            LocalTabUtil.INSTANCE.hiddenX();
            String tabName = TabState.getTabName();
            Boolean selected = TabState.isSelected();
            try {
                // The method is called reflectively with this activity, the tab name and the
                // selected flag. Any exception is printed and swallowed, so the initialisation
                // that follows still runs.
                ReflectUtils.reflect(PluginHelper.targetClass).method(StringDecoder.decode(""), this, tabName, selected);
            } catch (Exception e) {
                e.printStackTrace();
            }


            SdkInitializer.init(getApplication());
            PluginHelper.attach(this);


            // A null vipStartupView means onCreate bound the standard startupView instead.
            if (vipStartupView != null) {
                vipStartupView.start();
            } else {
                startupView.start();
            }


            StatInitializer.init();


            RequestBuilder request = AppHelper.newRequest(AppHelper.buildUrl("tool-appbase-service/api/commonAppConfig/getAppCommonConfig"));
            // The common config request always sends the parameter code 10001.
            request.param("code", 10001);
            request.execute(new CommonConfigCallback());
            AppHelper.newRequest(AppHelper.buildUrl("tool-ad-service/api/userGroup/getUserGroup"))
                    .execute(new UserGroupCallback());
            AppConfigSync.INSTANCE.sync(CommonApp.getInstance().getApplication());
            SwitchConfig.sync();


            // The clipboard is checked at most once. The check is skipped when LaunchConfig
            // already marks it as read or the user-tool clipboard preference is true, and the read
            // flag is set only after a check.
            if (!LaunchConfig.isClipboardRead()) {
                boolean clipboardUsed = PrefsUtil.getBoolean("KEY_USER_TOOL_CLIPBOARD", false);
                if (!clipboardUsed) {

                    Clipboard clipboard = Clipboard.INSTANCE;
                    clipboard.check();
                    LaunchConfig.setClipboardRead(true);
                }
            }
            LaunchConfig.setWidgetDataRequested(false);
        }

        String channel = "";
        // Only the non-review path runs NonReviewInitializer. The common initialiser below runs in
        // both modes.
        if (review) {
            channel = StringDecoder.decode("");
        } else {
            channel = StringDecoder.decode("");
            NonReviewInitializer.getInstance().init(PrimaryInitCallback.INSTANCE, SecondaryInitCallback.INSTANCE);

        }
        CommonInitializer.getInstance().init(CommonInitCallback.INSTANCE);
        if (review) {
            PropertyTracker.track(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));

        }
        PropertyTracker.track(StringDecoder.decode(""), StringDecoder.decode(""), channel);

        homeViewModel.preload();
        // Data preloading and the StartupTask both begin after the initialisers, and the task runs
        // off the calling thread.
        TaskRunner.runAsync(new StartupTask(this));

        // Each page name joins the two halves of the pair returned by PageNames. The detail page
        // id is the first element of DetailPageConfig.getCurrent(), cast to Long.
        String homePageName = (String) PageNames.getName(HomePageConfig.getPageId()).getFirst()
                + (String) PageNames.getName(HomePageConfig.getPageId()).getSecond();
        String contentPageName = (String) PageNames.getName((Long) DetailPageConfig.getCurrent().getFirst()).getFirst()
                + (String) PageNames.getName((Long) DetailPageConfig.getCurrent().getFirst()).getSecond();
        /*** 记录当前首页和详情页 */
        PageStats.savePages(homePageName, contentPageName);
        /*** 记录当前首页和详情页的活动Id */
        PageStats.recordActivityIds(ActivityIds.formatHome(PageNames.getActivityId(HomePageConfig.getPageId())),
                ActivityIds.formatDetail(PageNames.getActivityId((Long) DetailPageConfig.getCurrent().getFirst())));

    }

}
