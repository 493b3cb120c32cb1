/*
 * Stand-in for DiscreteScrollView's item transformer interface (com.yarolegovich:discrete-scrollview,
 * served only by JitPack). Written from its callers.
 */
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

public interface DiscreteScrollItemTransformer {
    /** position: 0 for the centred item, -1/1 for an item one width to the left/right. */
    void transformItem(View item, float position);
}
