/*
 * Renders language rows with a flag and name and forwards taps to OnLanguageListener together with
 * the row position. It holds the list object passed in, not a copy, so selection flags changed by
 * the owner appear after a notify. Selected rows get the c888AC01 background with mainColor text;
 * the others get the mainColor background with color222222 text.
 */
package com.calbedor.filerecovery.datarecovery.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.calbedor.filerecovery.datarecovery.R;
import com.calbedor.filerecovery.datarecovery.databinding.ItemLanguageBinding;

import java.util.List;

import x.Language;
import x.OnLanguageListener;

public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder> {

    private List<Language> languages;
    private OnLanguageListener onLanguageListener;
    private Context context;

    public LanguageAdapter(List<Language> languages, Context context, OnLanguageListener onLanguageListener) {
        this.languages = languages;
        this.context = context;
        this.onLanguageListener = onLanguageListener;
    }

    @NonNull
    @Override
    public LanguageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemLanguageBinding binding = ItemLanguageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new LanguageViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull LanguageViewHolder holder, int position) {
        holder.binData(languages.get(position), position);
    }

    @Override
    public int getItemCount() {
        // There is no null check here, so the constructor must receive a non-null list.
        return languages.size();
    }

    public class LanguageViewHolder extends RecyclerView.ViewHolder {

        private ItemLanguageBinding binding;

        public LanguageViewHolder(@NonNull ItemLanguageBinding b) {
            super(b.getRoot());
            binding = b;
        }

        @SuppressLint("ResourceAsColor")
        public void binData(Language language, int position) {
            binding.imgEnsign.setImageResource(language.getFlagResId());
            binding.tvName.setText(language.getName());
            // The position is the index at bind time; LanguageActivity uses it to look up the
            // entry in the same shared list.
            binding.itemLanguage.setOnClickListener(v -> onLanguageListener.onLanguageClick(language, position));

            // Both branches set the background and the text color, since a reused holder would
            // otherwise keep the previous row's colors.
            if (language.isSelected()) {
                binding.backgroundItem.setBackgroundColor(context.getResources().getColor(R.color.c888AC01));
                binding.tvName.setTextColor(ContextCompat.getColor(context, R.color.mainColor));
            } else {
                binding.backgroundItem.setBackgroundColor(context.getResources().getColor(R.color.mainColor));
                binding.tvName.setTextColor(ContextCompat.getColor(context, R.color.color222222));
            }
        }

    }
}
