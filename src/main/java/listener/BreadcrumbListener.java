package listener;

import com.calbedor.filerecovery.datarecovery.data.entity.Breadcrumb;

/**
 * A step of the folder picker's path bar was tapped.
 */
public interface BreadcrumbListener {
    void onBreadcrumbClicked(Breadcrumb breadcrumb, int position);
}
