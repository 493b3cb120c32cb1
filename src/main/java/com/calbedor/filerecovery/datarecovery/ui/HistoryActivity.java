/*
 * Shows the recovered history files in three swipeable pages (photos, videos and audios) and acts
 * on the files the user has selected across them. The selection is held through static methods of
 * PageMultiDexApplication. Item clicks add a path to it, setFeatureFooter redraws the footer from
 * it, and resetFileSelected clears it and posts ClearSelectionEvent so other EventBus subscribers
 * drop their marks. Footer buttons delete and move files in background tasks, and rename and share
 * files directly; the first three then reset the selection and post FileListChangedEvent. onCreate
 * inflates the binding before ButterKnife binds the click targets, and the pager is only built
 * once storage permissions are held.
 */
package com.calbedor.filerecovery.datarecovery.ui;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import util.AdManager;
import util.AdEventLogger;
import common.ClearSelectionEvent;
import common.FileListChangedEvent;
import common.FileSelectedEvent;
import common.RemoveAllSelectedEvent;
import common.RemoveSelectedItemEvent;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andexert.library.RippleView;
import com.calbedor.filerecovery.datarecovery.PageMultiDexApplication;
import com.calbedor.filerecovery.datarecovery.R;
import com.calbedor.filerecovery.datarecovery.data.entity.History;
import com.calbedor.filerecovery.datarecovery.databinding.ActivityHistoryBinding;
import com.calbedor.filerecovery.datarecovery.ui.adapter.ViewPagerAdapter;
import com.calbedor.filerecovery.datarecovery.ui.dialog.ConfirmExitDialog;
import com.calbedor.filerecovery.datarecovery.ui.dialog.DeleteDialog;
import com.calbedor.filerecovery.datarecovery.ui.dialog.MoveDialog;
import com.calbedor.filerecovery.datarecovery.ui.dialog.RenameDialog;
import com.calbedor.filerecovery.datarecovery.ui.fragment.HistoryAudioFragment;
import com.calbedor.filerecovery.datarecovery.ui.fragment.HistoryPhotoFragment;
import com.calbedor.filerecovery.datarecovery.ui.fragment.HistoryVideoFragment;
import com.calbedor.filerecovery.datarecovery.ui.fragment.SelectedHistoryFragment;
import com.calbedor.filerecovery.datarecovery.ui.share.ShareIntents;
import com.calbedor.filerecovery.datarecovery.viewmodel.HomeViewModel;
import com.calbedor.filerecovery.datarecovery.viewmodel.HomeViewModelFactory;

import di.ServiceLocator;

import listener.OnClickFileItemListener;

import java.io.File;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import receiver.NetworkChangeReceiver;

import tasks.DeleteFilesTask;
import tasks.MoveFilesTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class HistoryActivity extends BaseActivity implements OnClickFileItemListener {
    private ActivityHistoryBinding binding;
    /**
     * Kept so both back paths can tell whether a delete is still RUNNING; stays null until the
     * first confirmed delete.
     */
    private DeleteFilesTask mDeleteFileAsyncTask;
    /**
     * Plays the same role for moves; neither back path leaves the page while either task is
     * RUNNING.
     */
    private MoveFilesTask mMoveFileAsyncTask;
    /**
     * Created in initData; the move task and the rename callback both reach history records
     * through it, so it must exist before any footer action runs.
     */
    private HomeViewModel mHomeViewModel;
    /**
     * Registered in onCreate and unregistered in onDestroy, then set to null so a later pass skips
     * unregistering.
     */
    private BroadcastReceiver mNetworkChangeReceiver;

    /**
     * Passed unchanged to both the first native ad load and the network receiver, so a reload
     * after a connectivity change uses the same layout type and ad id.
     */
    private final int mNativeLayoutType = 3;
    private final String mAdNativeId = PageMultiDexApplication.BIG_NATIVE_ADS_HISTORY_ID;

    // Shows an interstitial ad, then leaves the page
    private void exitPage() {
        AdManager.getInstance().showInterstitialAd(new AdManager.InterstitialAdListener() {
            @Override
            public void onAdFailed() {
                // HistoryActivity.super calls BaseActivity's back handling directly, which skips
                // this class's onBackPressed and so never reopens the confirm dialog; a failed ad
                // still leaves the page.
                HistoryActivity.super.onBackPressed();
            }

            @Override
            public void onAdClosed() {
                HistoryActivity.super.onBackPressed();
            }
        }, this);
    }

    private void initData() {
        // ServiceLocator supplies the factory's dependency, and ViewModelProviders scopes the
        // model to this activity, so it outlives configuration changes.
        HomeViewModelFactory factory = new HomeViewModelFactory(ServiceLocator.provide(this));
        mHomeViewModel = ViewModelProviders.of(this, factory).get(HomeViewModel.class);
        // The selection is held application-wide, so paths left over from another screen are
        // dropped before the pager and footer are built.
        PageMultiDexApplication.clearFileSelected();

        startLoadData();
        // With the selection now empty, this hides the footer and shows a count of zero.
        setFeatureFooter();
    }

    private void initView() {
        binding.headerLayout.headerTitle.setText(R.string.strings_history);

        AdManager.getInstance().loadNativeAd(this, mAdNativeId, mNativeLayoutType, binding.nativeAdsLayout, null, "history_page");
    }

    private void resetFileSelected() {
        // Posted before the shared selection is cleared; this activity does not subscribe to
        // ClearSelectionEvent itself, so the post does not loop back here.
        EventBus.getDefault().post(new ClearSelectionEvent());
        PageMultiDexApplication.clearFileSelected();
        setFeatureFooter();
    }

    /**
     * Redraws the footer from the shared selection: it is visible only when something is selected,
     * it shows the count, and rename is allowed only for zero or one file, so 3 selected gives a
     * disabled rename button at half opacity.
     */
    private void setFeatureFooter() {
        if (PageMultiDexApplication.existFileSelected()) {
            binding.featureFooter.contentFeatureFooter.setVisibility(View.VISIBLE);
        } else {
            binding.featureFooter.contentFeatureFooter.setVisibility(View.GONE);
        }

        binding.featureFooter.tvCountFileSelected.setText(String.format(getString(R.string.strings_file_selected), PageMultiDexApplication.countFileSelected()));

        binding.featureFooter.btnFeatureRename.setEnabled(PageMultiDexApplication.countFileSelected() <= 1);
        binding.featureFooter.btnFeatureRename.setAlpha(PageMultiDexApplication.countFileSelected() <= 1 ? 1f : 0.5f);
    }

    /**
     * Builds a fresh adapter with the photo, video and audio fragments at positions 0, 1 and 2;
     * the tab click handlers and onPageSelected depend on that order. Each fragment factory
     * receives this activity, which is also the OnClickFileItemListener.
     */
    private void setupViewPager(Intent intent) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(HistoryPhotoFragment.newInstance(this), getString(R.string.strings_photos));
        adapter.addFragment(HistoryVideoFragment.newInstance(this), getString(R.string.strings_videos));
        adapter.addFragment(HistoryAudioFragment.newInstance(this), getString(R.string.strings_audios));

        binding.viewPager.setAdapter(adapter);
        // Keeps the tab strip styling in step with swipes, because a swipe changes the page
        // without going through the tab click handlers.
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    binding.tabPhoto.setBackgroundResource(R.drawable.bg_tab_selected);
                    binding.tvTabPhoto.setTextColor(getResources().getColor(R.color.white));

                    binding.tabVideo.setBackgroundResource(R.drawable.bg_tab_unselected);
                    binding.tvTabVideo.setTextColor(getResources().getColor(R.color.colorTextInfo));

                    binding.tabAudio.setBackgroundResource(R.drawable.bg_tab_unselected);
                    binding.tvTabAudio.setTextColor(getResources().getColor(R.color.colorTextInfo));
                } else if (position == 1) {
                    binding.tabPhoto.setBackgroundResource(R.drawable.bg_tab_unselected);
                    binding.tvTabPhoto.setTextColor(getResources().getColor(R.color.colorTextInfo));

                    binding.tabVideo.setBackgroundResource(R.drawable.bg_tab_selected);
                    binding.tvTabVideo.setTextColor(getResources().getColor(R.color.white));

                    binding.tabAudio.setBackgroundResource(R.drawable.bg_tab_unselected);
                    binding.tvTabAudio.setTextColor(getResources().getColor(R.color.colorTextInfo));
                } else {
                    binding.tabPhoto.setBackgroundResource(R.drawable.bg_tab_unselected);
                    binding.tvTabPhoto.setTextColor(getResources().getColor(R.color.colorTextInfo));

                    binding.tabVideo.setBackgroundResource(R.drawable.bg_tab_unselected);
                    binding.tvTabVideo.setTextColor(getResources().getColor(R.color.colorTextInfo));

                    binding.tabAudio.setBackgroundResource(R.drawable.bg_tab_selected);
                    binding.tvTabAudio.setTextColor(getResources().getColor(R.color.white));
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    // Runs again once the storage permissions are granted
    @AfterPermissionGranted(99)
    private void startLoadData() {
        // Both read and write are requested, and hasPermissions is true only when every listed
        // permission is granted.
        String[] perms = {android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            setupViewPager(getIntent());
        } else {
            // Request code 99 must match the @AfterPermissionGranted value so the library calls
            // this method again after the grant; until then no pager adapter is set.
            EasyPermissions.requestPermissions(this, getResources().getString(R.string.strings_permission_required_txt), 99, perms);
        }
    }

    @OnClick
    public void btnBackClicked() {
        // The work runs in a ripple-complete listener, so the action follows the RippleView's
        // animation rather than the click itself, and each click replaces the listener.
        binding.headerLayout.btnBack.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // Leaving is silently ignored while a delete or move task is RUNNING; unlike
                // onBackPressed, no wait toast is shown.
                if ((mDeleteFileAsyncTask != null && mDeleteFileAsyncTask.getStatus() == AsyncTask.Status.RUNNING) || (mMoveFileAsyncTask != null && mMoveFileAsyncTask.getStatus() == AsyncTask.Status.RUNNING)) {
                    return;
                }
                // When ads are on and the history_page_home_page setting is "yes", this header
                // button goes straight to the interstitial without the confirm dialog that system
                // back shows.
                if (PageMultiDexApplication.isShowAds() && PageMultiDexApplication.getIntersFromPageToPage("history_page_home_page").equals("yes")) {
                    exitPage();
                } else {
                    HistoryActivity.super.onBackPressed();
                }
            }
        });
    }

    @OnClick
    public void tabPhotoClicked() {
        binding.tabPhoto.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                binding.tabPhoto.setBackgroundResource(R.drawable.bg_tab_selected);
                binding.tvTabPhoto.setTextColor(getResources().getColor(R.color.white));

                binding.tabVideo.setBackgroundResource(R.drawable.bg_tab_unselected);
                binding.tvTabVideo.setTextColor(getResources().getColor(R.color.colorTextInfo));

                binding.tabAudio.setBackgroundResource(R.drawable.bg_tab_unselected);
                binding.tvTabAudio.setTextColor(getResources().getColor(R.color.colorTextInfo));

                // When the page actually changes, setCurrentItem then fires onPageSelected, which
                // applies the same tab styling again.
                binding.viewPager.setCurrentItem(0);
            }
        });
    }

    @OnClick
    public void tabVideoClicked() {
        binding.tabVideo.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                binding.tabPhoto.setBackgroundResource(R.drawable.bg_tab_unselected);
                binding.tvTabPhoto.setTextColor(getResources().getColor(R.color.colorTextInfo));

                binding.tabVideo.setBackgroundResource(R.drawable.bg_tab_selected);
                binding.tvTabVideo.setTextColor(getResources().getColor(R.color.white));

                binding.tabAudio.setBackgroundResource(R.drawable.bg_tab_unselected);
                binding.tvTabAudio.setTextColor(getResources().getColor(R.color.colorTextInfo));

                // Index 1 matches the video fragment's position in the adapter.
                binding.viewPager.setCurrentItem(1);
            }
        });
    }

    @OnClick
    public void tabAudioClicked() {
        binding.tabAudio.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                binding.tabPhoto.setBackgroundResource(R.drawable.bg_tab_unselected);
                binding.tvTabPhoto.setTextColor(getResources().getColor(R.color.colorTextInfo));

                binding.tabVideo.setBackgroundResource(R.drawable.bg_tab_unselected);
                binding.tvTabVideo.setTextColor(getResources().getColor(R.color.colorTextInfo));

                binding.tabAudio.setBackgroundResource(R.drawable.bg_tab_selected);
                binding.tvTabAudio.setTextColor(getResources().getColor(R.color.white));

                // Index 2 matches the audio fragment, the last page added in setupViewPager.
                binding.viewPager.setCurrentItem(2);
            }
        });
    }

    @OnClick
    public void btnViewFileSelectedClicked() {
        binding.featureFooter.btnViewFileSelected.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                AdEventLogger.logClick("history_page", "screen", "btn_select_item");
                // Shows the selected files in a dialog fragment over this screen.
                SelectedHistoryFragment frag = SelectedHistoryFragment.newInstance();
                frag.show(getSupportFragmentManager(), frag.getTag());
            }
        });
    }

    @OnClick
    public void btnDeselectAllClicked() {
        binding.featureFooter.btnDeselectAll.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                resetFileSelected();
            }
        });
    }

    @OnClick
    public void btnFeatureDeleteClicked() {
        binding.featureFooter.btnFeatureDelete.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                AdEventLogger.logClick("history_page", "screen", "btn_delete");
                // Read only to decide whether to open the dialog; onYes calls getFileSelected
                // again at confirm time instead of reusing this list.
                final List<String> toDeleteListPath = PageMultiDexApplication.getFileSelected();
                if (!toDeleteListPath.isEmpty()) {
                    DeleteDialog deleteDialog = new DeleteDialog(HistoryActivity.this, new DeleteDialog.DeleteListener() {
                        @Override
                        public void onNo() {
                            AdEventLogger.logClick("history_page", "screen", "btn_no_delete");
                            // Declining drops the whole selection as well as closing the dialog.
                            resetFileSelected();
                        }

                        @Override
                        public void onYes() {
                            AdEventLogger.logClick("history_page", "screen", "btn_yes_delete");
                            try {
                                // Stored in the field before execute so that back handling sees
                                // its RUNNING status during the delete.
                                mDeleteFileAsyncTask = new DeleteFilesTask(
                                        HistoryActivity.this,
                                        PageMultiDexApplication.getFileSelected(),
                                        new DeleteFilesTask.DeleteCompleteListener() {
                                            @Override
                                            public void onComplete(int totalFile) {
                                                // Runs when the task reports completion with the
                                                // number of files it deleted: the selection is
                                                // cleared, FileListChangedEvent tells subscribers to
                                                // reload, and then the result screen opens.
                                                Toast.makeText(HistoryActivity.this, getString(R.string.strings_toast_message_delete_complete), Toast.LENGTH_SHORT).show();
                                                resetFileSelected();
                                                EventBus.getDefault().post(new FileListChangedEvent());
                                                Intent intent = new Intent(HistoryActivity.this, DeletedResultsActivity.class);
                                                // The count is stored under DeletedResultsActivity's
                                                // canonical class name as the key, next to a
                                                // FILE_TYPE extra of 0; the result screen must read
                                                // the same keys.
                                                intent.putExtra(DeletedResultsActivity.class.getCanonicalName(), totalFile);
                                                intent.putExtra("FILE_TYPE", 0);
                                                startActivity(intent);
                                            }
                                        }
                                );

                                mDeleteFileAsyncTask.execute();
                            } catch (Exception e) {
                                // A failure while creating or starting the task is only logged,
                                // and the selection stays as it was.
                                e.printStackTrace();
                            }
                        }
                    });
                    deleteDialog.show();
                }
            }
        });
    }

    @OnClick
    public void btnFeatureMoveClicked() {
        binding.featureFooter.btnFeatureMove.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                AdEventLogger.logClick("history_page", "screen", "btn_move");
                final List<String> toMoveListPath = PageMultiDexApplication.getFileSelected();
                if (!toMoveListPath.isEmpty()) {
                    MoveDialog moveDialog = new MoveDialog(HistoryActivity.this, new MoveDialog.MoveDialogListener() {
                        @Override
                        public void onConfirm() {
                            try {
                                // The target folder is read from saved preferences at confirm
                                // time, and the view model is handed to the task.
                                mMoveFileAsyncTask = new MoveFilesTask(
                                        HistoryActivity.this,
                                        mHomeViewModel,
                                        PageMultiDexApplication.getFileSelected(),
                                        PageMultiDexApplication.getPrefManager().getSaveFolderPath(),
                                        new MoveFilesTask.MoveCompleteListener() {
                                            @Override
                                            public void onComplete() {
                                                // Unlike delete, no result screen opens; there is
                                                // only the toast, the selection reset and the list
                                                // refresh event.
                                                Toast.makeText(HistoryActivity.this, getString(R.string.strings_toast_message_move_complete), Toast.LENGTH_SHORT).show();
                                                resetFileSelected();
                                                EventBus.getDefault().post(new FileListChangedEvent());
                                            }
                                        }
                                );

                                mMoveFileAsyncTask.execute();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    moveDialog.show();
                }
            }
        });
    }

    @OnClick
    public void btnFeatureRenameClicked() {
        binding.featureFooter.btnFeatureRename.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                AdEventLogger.logClick("history_page", "screen", "btn_rename");
                final List<String> toRenameListPath = PageMultiDexApplication.getFileSelected();
                if (!toRenameListPath.isEmpty()) {
                    // Only the first selected path is renamed; setFeatureFooter enables this
                    // button only when at most one file is selected.
                    RenameDialog renameHistoryDialog = new RenameDialog(
                            HistoryActivity.this,
                            PageMultiDexApplication.getFileSelected().get(0),
                            new RenameDialog.RenameCallback() {
                                @Override
                                public void onRename(String path, String oldName, String newName) {
                                    // path is treated as the folder and oldName and newName as
                                    // entries inside it, so nothing happens if either the folder
                                    // or the old file is missing.
                                    File file = new File(path);
                                    if (file.exists()) {
                                        File oldFile = new File(file, oldName);
                                        File newFile = new File(file, newName);
                                        if (oldFile.exists()) {
                                            boolean renamed = oldFile.renameTo(newFile);
                                            //Update in database
                                            History history = mHomeViewModel.getHistoryByPath(oldFile.getPath());
                                            // The record is looked up by the old path, which the
                                            // database still holds, and it gets the new path and
                                            // the current time only if renameTo succeeded and a
                                            // record was found.
                                            if (renamed && history != null) {
                                                history.setPath(newFile.getPath());
                                                history.setDate(new Date().getTime());
                                                mHomeViewModel.updateHistory(history);
                                            }
                                            // The selection is reset and the refresh event posted
                                            // even when renameTo returned false.
                                            resetFileSelected();
                                            EventBus.getDefault().post(new FileListChangedEvent());
                                        }
                                    }
                                }
                            });
                    renameHistoryDialog.show();
                }
            }
        });
    }

    @OnClick
    public void btnFeatureShareClicked() {
        binding.featureFooter.btnFeatureShare.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                AdEventLogger.logClick("history_page", "screen", "btn_share");
                final List<String> toShareListPath = PageMultiDexApplication.getFileSelected();
                if (!toShareListPath.isEmpty()) {
                    // Paths are turned into File objects for the share intent, and the third
                    // argument is passed as null.
                    ShareIntents.shareFiles(HistoryActivity.this, toShareListPath.stream().map(File::new).collect(Collectors.toList()), null);
                }
            }
        });
    }

    @Override
    public void onClickFileItem(File file, int position) {
        // Records the tapped file's path in the shared selection, announces it with
        // FileSelectedEvent, then redraws the footer count.
        PageMultiDexApplication.setFileSelected(file.getPath());
        EventBus.getDefault().post(new FileSelectedEvent());
        setFeatureFooter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHistoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Runs after setContentView so that ButterKnife can find the click targets in the inflated
        // layout.
        ButterKnife.bind(this);
        AdEventLogger.logScreenView("history_page", "screen");

        // Listens for connectivity broadcasts with the same ad parameters that initView uses.
        mNetworkChangeReceiver = new NetworkChangeReceiver(this, mAdNativeId, mNativeLayoutType, binding.nativeAdsLayout, null, "history_page");
        registerReceiver(mNetworkChangeReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        initView();
        // initData comes last, and it builds the pager at once when the permissions are already
        // held.
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mNetworkChangeReceiver != null) {
            try {
                // Wrapped so that a failed unregister is logged instead of breaking teardown.
                unregisterReceiver(mNetworkChangeReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mNetworkChangeReceiver = null;
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Rebuilds the pager with a new adapter when the activity is reused for another intent.
        setupViewPager(intent);
    }

    @Override
    public void onBackPressed() {
        // A running delete takes priority over a running move when the wait message is chosen; the
        // page stays open in both cases.
        if (mDeleteFileAsyncTask != null && mDeleteFileAsyncTask.getStatus() == AsyncTask.Status.RUNNING) {
            Toast.makeText(this, getString(R.string.strings_toast_message_please_wait_delete_complete), Toast.LENGTH_LONG).show();
        } else if (mMoveFileAsyncTask != null && mMoveFileAsyncTask.getStatus() == AsyncTask.Status.RUNNING) {
            Toast.makeText(this, getString(R.string.strings_toast_message_please_wait_move_complete), Toast.LENGTH_LONG).show();
        } else {
            if (PageMultiDexApplication.isShowAds() && PageMultiDexApplication.getIntersFromPageToPage("history_page_home_page").equals("yes")) {
                // System back asks for confirmation first: only Yes logs the click and goes
                // through exitPage, while No keeps the user on this screen.
                ConfirmExitDialog confirmExitDialog = new ConfirmExitDialog(
                        HistoryActivity.this,
                        getString(R.string.strings_message_go_back_home_page),
                        getString(R.string.strings_message_go_back_home_page_sub),
                        new ConfirmExitDialog.ExitListener() {
                            @Override
                            public void onYes() {
                                AdEventLogger.logClick("history_page", "screen", "btn_back");
                                exitPage();
                            }

                            @Override
                            public void onNo() {
                            }
                        });
                confirmExitDialog.show();
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Subscriptions exist only between onStart and onStop, so events posted while the screen
        // is hidden are not received here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onRemoveSelectedItemEvent(RemoveSelectedItemEvent event) {
        // Only redraws the footer from the shared selection; this handler does not change the
        // selection itself.
        setFeatureFooter();
    }

    @Subscribe
    public void onRemoveSelectedAllEvent(RemoveAllSelectedEvent event) {
        // Clears the whole selection, which also posts ClearSelectionEvent to other subscribers.
        resetFileSelected();
    }
}
