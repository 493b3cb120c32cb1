package x0;

/**
 * The subscription backend the legacy subscription pages register purchases with.
 */
public interface ServerFunctions {
    /** Blocking call; true when the backend has verified and recorded the purchase. */
    boolean registerSubscription(String sku, String purchaseToken);
}
