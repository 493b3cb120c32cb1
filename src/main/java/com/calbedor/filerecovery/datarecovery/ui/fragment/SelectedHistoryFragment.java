/*
 * Bottom sheet for the application's second selection store, the one read through getFileSelected
 * and countFileSelected. It uses the same layout, adapter, click wiring and EventBus events as the
 * plain selected-files sheet. Removals pass the file's path rather than the File. Each change
 * updates the store first, then the count label and list are reread from it and subscribers are
 * notified.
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

public class SelectedHistoryFragment extends BottomSheetDialogFragment implements FileActionListener {

    private FragmentSelectedBinding binding;

    private SelectedAdapter mSelectedAdapter;

    public SelectedHistoryFragment() {
    }

    public static SelectedHistoryFragment newInstance() {
        return new SelectedHistoryFragment();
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
        // Needs the inflated root to find the buttons, so it follows inflation and comes before
        // the root is returned.
        ButterKnife.bind(this, binding.getRoot());
        initView();
        initData();
        return binding.getRoot();
    }

    private void initView() {
        // Formats the size of this store, not the shared selected-files collection used by
        // SelectedFragment.
        binding.tvCountFileSelected.setText(String.format(getString(2131820918), PageMultiDexApplication.countFileSelected()));
    }

    private void initData() {
        mSelectedAdapter = new SelectedAdapter(requireContext(), this);
        binding.rvFile.setAdapter(mSelectedAdapter);
        // Registering the adapter before setFiles lets the first list appear without a separate
        // refresh.
        mSelectedAdapter.setFiles(PageMultiDexApplication.getFileSelected());
    }

    @OnClick({R.id.btn_deselect_all})
    public void btnDeselectAllClicked() {
        // The click only installs a ripple-complete listener. Clearing, posting the event and
        // dismissing happen when the RippleView finishes its animation.
        binding.btnDeselectAll.setOnRippleCompleteListener(rippleView -> {
            PageMultiDexApplication.clearFileSelected();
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
        // Removal is by path string. Recount and reload follow, so both read the store after the
        // change. With one file left, the count becomes 0, the event is still posted, then the
        // sheet closes.
        PageMultiDexApplication.removeFileSelected(file.getPath());
        binding.tvCountFileSelected.setText(String.format(getString(2131820918), PageMultiDexApplication.countFileSelected()));
        mSelectedAdapter.setFiles(PageMultiDexApplication.getFileSelected());
        EventBus.getDefault().post(new RemoveSelectedItemEvent());
        if (PageMultiDexApplication.countFileSelected() == 0) {
            dismiss();
        }
    }
}
