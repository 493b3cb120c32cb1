package com.calbedor.filerecovery.datarecovery.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.activity.ComponentActivity;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.calbedor.filerecovery.datarecovery.R;
import com.calbedor.filerecovery.datarecovery.databinding.ViewTopBarBinding;

/**
 * The screens' top bar: a back button, the title, and optional secondary icon, action text and
 * action icon (view_top_bar, merged into this horizontal bar). XML attributes: title, showBack,
 * largeTitle, actionIcon, actionText, secondaryIcon, barBackground. Back goes back the way the
 * system back key does, so the screen's own back handling runs.
 */
public class AppTopBar extends LinearLayout {
    private final ViewTopBarBinding binding;

    public AppTopBar(Context context) {
        this(context, null);
    }

    public AppTopBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight((int) (56 * getResources().getDisplayMetrics().density));
        binding = ViewTopBarBinding.inflate(LayoutInflater.from(context), this);
        binding.topBarBack.setOnClickListener(v -> goBack());

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AppTopBar);
        try {
            setTitle(a.getText(R.styleable.AppTopBar_title));
            setShowBack(a.getBoolean(R.styleable.AppTopBar_showBack, true));
            setLarge(a.getBoolean(R.styleable.AppTopBar_largeTitle, false));
            setIcon(binding.topBarActionIcon, a.getDrawable(R.styleable.AppTopBar_actionIcon));
            setIcon(binding.topBarSecondary, a.getDrawable(R.styleable.AppTopBar_secondaryIcon));
            setActionText(a.getText(R.styleable.AppTopBar_actionText));
            if (a.hasValue(R.styleable.AppTopBar_barBackground)) {
                setBackground(a.getDrawable(R.styleable.AppTopBar_barBackground));
            }
        } finally {
            a.recycle();
        }
    }

    /** The bar itself: the layout's views were merged into it. */
    public View getRoot() {
        return binding.getRoot();
    }

    /** The action control: the icon when the bar has one, else the action text. */
    public View getActionView() {
        return binding.topBarActionIcon.getDrawable() != null
                ? binding.topBarActionIcon : binding.topBarActionText;
    }

    public boolean getShowBack() {
        return binding.topBarBack.getVisibility() == VISIBLE;
    }

    public void setShowBack(boolean show) {
        binding.topBarBack.setVisibility(show ? VISIBLE : GONE);
    }

    /** A large title (tab screens) or the normal one. */
    public void setLarge(boolean large) {
        binding.topBarTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, large ? 28 : 20);
    }

    public void setTitle(@StringRes int title) {
        binding.topBarTitle.setText(title);
    }

    public void setTitle(@Nullable CharSequence title) {
        binding.topBarTitle.setText(title);
    }

    /** Shows the action text, or hides it when the text is empty. */
    public void setActionText(@Nullable CharSequence text) {
        binding.topBarActionText.setText(text);
        binding.topBarActionText.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    public void setActionIconVisible(boolean visible) {
        binding.topBarActionIcon.setVisibility(
                visible && binding.topBarActionIcon.getDrawable() != null ? VISIBLE : GONE);
    }

    /** Called by a tap on the action icon or the action text. */
    public void setOnActionClickListener(@Nullable OnClickListener listener) {
        binding.topBarActionIcon.setOnClickListener(listener);
        binding.topBarActionText.setOnClickListener(listener);
    }

    public void setOnSecondaryClickListener(@Nullable OnClickListener listener) {
        binding.topBarSecondary.setOnClickListener(listener);
    }

    private static void setIcon(ImageButton button, @Nullable Drawable icon) {
        button.setImageDrawable(icon);
        button.setVisibility(icon != null ? VISIBLE : GONE);
    }

    private void goBack() {
        Context context = getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof ComponentActivity) {
            ((ComponentActivity) context).getOnBackPressedDispatcher().onBackPressed();
        } else if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }
}
