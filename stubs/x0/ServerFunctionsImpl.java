/*
 * Stand-in for the subscription backend of the legacy subscription pages (ServerFunctions): the
 * backend can't be had, so no purchase is ever confirmed (it answers unpaid).
 */
package x0;

public class ServerFunctionsImpl implements ServerFunctions {
    private static final ServerFunctionsImpl INSTANCE = new ServerFunctionsImpl();

    public static ServerFunctionsImpl getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean registerSubscription(String sku, String purchaseToken) {
        return false;
    }
}
