/*
 * Shows keyword chips from a list of SearchKeyword and passes the tapped keyword to the listener
 * given at construction. The list is null until setMostSearchList supplies it, and each call
 * replaces it and redraws every row. Taps go from the row's click listener through the holder's
 * onItemClick, which drops the clicked view and forwards only the keyword.
 */
package com.calbedor.filerecovery.datarecovery.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calbedor.filerecovery.datarecovery.databinding.ItemMostFileSearchBinding;

import java.util.List;

import x.SearchKeyword;

public class MostKeywordSearchAdapter extends RecyclerView.Adapter<MostKeywordSearchAdapter.KeywordViewHolder> {

    List<SearchKeyword> mostSearchList;
    OnKeywordClickListener onClick;

    public MostKeywordSearchAdapter(MostKeywordSearchAdapter.OnKeywordClickListener onClick) {
        this.onClick = onClick;
    }

    public class KeywordViewHolder extends RecyclerView.ViewHolder {

        public ItemMostFileSearchBinding binding;

        public KeywordViewHolder(ItemMostFileSearchBinding itemMostFileSearchBinding) {
            super(itemMostFileSearchBinding.getRoot());
            this.binding = itemMostFileSearchBinding;
        }

        public void bindData(SearchKeyword keyword) {
            binding.tvMostSearch.setText(keyword.getKeyword());

            // The keyword is captured per bind, so a reused holder reports the keyword from its
            // latest bind.
            binding.getRoot().setOnClickListener(v -> onItemClick(keyword, v));
        }

        public final void onItemClick(SearchKeyword keyword, View view) {
            onClick.onItemClick(keyword);
        }
    }

    @NonNull
    @Override
    public KeywordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemMostFileSearchBinding mostFileSearchBinding = ItemMostFileSearchBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new KeywordViewHolder(mostFileSearchBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull KeywordViewHolder holder, int position) {
        holder.bindData(mostSearchList.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before setMostSearchList.
        if (mostSearchList != null) return mostSearchList.size();
        return 0;
    }

    public void setMostSearchList(List<SearchKeyword> mostSearchList) {
        // Keeps the caller's list reference, not a copy.
        this.mostSearchList = mostSearchList;
        notifyDataSetChanged();
    }


    public interface OnKeywordClickListener {
        void onItemClick(SearchKeyword keyword);
    }
}
