/*
 * Shows history records whose files still exist as a file list, using the same flow as the other
 * history tab but with a different value passed to getHistories. The binding is inflated in
 * onCreateView, then initData creates the fragment-scoped view model and the adapter and loads
 * once. Between onStart and onStop the fragment listens on the default EventBus. A list-change
 * event reloads from storage, and the selection events repaint the existing rows.
 */
package com.calbedor.filerecovery.datarecovery.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.calbedor.filerecovery.datarecovery.data.entity.History;
import com.calbedor.filerecovery.datarecovery.databinding.FragmentFileBinding;
import com.calbedor.filerecovery.datarecovery.ui.HomeViewModel;
import com.calbedor.filerecovery.datarecovery.ui.adapter.FileHistoryAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import listener.OnClickFileItemListener;
import common.ClearSelectionEvent;
import org.greenrobot.eventbus.EventBus;
import common.FileListChangedEvent;
import common.RemoveSelectedItemEvent;
import common.FileSelectedEvent;
import org.greenrobot.eventbus.Subscribe;
import common.ViewModelFactory;

public class HistoryZipFragment extends Fragment {

    private HomeViewModel mHomeViewModel;
    private FileHistoryAdapter mFileHistoryAdapter;
    /**
     * Forwarded to FileHistoryAdapter to handle item clicks. It is null if the fragment was built
     * with the empty constructor.
     */
    private OnClickFileItemListener mOnClickFileItemListener;
    private FragmentFileBinding binding;


    public HistoryZipFragment() {
    }

    public HistoryZipFragment(OnClickFileItemListener onClickFileItemListener) {
        mOnClickFileItemListener = onClickFileItemListener;
    }

    /**
     * Chooses between the list and the empty layout from what the adapter now holds, so it must
     * run after setFiles. Null and empty lists are treated alike.
     */
    private void checkFileExists() {
        if (mFileHistoryAdapter.getFiles() == null || mFileHistoryAdapter.getFiles().isEmpty()) {
            binding.rvFile.setVisibility(View.GONE);
            binding.emptyLayout.contentEmptyLayout.setVisibility(View.VISIBLE);
        } else {
            binding.rvFile.setVisibility(View.VISIBLE);
            binding.emptyLayout.contentEmptyLayout.setVisibility(View.GONE);
        }
    }

    private void initData() {
        // The factory gets the context through requireContext(), which throws if the fragment is
        // detached. Here it runs during onCreateView.
        mHomeViewModel = ViewModelProviders.of(this, ViewModelFactory.getInstance(requireContext())).get(HomeViewModel.class);
        mFileHistoryAdapter = new FileHistoryAdapter(requireContext(), mOnClickFileItemListener);
        binding.rvFile.setAdapter(mFileHistoryAdapter);

        loadData();
    }


    // Shows the stored history entries of this type whose files still exist and drops the rest
    private void loadData() {
        List<File> listFiles = new ArrayList<>();
        // Missing files are removed from the stored history as they are found. For example,
        // records for two existing files and one deleted file yield a two-item list and one
        // deleteHistoryById call.
        for (History history : mHomeViewModel.getHistories(6)) {
            File file = new File(history.getPath());
            if (file.exists()) {
                listFiles.add(file);
            }else {
                mHomeViewModel.deleteHistoryById(history.getId());
            }
        }
        // Replaces the adapter's list with the filtered result, then updates which view is
        // visible.
        mFileHistoryAdapter.setFiles(listFiles);
        checkFileExists();
    }

    /**
     * Used by the host to create the tab with its click listener.
     */
    public static HistoryZipFragment newInstance(OnClickFileItemListener onClickItemListener) {
        return new HistoryZipFragment(onClickItemListener);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root is returned unattached, and the fragment system adds it to the container.
        binding = FragmentFileBinding.inflate(inflater, container, false);
        initData();
        return binding.getRoot();
    }


    @Override
    public void onStart() {
        super.onStart();
        // Pairs with the unregister in onStop, so subscriptions follow the visible lifetime rather
        // than the view's lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onReloadDataEvent(FileListChangedEvent reloadDataEvent) {
        // A list change anywhere triggers a fresh query, the existence checks and any record
        // deletions.
        loadData();
    }

    @SuppressLint("NotifyDataSetChanged")
    @Subscribe
    public void onRemoveSelectedItemEvent(RemoveSelectedItemEvent evt) {
        // Redraws all rows without a reload. The null check skips the call when no adapter has
        // been created.
        if (mFileHistoryAdapter != null) {
            mFileHistoryAdapter.notifyDataSetChanged();
        }

    }

    @SuppressLint("NotifyDataSetChanged")
    @Subscribe
    public void onDeselectEvent(ClearSelectionEvent evt) {
        if (mFileHistoryAdapter != null) {
            mFileHistoryAdapter.notifyDataSetChanged();
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    @Subscribe
    public void onSelectFileEvent(FileSelectedEvent evt) {
        if (mFileHistoryAdapter != null) {
            // The same full redraw as the other selection handlers, so the rows reflect the new
            // selection state.
            mFileHistoryAdapter.notifyDataSetChanged();
        }
    }
}
