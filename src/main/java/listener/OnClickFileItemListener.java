package listener;

import java.io.File;

/**
 * A file row was tapped; position is the row's adapter index at bind time.
 */
public interface OnClickFileItemListener {
    void onClickFileItem(File file, int position);
}
