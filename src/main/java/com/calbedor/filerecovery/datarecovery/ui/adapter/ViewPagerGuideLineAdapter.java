/*
 * Supplies fixed guide pages to a pager. Each page is an image with a header and body string,
 * taken from three parallel resource arrays indexed by position. The item count comes from the
 * image array when the adapter is built, so the header and body arrays need at least as many
 * entries.
 */
package com.calbedor.filerecovery.datarecovery.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.calbedor.filerecovery.datarecovery.R;

public class ViewPagerGuideLineAdapter
        extends RecyclerView.Adapter<ViewPagerGuideLineAdapter.GuideLineViewHolder> {

    Context context;
    private final LiveData<Integer> selectedPage;
    private final int itemCount;

    int[] image = {R.drawable.image_guide_line_1, R.drawable.image_guide_line_2, R.drawable.image_guide_line_3};
    int[] header = {R.string.txt_head_guide_1, R.string.txt_head_guide_2, R.string.txt_head_guide_3};
    int[] body = {R.string.txt_body_guide_1, R.string.txt_body_guide_2, R.string.txt_body_guide_3};

    public ViewPagerGuideLineAdapter(Context context, LiveData<Integer> selectedPage) {
        this.context = context;
        this.selectedPage = selectedPage;
        // The count is read once here; it is not recomputed on later calls.
        this.itemCount = image.length;
    }

    @NonNull
    @Override
    public GuideLineViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view =
                LayoutInflater.from(context).inflate(R.layout.view_guide_line, new FrameLayout(context), false);

        return new GuideLineViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GuideLineViewHolder holder, int position) {
        int imageRes = image[position];
        // A -1 entry skips binding for that page. With the current arrays every page has a real
        // image, so every page is bound.
        if (imageRes != -1) {
            holder.icon.setImageResource(imageRes);
            holder.header.setText(header[position]);
            holder.body.setText(body[position]);
        }
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    public static class GuideLineViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView header, body;

        public GuideLineViewHolder(View itemView) {
            super(itemView);
            // Views are looked up once per holder and reused on every bind.
            icon = itemView.findViewById(R.id.iv_icon_guide);
            header = itemView.findViewById(R.id.txt_head_guide);
            body = itemView.findViewById(R.id.txt_body_guide);
        }
    }
}
