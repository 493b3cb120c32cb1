package listener;

import com.calbedor.filerecovery.datarecovery.data.entity.Duplicate;

/**
 * A file of a duplicate group was checked or unchecked.
 */
public interface DuplicateItemClickListener {
    void onClickDuplicateItem(Duplicate duplicate, int position);
}
