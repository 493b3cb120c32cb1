/*
 * Bottom sheet that lists the items the caller has selected, shows their count and lets the user
 * remove single items or clear them all. The caller's list and listener come in through
 * getInstance, and the sheet edits that same list in place. The listener hears about each removal
 * and about deselect-all. A sheet rebuilt by the system without that list closes at once.
 */
package com.calbedor.filerecovery.datarecovery.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calbedor.filerecovery.datarecovery.R;
import com.calbedor.filerecovery.datarecovery.databinding.FragmentSelectedBinding;
import com.calbedor.filerecovery.datarecovery.ui.adapter.NewSelectedAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.List;

import x.ListItem;

public class NewSelectedFragment extends BottomSheetDialogFragment {
    private FragmentSelectedBinding binding;

    /**
     * The caller's own list, not a copy. Removals here change it for the caller too.
     */
    private List<ListItem> selectedItems;
    private NewSelectedAdapter newSelectedAdapter;

    private SelectedItemListener onClickItemListener;

    /**
     * Callbacks to the screen that owns the selection. onItemRemoved receives the position the
     * item had before it was removed.
     */
    public interface SelectedItemListener{
        void onDeselectAll();
        void onItemRemoved(ListItem item, int position);
    }

    public static NewSelectedFragment getInstance(List<ListItem> selectedItems, SelectedItemListener onClickItemListener) {
        return new NewSelectedFragment(selectedItems, onClickItemListener);
    }

    /**
     * For the system, which re-creates the sheet after a rotation or a restored process. Such a
     * sheet has lost the caller's list and listener, so it closes (see onCreateView).
     */
    public NewSelectedFragment() {
    }

    private NewSelectedFragment(List<ListItem> selectedItems, SelectedItemListener onClickItemListener) {
        this.selectedItems = selectedItems;
        this.onClickItemListener = onClickItemListener;
    }

    /**
     * Both buttons close the sheet, but only the deselect button tells the listener to clear the
     * selection first.
     */
    private void handleButton(){
        binding.btnViewFileSelected.setOnClickListener(v->{
            dismiss();
        });
        binding.btnDeselectAll.setOnClickListener(v->{
            onClickItemListener.onDeselectAll();
            dismiss();
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A style id of 0 keeps the default dialog style and applies only the bottom sheet theme.
        setStyle(0, R.style.BottomSheetDialogTheme);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Without this guard, the lambda and the count text below would dereference a null list.
        if (selectedItems == null) {
            dismiss();
            return null;
        }
        binding = FragmentSelectedBinding.inflate(inflater,container,false);
        // Each removal updates the list, tells the listener, animates the row out and refreshes
        // the count. Removing position 1 from three items leaves a count of two.
        newSelectedAdapter = new NewSelectedAdapter((item,position)->{
            // The item leaves the list first, so the listener counts what is still selected.
            selectedItems.remove(position);
            onClickItemListener.onItemRemoved(item,position);
            newSelectedAdapter.notifyItemRemoved(position);
            binding.tvCountFileSelected.setText(String.format(getString(R.string.s_files_cnt), selectedItems.size()));
        });
        binding.rvFile.setAdapter(newSelectedAdapter);
        // The adapter receives the same list that the removal lambda edits, so notifyItemRemoved
        // matches its contents.
        newSelectedAdapter.setItems(selectedItems);
        // Sets the starting count, for example three files when three items were passed in.
        binding.tvCountFileSelected.setText(String.format(getString(R.string.s_files_cnt), selectedItems.size()));
        handleButton();
        return binding.getRoot();
    }
}
