/*
 * Hosts the four bottom tabs and handles app-wide startup concerns. onCreate restores the tab and
 * the update-prompt flag, wires the tab buttons, and shows the first tab. onResume either sends
 * the user to the storage-access intro or tells the scan repository that home is visible, then
 * starts the in-app update check. selectTab keeps one fragment per tab, found by tag, and shows or
 * hides them instead of replacing them. Back goes to the home tab first, then runs the exit flow.
 */
package com.calbedor.filerecovery.datarecovery.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.galtano.bqsdk.BSDKInstance;
import com.galtano.bqsdk.admob.v2.AdsManager;
import com.galtano.bqsdk.dialog.BackToExitDialog;
import com.galtano.bqsdk.firebase.FirebaseUtils;
import com.galtano.bqsdk.googleplay.InAppUpdateHelper;
import com.galtano.bqsdk.googleplay.SettingsUpdateChecker;
import com.galtano.bqsdk.wapper.AppBottomSheetDialogHandler;
import com.calbedor.filerecovery.datarecovery.databinding.ActivityMainBinding;
import com.calbedor.filerecovery.datarecovery.scan.ScanMode;
import com.calbedor.filerecovery.datarecovery.scan.ScanRepository;
import com.calbedor.filerecovery.datarecovery.scan.StoragePermissions;
import com.calbedor.filerecovery.datarecovery.ui.history.HistoryFragment;
import com.calbedor.filerecovery.datarecovery.ui.home.HomeFragment;
import com.calbedor.filerecovery.datarecovery.ui.permission.StorageAccessActivity;
import com.calbedor.filerecovery.datarecovery.ui.settings.SettingsFragment;
import com.calbedor.filerecovery.datarecovery.ui.tools.ToolsFragment;

import insets.EdgeToEdgeHelper;
import window.WindowHelper;

public class MainActivity extends BaseActivity {

    private static final String TAG = "FileRecovery:MainActivity";

    public static final String EXTRA_TAB = "extra_tab";
    public static final int TAB_HOME = 0;
    public static final int TAB_TOOLS = 1;
    public static final int TAB_HISTORY = 2;
    public static final int TAB_SETTINGS = 3;

    private static final String KEY_TAB = "selected_tab";
    private static final String KEY_UPDATE_PROMPTED = "update_prompted";
    /**
     * Indexed by the TAB_ constants, so TAGS[TAB_HISTORY] is "tab_history"; the order must stay in
     * step with those constants and createTab.
     */
    private static final String[] TAGS = {"tab_home", "tab_tools", "tab_history", "tab_settings"};

    private ActivityMainBinding binding;
    private int selectedTab = TAB_HOME;

    private InAppUpdateHelper updateHelper;
    private SettingsUpdateChecker optionalUpdateChecker;
    /**
     * Set once an update prompt has been handled and saved across recreation, so the
     * immediate-update prompt is requested only until then.
     */
    private boolean updatePrompted;

    /**
     * Registered as a field initializer so registration happens before the activity is started, as
     * the result API requires. Results are forwarded to both update helpers.
     */
    private final ActivityResultLauncher<IntentSenderRequest> updateLauncher = registerForActivityResult(
            new ActivityResultContracts.StartIntentSenderForResult(), result -> {
                if (updateHelper != null) updateHelper.traceUpdateFlowResult(result.getResultCode());
                if (optionalUpdateChecker != null) optionalUpdateChecker.onResult(result);
            }
    );

    public static Intent intent(Context context, int tab) {
        // CLEAR_TOP with SINGLE_TOP reuses an existing instance on top of the task, which then
        // receives the tab through onNewIntent instead of onCreate.
        return new Intent(context, MainActivity.class)
                .putExtra(EXTRA_TAB, tab)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A saved tab wins over the launch intent, so rotation keeps the user's tab rather than
        // the one the activity was opened with.
        if (savedInstanceState != null) {
            selectedTab = savedInstanceState.getInt(KEY_TAB, TAB_HOME);
            updatePrompted = savedInstanceState.getBoolean(KEY_UPDATE_PROMPTED, false);
        } else selectedTab = getIntent().getIntExtra(EXTRA_TAB, TAB_HOME);
        updateHelper = new InAppUpdateHelper(this);
        // Result callback intentionally does nothing; results reach the checker through onResult
        // in the launcher.
        optionalUpdateChecker = new SettingsUpdateChecker(this, updateLauncher, r -> {
        });
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        EdgeToEdgeHelper.applyBottomInset(binding.bottomTabs);
        getLifecycle().addObserver(BSDKInstance.getInstance().getNewBillingClientLifecycle());
        if (BSDKInstance.getInstance().getPrefManager().isFirstRunApp()) {
            BSDKInstance.getInstance().getPrefManager().setFirstRunApp(false);
        }
        // Only when arriving from the splash screen, and only if the remote config string is
        // exactly "true", is the full-screen ad timer reset to now.
        if (isFromSplashScreen) {
            String conFig = FirebaseUtils.getInstance().getString("bq_fix_intern");
            if (conFig.equals("true")) {
                AdsManager.Companion.getInstance().setTimeShowFullAds(System.currentTimeMillis());
            }
        }
        AppBottomSheetDialogHandler.getInstance().initial(getSupportFragmentManager(), this, 0);
        binding.tabHome.setOnClickListener(v -> selectTab(TAB_HOME));
        binding.tabTools.setOnClickListener(v -> selectTab(TAB_TOOLS));
        binding.tabHistory.setOnClickListener(v -> selectTab(TAB_HISTORY));
        binding.tabSettings.setOnClickListener(v -> selectTab(TAB_SETTINGS));
        // Runs after restoration, so fragments restored by the FragmentManager are found by tag
        // and shown rather than added twice.
        selectTab(selectedTab);
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // From tools, history or settings, back returns to home; only on home does it
                // start the exit flow.
                if (readSelectedTab(MainActivity.this) != TAB_HOME) selectTab(TAB_HOME);
                else triggerExitFlow(MainActivity.this);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Closed before super.onDestroy so the checker is released while the activity is still
        // valid.
        if (optionalUpdateChecker != null) optionalUpdateChecker.close();
        super.onDestroy();
    }

    @Override
    public boolean handlesInsets() {
        return true;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_TAB, selectedTab);
        outState.putBoolean(KEY_UPDATE_PROMPTED, updatePrompted);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.hasExtra(EXTRA_TAB)) selectTab(intent.getIntExtra(EXTRA_TAB, TAB_HOME));
    }

    @Override
    public void onResume() {
        super.onResume();
        ScanRepository repository = ScanRepository.getOrCreate(this);
        // The intro is shown at most once: with no storage access and no intro yet, it is marked
        // shown before launching, and open-app ads are suppressed for the switch.
        if (StoragePermissions.getStorageAccess(this) == ScanMode.NONE && !StorageAccessActivity.wasIntroShown(MainActivity.this)) {
            StorageAccessActivity.markIntroShown(this);
            AdsManager.Companion.getInstance().setShouldShowOpenAds(false);
            startActivity(StorageAccessActivity.intent(this, StorageAccessActivity.EntryPoint.FIRST_ENTRY));
        } else repository.onHomeVisible();
        // The third argument is true until a prompt has been handled. Both callbacks set
        // updatePrompted, and the second also falls back to the optional update check.
        updateHelper.startAvailableUpdate(this, updateLauncher, !updatePrompted, () -> updatePrompted = true, () -> {
            updatePrompted = true;
            optionalUpdateChecker.check(true);
        });
    }

    /**
     * Adds the fragment on first use and afterwards only toggles visibility, so tab state survives
     * switching. Example: selectTab(TAB_HISTORY) from home hides "tab_home" and adds
     * HistoryFragment under "tab_history". A value outside 0 to 3 matches no index, so every tab
     * is hidden and no button is selected.
     */
    public void selectTab(int tab) {
        selectedTab = tab;
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction tx = fm.beginTransaction().setReorderingAllowed(true);
        for (int i = 0; i < TAGS.length; i++) {
            Fragment existing = fm.findFragmentByTag(TAGS[i]);
            if (i == tab) {
                if (existing == null)
                    tx.add(binding.tabContainer.getId(), createTab(i), TAGS[i]);
                else tx.show(existing);
            } else if (existing != null) tx.hide(existing);
        }
        // Edge-to-edge is re-applied only after the transaction commits, once the newly shown
        // fragment is in place.
        tx.runOnCommit(() -> {
            WindowHelper.applyEdgeToEdge(getWindow(), false);
        });
        // Allows selection after onSaveInstanceState, for example from onNewIntent, without
        // throwing, though such a change may be lost if the state is restored.
        tx.commitAllowingStateLoss();
        binding.tabHome.setSelected(tab == TAB_HOME);
        binding.tabTools.setSelected(tab == TAB_TOOLS);
        binding.tabHistory.setSelected(tab == TAB_HISTORY);
        binding.tabSettings.setSelected(tab == TAB_SETTINGS);
    }

    /**
     * Any index other than tools, history or settings, including TAB_HOME, yields HomeFragment.
     */
    private Fragment createTab(int tab) {
        switch (tab) {
            case TAB_TOOLS:
                return new ToolsFragment();
            case TAB_HISTORY:
                return new HistoryFragment();
            case TAB_SETTINGS:
                return new SettingsFragment();
            default:
                return new HomeFragment();
        }
    }

    public int getSelectedTab() {
        return selectedTab;
    }

    /**
     * Static helpers let the anonymous back callback reach the outer instance's state and exit
     * flow.
     */
    private static void triggerExitFlow(MainActivity activity) {
        activity.showExitFlow();
    }

    private static int readSelectedTab(MainActivity activity) {
        return activity.selectedTab;
    }

    private void showExitFlow() {
        // While the stored rate counter is 0, back on home opens the rate sheet instead of the
        // exit dialog.
        if (BSDKInstance.getInstance().getPrefManager().getShowDialogRate() == 0) {
            AppBottomSheetDialogHandler.getInstance().showDialog(getSupportFragmentManager(), this, AppBottomSheetDialogHandler.DialogStage.Rate, true);
            return;
        }
        BackToExitDialog dialog = new BackToExitDialog(this, this);
        dialog.setOnExitListener(() -> {
            // finishAffinity closes every activity in the task, and System.exit then ends the
            // process outright.
            finishAffinity();
            System.exit(0);
        });
        dialog.show();
    }

    public void setTabsVisible(boolean visible) {
        // GONE removes the bar from layout, so the tab container can take its space.
        binding.bottomTabs.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
