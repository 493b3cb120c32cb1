/*
 * Fragment that lists the files recorded in the history store that still exist on disk. On view
 * creation it builds a HomeViewModel and a FileHistoryAdapter; loadData then reads the histories
 * for argument 3, keeps files that exist, deletes entries whose file is gone, and switches between
 * the list and an empty layout. While started it is registered on the default EventBus: a
 * file-list change reloads everything, and selection events only redraw the adapter.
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
import common.FileListChangedEvent;
import common.FileSelectedEvent;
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

public class HistoryAudioFragment extends Fragment {

    private FragmentFileBinding binding;
    /**
     * Handed to the adapter for item clicks; only the one-argument constructor sets it, so an
     * instance built with the no-argument constructor passes null to the adapter.
     */
    private OnClickFileItemListener mOnClickFileItemListener;

    private FileHistoryAdapter mFileHistoryAdapter;
    private HomeViewModel mHomeViewModel;

    public HistoryAudioFragment() {
    }

    public static HistoryAudioFragment newInstance(OnClickFileItemListener onClickFileItemListener) {
        return new HistoryAudioFragment(onClickFileItemListener);
    }

    public HistoryAudioFragment(OnClickFileItemListener onClickFileItemListener) {
        mOnClickFileItemListener = onClickFileItemListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentFileBinding.inflate(inflater, container, false);
        View rootView = binding.getRoot();
        ButterKnife.bind(this, rootView);
        initData();
        return rootView;
    }

    /**
     * Shows the list only when the adapter holds at least one file; a null or empty list shows the
     * empty layout instead.
     */
    private void checkFileExists() {
        if (mFileHistoryAdapter.getFiles() != null && !mFileHistoryAdapter.getFiles().isEmpty()) {
            binding.rvFile.setVisibility(View.VISIBLE);
            binding.emptyLayout.contentEmptyLayout.setVisibility(View.GONE);
        } else {
            binding.rvFile.setVisibility(View.GONE);
            binding.emptyLayout.contentEmptyLayout.setVisibility(View.VISIBLE);
        }
    }

    private void initData() {
        // The view model is scoped to this fragment, and both it and the adapter must exist before
        // loadData, which uses both.
        mHomeViewModel = ViewModelProviders.of(this, ViewModelFactory.getInstance(requireContext())).get(HomeViewModel.class);
        mFileHistoryAdapter = new FileHistoryAdapter(requireContext(), mOnClickFileItemListener);
        binding.rvFile.setAdapter(mFileHistoryAdapter);
        loadData();
    }

    private void loadData(){
        List<File> listAudio = new ArrayList<>();
        // Each returned entry's path is turned into a File and tested on disk, so this work grows
        // with the size of the history.
        List<History> historyList = mHomeViewModel.getHistories(3);

        // keep files that still exist, drop history entries whose file is gone
        for (History history: historyList) {
            File file = new File(history.getPath());
            if (file.exists() ) {
                listAudio.add(file);
            } else {
                mHomeViewModel.deleteHistoryById(history.getId());
            }
        }

        // The adapter gets only the existing files, in history order; checkFileExists must follow
        // so that the empty layout matches the new list.
        mFileHistoryAdapter.setFiles(listAudio);
        checkFileExists();
    }

    /**
     * Selection events only change how items look, so a full redraw is enough; the null check
     * covers the case where no adapter exists yet.
     */
    @Subscribe
    public void onDeselectEvent(ClearSelectionEvent event) {
        if (mFileHistoryAdapter != null) {
            mFileHistoryAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe
    public void onRemoveSelectedItemEvent(RemoveSelectedItemEvent event) {
        if (mFileHistoryAdapter != null) {
            mFileHistoryAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe
    public void onSelectFileEvent(FileSelectedEvent event) {
        if (mFileHistoryAdapter != null) {
            mFileHistoryAdapter.notifyDataSetChanged();
        }
    }

    /**
     * A list change rereads the history and rechecks every file, which can also delete stale
     * entries.
     */
    @Subscribe
    public void onReloadDataEvent(FileListChangedEvent event) {
        loadData();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop means events posted while the
        // fragment is stopped are not delivered; with no thread mode given, the handlers run on
        // the posting thread.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

}
