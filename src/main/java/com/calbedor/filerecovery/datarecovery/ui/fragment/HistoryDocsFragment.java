/*
 * Lists history records as files in a RecyclerView, deleting records whose files are gone from
 * disk, and swaps in an empty layout when nothing is left. onCreateView inflates the binding
 * before initData builds the view model and adapter and runs loadData, so both exist before any
 * refresh. While started, the fragment is registered on the default EventBus. A
 * FileListChangedEvent rebuilds the list from the view model, and the three selection events only
 * redraw the rows the adapter already holds.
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

public class HistoryDocsFragment extends Fragment {
    private HomeViewModel mHomeViewModel;
    private FileHistoryAdapter mFileHistoryAdapter;
    /**
     * Passed to the adapter so that row clicks reach the host. It stays null when the no-argument
     * constructor is used.
     */
    private OnClickFileItemListener mOnClickFileItemListener;
    private FragmentFileBinding binding;


    public HistoryDocsFragment() {
    }

    @SuppressLint("ValidFragment")
    public HistoryDocsFragment(OnClickFileItemListener onClickFileItemListener) {
        mOnClickFileItemListener = onClickFileItemListener;
    }

    /**
     * Runs after every setFiles. A null or empty list hides the RecyclerView and shows the empty
     * layout, and any other list does the reverse, so only one of the two is visible.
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
        // The view model is scoped to this fragment and built by the shared factory.
        // requireContext() needs the fragment attached, which holds while onCreateView runs.
        mHomeViewModel = ViewModelProviders.of(this, ViewModelFactory.getInstance(requireContext())).get(HomeViewModel.class);
        mFileHistoryAdapter = new FileHistoryAdapter(requireContext(), mOnClickFileItemListener);
        binding.rvFile.setAdapter(mFileHistoryAdapter);
        loadData();
    }

    // Shows the stored history entries of this type whose files still exist and drops the rest
    private void loadData() {
        List<File> listFiles = new ArrayList<>();
        // Each record's path is checked on disk. With three stored records and one missing file,
        // two files are shown and the third record is deleted by id, so later loads no longer see
        // it.
        for (History history : mHomeViewModel.getHistories(5)) {
            File file = new File(history.getPath());
            if (file.exists()) {
                listFiles.add(file);
            }else {
                mHomeViewModel.deleteHistoryById(history.getId());
            }
        }
        // Each load hands the adapter a new list rather than editing the old one, so a reload also
        // drops files that vanished since the previous load.
        mFileHistoryAdapter.setFiles(listFiles);
        checkFileExists();
    }

    /**
     * The listener reaches the fragment through the constructor, not through an arguments Bundle.
     */
    public static HistoryDocsFragment newInstance(OnClickFileItemListener onClickItemListener) {
        return new HistoryDocsFragment(onClickItemListener);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the container attaches the returned root itself.
        binding = FragmentFileBinding.inflate(inflater, container, false);
        initData();
        return binding.getRoot();
    }


    @Override
    public void onStart() {
        super.onStart();
        // Events posted while the fragment is stopped are not delivered here. onStop unregisters
        // it so that the bus stops referring to it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }


    @Subscribe
    public void onReloadDataEvent(FileListChangedEvent reloadDataEvent) {
        // Repeats the full load, including the disk checks and record deletions.
        loadData();
    }

    @SuppressLint("NotifyDataSetChanged")
    @Subscribe
    public void onRemoveSelectedItemEvent(RemoveSelectedItemEvent evt) {
        // Skips the refresh when initData has not built an adapter. Otherwise every row is redrawn
        // from the current list without reading the disk.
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
            mFileHistoryAdapter.notifyDataSetChanged();
        }
    }
}
