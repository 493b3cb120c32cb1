/*
 * Shows the photo entries from the recovery history as a file list, or an empty-state layout when
 * none remain. onCreateView inflates the layout and calls initData, which builds the view model
 * and adapter and then calls loadData. loadData reads history type 1, keeps the paths still on
 * disk, removes the rest from history and hands the list to the adapter. While the fragment is
 * started it listens on the default EventBus: selection events redraw the rows, and a file-list
 * change reloads from history.
 */
package com.calbedor.filerecovery.datarecovery.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import common.ClearSelectionEvent;
import common.FileSelectedEvent;
import common.FileListChangedEvent;
import common.RemoveSelectedItemEvent;
import common.ViewModelFactory;

import butterknife.ButterKnife;

import com.calbedor.filerecovery.datarecovery.data.entity.History;
import com.calbedor.filerecovery.datarecovery.databinding.FragmentFileBinding;
import com.calbedor.filerecovery.datarecovery.ui.HomeViewModel;
import com.calbedor.filerecovery.datarecovery.ui.adapter.FileHistoryAdapter;

import listener.OnClickFileItemListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HistoryPhotoFragment extends Fragment {

    private FragmentFileBinding binding;
    private FileHistoryAdapter mFileHistoryAdapter;
    private HomeViewModel mHomeViewModel;
    private OnClickFileItemListener mOnClickFileItemListener;

    /**
     * Stores the click listener that initData later hands to the adapter.
     */
    public HistoryPhotoFragment(OnClickFileItemListener onClickFileItemListener) {
        mOnClickFileItemListener = onClickFileItemListener;
    }

    /**
     * With this constructor the listener field stays null, so the adapter is built with a null
     * listener.
     */
    public HistoryPhotoFragment() {
    }

    public static HistoryPhotoFragment newInstance(OnClickFileItemListener onClickFileItemListener) {
        return new HistoryPhotoFragment(onClickFileItemListener);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding must exist before initData runs, because initData attaches the adapter to
        // binding.rvFile.
        binding = FragmentFileBinding.inflate(inflater, container, false);
        ButterKnife.bind(this, binding.getRoot());
        initData();
        return binding.getRoot();
    }

    private void checkFileExists() {
        // A null list and an empty list both show the empty layout; any other list shows the list
        // and hides the empty layout.
        if (mFileHistoryAdapter.getFiles() == null || mFileHistoryAdapter.getFiles().isEmpty()) {
            binding.rvFile.setVisibility(View.GONE);
            binding.emptyLayout.contentEmptyLayout.setVisibility(View.VISIBLE);
        } else {
            binding.rvFile.setVisibility(View.VISIBLE);
            binding.emptyLayout.contentEmptyLayout.setVisibility(View.GONE);
        }
    }

    private void initData() {
        mHomeViewModel = ViewModelProviders.of(this, ViewModelFactory.getInstance(requireContext()))
                .get(HomeViewModel.class);
        mFileHistoryAdapter = new FileHistoryAdapter(requireContext(), mOnClickFileItemListener);
        binding.rvFile.setAdapter(mFileHistoryAdapter);
        loadData();
    }

    private void loadData() {
        ArrayList<File> files = new ArrayList<>();
        // history type 1: photos
        List<History> histories = mHomeViewModel.getHistories(1);
        // A history row whose path no longer exists is deleted from history rather than shown:
        // with three photo entries and one missing file, two files are listed and one entry is
        // removed.
        for (History history : histories) {
            File file = new File(history.getPath());
            if (file.exists())
                files.add(file);
            else
                mHomeViewModel.deleteHistoryById(history.getId());
        }
        // Replaces the adapter's whole list, then sets visibility from the new list.
        mFileHistoryAdapter.setFiles(files);
        checkFileExists();
    }

    @Subscribe
    public void onSelectFileEvent(FileSelectedEvent fileSelectedEvent) {
        // Redraws all rows from the adapter's current list without reading history again.
        if (mFileHistoryAdapter != null) mFileHistoryAdapter.notifyDataSetChanged();
    }

    @Subscribe
    public void onDeselectEvent(ClearSelectionEvent event) {
        if (mFileHistoryAdapter != null) mFileHistoryAdapter.notifyDataSetChanged();
    }

    @Subscribe
    public void onRemoveSelectedItemEvent(RemoveSelectedItemEvent event) {
        if (mFileHistoryAdapter != null) mFileHistoryAdapter.notifyDataSetChanged();
    }

    @Subscribe
    public void onReloadDataEvent(FileListChangedEvent event) {
        // No null check here, because events arrive only after onStart registers, and onStart
        // follows onCreateView, which created the adapter.
        loadData();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Events are received only between onStart and onStop; unregistering in onStop pairs each
        // registration, so the next onStart can register again.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
