/*
 * Stand-in for CompatOutlinedTextView (jp.hamcheesedev.outlinedtextview, served only by JitPack):
 * a TextView; the callers hold it as a binding field and call no member of its own.
 */
package jp.hamcheesedev.outlinedtextview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class CompatOutlinedTextView extends AppCompatTextView {

    public CompatOutlinedTextView(Context context) {
        super(context);
    }

    public CompatOutlinedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
