/*
 * Holds one process-wide repository that chains the three sources for a purchase. The web source
 * registers the SKU and token first. Only in its completion callback is the subscription saved
 * locally and the purchase acknowledged. Callers must go through getInstance, since the
 * constructor is private.
 */
package u0;

import com.calbedor.filerecovery.datarecovery.inapp.billing.BillingClientLifecycle;

import v0.LocalDataSource;
import w0.WebDataSource;

/**
 * Registers the purchases of the subscription pages: the backend verifies a purchase, then it is
 * recorded on the device and acknowledged to the store.
 */
public class DataRepository {
    private static volatile DataRepository instance;

    private final LocalDataSource localDataSource;
    private final WebDataSource webDataSource;
    private final BillingClientLifecycle billingClientLifecycle;

    private DataRepository(LocalDataSource localDataSource, WebDataSource webDataSource, BillingClientLifecycle billingClientLifecycle) {
        this.localDataSource = localDataSource;
        this.webDataSource = webDataSource;
        this.billingClientLifecycle = billingClientLifecycle;
    }

    public static DataRepository getInstance(LocalDataSource localDataSource, WebDataSource webDataSource,
                                              BillingClientLifecycle billingClientLifecycle) {
        // Uses double-checked locking on the volatile field. Only the first call's arguments are
        // used; later calls get that instance whatever they pass.
        if (instance == null) {
            synchronized (DataRepository.class) {
                if (instance == null) {
                    instance = new DataRepository(localDataSource, webDataSource, billingClientLifecycle);
                }
            }
        }
        return instance;
    }

    public void registerSubscription(String sku, String purchaseToken) {
        // Nothing is saved or acknowledged unless the web source runs this callback.
        webDataSource.registerSubscription(sku, purchaseToken, () -> {
            localDataSource.saveSubscription(sku, purchaseToken);
            billingClientLifecycle.acknowledgePurchase(purchaseToken);
        });
    }
}
