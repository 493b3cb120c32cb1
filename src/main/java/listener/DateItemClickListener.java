package listener;

import com.calbedor.filerecovery.datarecovery.data.entity.DateFile;

/**
 * The select-all control of a date group was tapped.
 */
public interface DateItemClickListener {
    void onClickDateItem(DateFile dateFile, int position);
}
