package app.payment.billing.manager;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import app.payment.billing.dao.BillingDao;

import java.util.List;

import videoapp.core.app.config.BillingSecret;

/**
 * The old app's purchases: connects the billing client, tells purchaseEvents whether the user has
 * paid. Without a Play Store here the connection ends unavailable and the user stays unpaid.
 */
public class BillingManager {
    public static boolean initialized;
    public static BillingManager instance;

    public final BillingDao billingDao;
    public final BillingSecret secret;
    public final PurchaseEvents purchaseEvents = new PurchaseEvents();
    public final d.a.a.a.n purchasesUpdatedListener = (result, purchases) -> onPurchases(result, purchases);
    public d.a.a.a.d_2 billingClient;

    public BillingManager(BillingDao billingDao, BillingSecret secret) {
        this.billingDao = billingDao;
        this.secret = secret;
    }

    public void connect() {
        billingClient.client.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult result) {
                Log.i("BillingManager", "billing setup: " + result.getResponseCode());
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    public void onPurchases(BillingResult result, List<Purchase> purchases) {
        boolean paid = false;
        if (purchases != null) {
            for (Purchase purchase : purchases) {
                paid |= purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED;
            }
        }
        purchaseEvents.postValue(paid);
    }

    /** Starts the purchase of a product; with no product details from a store, nothing is bought. */
    public void launchPurchase(Activity activity, String productId) {
        Log.w("BillingManager", "no product details for " + productId + ": the store is not reachable");
    }

    /** Whether the user has paid; f(observer) = observeForever. */
    public static class PurchaseEvents extends MutableLiveData<Boolean> {
        public void f(Observer<Boolean> observer) {
            observeForever(observer);
        }
    }
}
