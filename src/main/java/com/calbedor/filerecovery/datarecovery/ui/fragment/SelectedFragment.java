/*
 * Bottom sheet that lists the files in the application's shared selected-files collection and lets
 * the user remove one file or clear them all. onCreateView inflates the layout, wires the @OnClick
 * handlers through ButterKnife, shows the count and fills the adapter from that collection. Every
 * change goes to the shared collection first. The count label and list are then reread from it,
 * and an EventBus event tells other subscribers to resync.
 */
package com.calbedor.filerecovery.datarecovery.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import common.RemoveAllSelectedEvent;
import common.RemoveSelectedItemEvent;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andexert.library.RippleView;
import com.calbedor.filerecovery.datarecovery.PageMultiDexApplication;
import com.calbedor.filerecovery.datarecovery.R;
import com.calbedor.filerecovery.datarecovery.databinding.FragmentSelectedBinding;
import com.calbedor.filerecovery.datarecovery.ui.adapter.SelectedAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import listener.FileActionListener;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class SelectedFragment extends BottomSheetDialogFragment implements FileActionListener {

    /**
     * Replaced on each onCreateView, and all views are reached through it.
     */
    private FragmentSelectedBinding binding;

    /**
     * Created in initData with this fragment as its FileActionListener, so per-item removals come
     * back to onClickRemoveFileItem.
     */
    private SelectedAdapter mSelectedAdapter;

    public SelectedFragment() {
    }

    public static SelectedFragment newInstance() {
        return new SelectedFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, 2131886311);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentSelectedBinding.inflate(inflater, container, false);
        // Needs the inflated root to find the buttons, so it runs after inflate and before the
        // root is returned.
        ButterKnife.bind(SelectedFragment.this, binding.getRoot());
        initView();
        initData();
        return binding.getRoot();
    }

    private void initView() {
        // The format string gets the collection's size when the sheet opens, so the label is
        // correct before any removal.
        binding.tvCountFileSelected.setText(String.format(getString(2131820918), PageMultiDexApplication.countSelectedFilesCollection()));
    }

    private void initData() {
        mSelectedAdapter = new SelectedAdapter(requireContext(), this);
        binding.rvFile.setAdapter(mSelectedAdapter);
        mSelectedAdapter.setFiles(PageMultiDexApplication.getSelectedFilesCollection());
    }

    @OnClick({R.id.btn_deselect_all})
    public void btnDeselectAllClicked() {
        // The click only installs a ripple-complete listener. Clearing, posting and dismissing run
        // when the RippleView reports its animation finished, not inside this call.
        binding.btnDeselectAll.setOnRippleCompleteListener(rippleView -> {
            PageMultiDexApplication.clearSelectedFilesCollection();
            // Posted after the clear, so subscribers already read an empty collection.
            EventBus.getDefault().post(new RemoveAllSelectedEvent());
            dismiss();
        });
    }

    @OnClick({R.id.btn_view_file_selected})
    public void btnViewFileSelectedClicked() {
        binding.btnViewFileSelected.setOnRippleCompleteListener(rippleView -> dismiss());
    }

    @Override
    public void onClickRemoveFileItem(File file, int position) {
        // Removes from the collection before recounting and reloading, so the label and list
        // reflect the change. For example, removing the only selected file gives a count of 0,
        // posts the event, then dismisses the sheet.
        PageMultiDexApplication.removeFileInSelectedCollection(file);
        binding.tvCountFileSelected.setText(String.format(getString(2131820918), PageMultiDexApplication.countSelectedFilesCollection()));
        mSelectedAdapter.setFiles(PageMultiDexApplication.getSelectedFilesCollection());
        EventBus.getDefault().post(new RemoveSelectedItemEvent());
        if (PageMultiDexApplication.countSelectedFilesCollection() == 0) {
            dismiss();
        }
    }
}
