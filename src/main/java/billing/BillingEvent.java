package billing;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;

import java.util.Collections;
import java.util.List;

/**
 * A purchase the user asked for: the product to buy, handed from a billing view model to the
 * page that launches the billing flow.
 */
public class BillingEvent {
    private final ProductDetails productDetails;

    public BillingEvent(ProductDetails productDetails) {
        this.productDetails = productDetails;
    }

    public String getSku() {
        return productDetails.getProductId();
    }

    public List<ProductDetails> getSkuDetailsList() {
        return Collections.singletonList(productDetails);
    }

    /** A subscription is bought with its first offer (base plan or free trial); a one-time product has none. */
    public BillingFlowParams getBillingFlowParams() {
        BillingFlowParams.ProductDetailsParams.Builder product = BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetails);
        List<ProductDetails.SubscriptionOfferDetails> offers = productDetails.getSubscriptionOfferDetails();
        if (offers != null && !offers.isEmpty()) {
            product.setOfferToken(offers.get(0).getOfferToken());
        }
        return BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(Collections.singletonList(product.build()))
                .build();
    }
}
