/*
 * Shows a list of H5 games as thumbnail rows in a RecyclerView and reports the tapped game's URL
 * to a callback. setData swaps in a new list and triggers a full rebind. Each bind loads the
 * game's thumbnail URL into the row image with Glide, then attaches a click listener that passes
 * the game's URL to the OnH5GameClick given to the constructor.
 */
package com.galtano.bqsdk.h5game.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galtano.bqsdk.R;
import com.galtano.bqsdk.databinding.BgsdkItemGameBinding;
import com.galtano.bqsdk.h5game.Game;
import com.bumptech.glide.Glide;

import java.util.List;

import w1.f;

public class H5GameAdapter extends RecyclerView.Adapter<H5GameAdapter.H5GameViewHolder> {
    private OnH5GameClick onH5GameClick;
    /**
     * Null until setData is called; getItemCount reports zero in that state, so onBindViewHolder
     * never reads it while it is null.
     */
    private List<Game> games;

    @NonNull
    @Override
    public H5GameViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BgsdkItemGameBinding b = BgsdkItemGameBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new H5GameViewHolder(b);
    }

    @Override
    public void onBindViewHolder(@NonNull H5GameViewHolder holder, int position) {
        holder.bindData(games.get(position));
    }

    public H5GameAdapter(OnH5GameClick onH5GameClick) {
        this.onH5GameClick = onH5GameClick;
    }

    @Override
    public int getItemCount() {
        if (games != null) {
            return games.size();
        }
        return 0;
    }

    /**
     * Keeps the caller's list reference rather than a copy; notifyDataSetChanged rebinds every
     * visible row because no per-item change is computed.
     */
    public void setData(List<Game> games) {
        this.games = games;
        notifyDataSetChanged();
    }

    /**
     * Inner rather than static so that bindData can reach the adapter's onH5GameClick.
     */
    public class H5GameViewHolder extends RecyclerView.ViewHolder {
        BgsdkItemGameBinding itemGameBinding;

        public H5GameViewHolder(@NonNull BgsdkItemGameBinding itemView) {
            super(itemView.getRoot());
            this.itemGameBinding = itemView;
        }

        public void bindData(Game game) {
            Glide.with(itemGameBinding.getRoot().getContext())
                    .i(new f().g(R.drawable.ic_no_image))
                    .load(game.getUrlThumb())
                    .into(itemGameBinding.gameImage);
            // Set again on every bind, which replaces the listener left by the row's previous game
            // when the holder is recycled.
            itemGameBinding.item.setOnClickListener(view -> {
                onH5GameClick.onClick(game.getUrl());
            });
        }
    }

    public interface OnH5GameClick {
        void onClick(String url);
    }
}
