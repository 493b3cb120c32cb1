/*
 * Shows a screen with only the header and the empty-state layout, with its filter and select-all
 * buttons hidden; its one action is going back.
 */
package com.calbedor.filerecovery.datarecovery.ui;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andexert.library.RippleView;
import com.calbedor.filerecovery.datarecovery.databinding.ActivityFileWithNoPermissionBinding;

public class FileWithNoPermissionActivity extends BaseActivity {


    private ActivityFileWithNoPermissionBinding binding;

    /**
     * The click only installs a ripple listener, and onBackPressed runs when the ripple completes.
     */
    @OnClick
    public void btnBackClicked() {
        binding.headerLayout.btnBack.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFileWithNoPermissionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ButterKnife.bind(this);
        initView();
    }

    /**
     * The empty layout is always shown and the filter and select-all buttons are hidden, as this
     * activity fills no list for them to act on.
     */
    private void initView() {

        binding.emptyLayout.contentEmptyLayout.setVisibility(View.VISIBLE);
        binding.headerLayout.btnFilter.setVisibility(View.GONE);
        binding.headerLayout.btnSelectAll.setVisibility(View.GONE);


    }
}
