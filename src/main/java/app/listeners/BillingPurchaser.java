/*
 * Handles the reply to a product-details query by launching the purchase flow for the first
 * returned item through the activity's billing client. The item is wrapped in a list and
 * validated, a params object is filled, and the client's capability flags are checked. A request
 * Bundle is then built and a buy-intent task runs on the client under a 5 second limit. A good
 * reply starts ProxyBillingActivity with the returned pending intent. Every failure is passed to
 * the client's d method instead, and a failed query or an empty list only shows a toast.
 */
package app.listeners;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.b_2;
import com.android.billingclient.api.c_2;
import com.android.billingclient.api.j_2;

import dev.markgroup.hband6.MainActivity;
import dev.markgroup.hband6.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

public final class BillingPurchaser {
    public final MainActivity activity;

    /**
     * Only a zero in result.a leads toward a purchase; list is read as SkuDetails, and a null list
     * is treated like an empty one.
     */
    public final void onSkuDetailsResponse(c_2 result, List list) {
        Toast toast;
        MainActivity mainActivity = this.activity;
        String currentSort = MainActivity.query;
        // Throws NullPointerException right away if the listener was built without an activity.
        Objects.requireNonNull(mainActivity);
        if (result.a == 0) {
            if (list != null && list.size() > 0) {
                // Only index 0 is bought; any further entries in list are ignored.
                SkuDetails details = (SkuDetails) list.get(0);
                ArrayList<SkuDetails> arrayList = new ArrayList<SkuDetails>();
                arrayList.add(details);
                // The checks below reject an empty list or null entries, and reject multi-item
                // lists whose items disagree on b() or on c(), using the messages shown.
                if (arrayList.isEmpty()) {
                    throw new IllegalArgumentException("SkuDetails must be provided.");
                }
                for (SkuDetails skuDetails : arrayList) {
                    if (skuDetails != null) continue;
                    throw new IllegalArgumentException("SKU cannot be null.");
                }
                if (arrayList.size() > 1) {
                    SkuDetails nskuDetails = arrayList.get(0);
                    String skuType = nskuDetails.b();
                    for (SkuDetails skuDetails : arrayList) {
                        if (skuType.equals(skuDetails.b())) continue;
                        throw new IllegalArgumentException("SKUs should have the same type.");
                    }
                    String accName = nskuDetails.c();
                    for (SkuDetails skuDetails : arrayList) {
                        if (accName.equals(skuDetails.c())) continue;
                        throw new IllegalArgumentException("All SKUs must have the same package name.");
                    }
                }
                // Only a and g carry values: a is true when the first item's c() is non-empty, and
                // g is the item list; every other option is cleared to null, zero or false.
                c2.c_2 paramsBuilder = new c2.c_2(null);
                boolean hasPackageName = !arrayList.get(0).c().isEmpty();
                paramsBuilder.a = hasPackageName;
                paramsBuilder.b = null;
                paramsBuilder.e = null;
                paramsBuilder.c = null;
                paramsBuilder.d = null;
                paramsBuilder.f = 0;
                paramsBuilder.g = arrayList;
                paramsBuilder.h = false;
                b_2 billingClient = (b_2) mainActivity.billingClient;
                c_2 errorResult;
                // every failure ends in reporting errorResult to the billing client
                reportFailure: {
                    // Breaking out of this inner block, or a() returning false, ends on the shared
                    // j_2.l result; breaking out of reportFailure skips that assignment and keeps
                    // the errorResult already chosen.
                    serviceDisconnected: {
                        if (billingClient.a()) {
                            ArrayList skuList = new ArrayList<>();
                            // The checks and the Bundle below read this separate list rather than
                            // g itself.
                            skuList.addAll(paramsBuilder.g);
                            SkuDetails firstSku = (SkuDetails) skuList.get(0);
                            String skuType = firstSku.b();
                            // Each capability check logs a message and reports its own fixed
                            // result when the matching client flag is false; checks run in order
                            // and the first failure wins.
                            if (skuType.equals("subs") && !billingClient.i) {
                                r4.a_2.f("BillingClient", "Current client doesn't support subscriptions.");
                                errorResult = j_2.n;
                                break reportFailure;
                            }
                            // Because c was cleared above, this is false here, so the e_2 task is
                            // the one chosen when l is unset.
                            boolean subscriptionUpdate = paramsBuilder.c != null;
                            if (subscriptionUpdate && !billingClient.j) {
                                r4.a_2.f("BillingClient", "Current client doesn't support subscriptions update.");
                                errorResult = j_2.o;
                                break reportFailure;
                            }
                            // If the first item has a non-empty c(), then a is true and this is
                            // true, so flag l becomes required even though every other option is
                            // empty.
                            boolean extraParamsSet = paramsBuilder.h || paramsBuilder.b != null || paramsBuilder.e != null || paramsBuilder.f != 0 || paramsBuilder.a;
                            if (extraParamsSet && !billingClient.l) {
                                r4.a_2.f("BillingClient", "Current client doesn't support extra params for buy intent.");
                                errorResult = j_2.g;
                                break reportFailure;
                            }
                            if (skuList.size() > 1 && !billingClient.p) {
                                r4.a_2.f("BillingClient", "Current client doesn't support multi-item purchases.");
                                errorResult = j_2.p;
                                break reportFailure;
                            }
                            // Joins the items' string forms for the log line with ", " between
                            // them and none after the last, so two items give "A, B".
                            String sku = "";
                            for (int i = 0; i < skuList.size(); ++i) {
                                String temp = String.valueOf(sku);
                                String sku2 = String.valueOf(skuList.get(i));
                                sku = new StringBuilder(temp.length() + sku2.length()).append(temp).append(sku2).toString();
                                if (i >= skuList.size() - 1) continue;
                                sku = String.valueOf(sku).concat(", ");
                            }
                            // The 41 counts the fixed text: 28 characters of "Constructing buy
                            // intent for " plus 13 of ", item type: ". It only presizes the
                            // builder.
                            int logLengthE = String.valueOf(sku).length() + 41;
                            int logLength = skuType.length() + logLengthE;
                            r4.a_2.c("BillingClient", new StringBuilder(logLength).append("Constructing buy intent for ").append(sku).append(", item type: ").append(skuType).toString());
                            Callable buyIntentTask;
                            // With l set, the full Bundle is built for a q_2 task; without it, a
                            // p_2 or e_2 task gets only the client, params or item and type, and
                            // no Bundle.
                            if (billingClient.l) {
                                boolean enablePendingPurchases = billingClient.m;
                                boolean pendingPurchasesAllowed = billingClient.q;
                                String playBillingLibVersion = billingClient.b;
                                // Each optional key below is put only when its value is non-empty,
                                // non-zero or true, and is otherwise left out of the Bundle.
                                Bundle buyIntentBundle = new Bundle();
                                buyIntentBundle.putString("playBillingLibraryVersion", playBillingLibVersion);
                                int prorationMode = paramsBuilder.f;
                                if (prorationMode != 0) {
                                    buyIntentBundle.putInt("prorationMode", prorationMode);
                                }
                                if (!TextUtils.isEmpty(paramsBuilder.b)) {
                                    buyIntentBundle.putString("accountId", paramsBuilder.b);
                                }
                                if (!TextUtils.isEmpty(paramsBuilder.e)) {
                                    buyIntentBundle.putString("obfuscatedProfileId", paramsBuilder.e);
                                }
                                if (paramsBuilder.h) {
                                    buyIntentBundle.putBoolean("vr", true);
                                }
                                if (!TextUtils.isEmpty(paramsBuilder.c)) {
                                    buyIntentBundle.putStringArrayList("skusToReplace", new ArrayList<String>(Arrays.asList(new String[]{paramsBuilder.c})));
                                }
                                if (!TextUtils.isEmpty(paramsBuilder.d)) {
                                    buyIntentBundle.putString("oldSkuPurchaseToken", paramsBuilder.d);
                                }
                                if (enablePendingPurchases && pendingPurchasesAllowed) {
                                    buyIntentBundle.putBoolean("enablePendingPurchases", true);
                                }
                                if (!firstSku.d().isEmpty()) {
                                    buyIntentBundle.putString("skuDetailsToken", firstSku.d());
                                }
                                // Collects every item's non-empty d() value, plus the
                                // offer_id_token read from the JSON in its field a. offerIdTokens
                                // gets one entry per item, empty when the token is missing or the
                                // JSON fails to parse, so its positions match skuList.
                                ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                ArrayList<String> offerIdTokens = new ArrayList<>();
                                boolean hasOfferIdToken = false;
                                for (Object item : skuList) {
                                    SkuDetails skuDetails = (SkuDetails) item;
                                    if (!skuDetails.d().isEmpty()) {
                                        skuDetailsTokens.add(skuDetails.d());
                                    }
                                    String originalJson = skuDetails.a;
                                    String offerIdToken = "";
                                    try {
                                        offerIdToken = new JSONObject(originalJson).optString("offer_id_token");
                                    } catch (JSONException e) {
                                        // unreadable details leave the token empty
                                    }
                                    offerIdTokens.add(offerIdToken);
                                    hasOfferIdToken |= !TextUtils.isEmpty(offerIdToken);
                                }
                                if (!skuDetailsTokens.isEmpty()) {
                                    buyIntentBundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                }
                                // Any non-empty offer token requires flag p; without it j_2.h is
                                // reported and nothing is launched.
                                if (hasOfferIdToken) {
                                    if (!billingClient.p) {
                                        errorResult = j_2.h;
                                        break reportFailure;
                                    }
                                    buyIntentBundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                                }
                                if (!TextUtils.isEmpty(firstSku.c())) {
                                    buyIntentBundle.putString("skuPackageName", firstSku.c());
                                }
                                if (!TextUtils.isEmpty(null)) {
                                    buyIntentBundle.putString("accountName", null);
                                }
                                // Items after the first are sent as their a() values under
                                // additionalSkus, and the first item goes to the task separately;
                                // for three items the list holds the a() of items 1 and 2.
                                if (skuList.size() > 1) {
                                    ArrayList<String> additionalSkus = new ArrayList<String>(skuList.size() - 1);
                                    for (int index = 1; index < skuList.size(); ++index) {
                                        additionalSkus.add(((SkuDetails) skuList.get(index)).a());
                                    }
                                    buyIntentBundle.putStringArrayList("additionalSkus", additionalSkus);
                                }
                                // A PROXY_PACKAGE extra on the activity's launch intent is
                                // forwarded with that package's versionName. The fixed "package
                                // not found" text is sent when the package manager has no such
                                // package.
                                if (!TextUtils.isEmpty(mainActivity.getIntent().getStringExtra("PROXY_PACKAGE"))) {
                                    String proxyPackage = mainActivity.getIntent().getStringExtra("PROXY_PACKAGE");
                                    buyIntentBundle.putString("proxyPackage", proxyPackage);
                                    try {
                                        String version = billingClient.e.getPackageManager().getPackageInfo(proxyPackage, 0).versionName;
                                        buyIntentBundle.putString("proxyPackageVersion", version);
                                    }
                                    catch (PackageManager.NameNotFoundException e2) {
                                        buyIntentBundle.putString("proxyPackageVersion", "package not found");
                                    }
                                }
                                // Sets 9 when m is true, otherwise 7 when h is true, otherwise 6;
                                // with h cleared above, only 9 or 6 occur here.
                                int intentVersion = 6;
                                if (billingClient.m) {
                                    intentVersion = 9;
                                } else if (paramsBuilder.h) {
                                    intentVersion = 7;
                                }
                                buyIntentTask = new c2.q_2(billingClient, intentVersion, firstSku, skuType, paramsBuilder, buyIntentBundle);
                            } else {
                                buyIntentTask = subscriptionUpdate ? new c2.p_2(billingClient, paramsBuilder, firstSku) : new c2.e_2(billingClient, firstSku, skuType);
                            }
                            // The task is submitted with a 5000 ms limit, and the get below blocks
                            // this thread for up to the same 5000 ms.
                            Future buyIntentFuture = billingClient.e(buyIntentTask, 5000L, null);
                            try {
                                Bundle bundle = (Bundle) buyIntentFuture.get(5000L, TimeUnit.MILLISECONDS);
                                int responseCode = r4.a_2.a(bundle, "BillingClient");
                                String debugMessage = r4.a_2.e(bundle, "BillingClient");
                                // A non-zero code is put, with its debug message, into a builder
                                // from c_2.a(), and the built result goes to billingClient.d; the
                                // purchase screen is not started.
                                if (responseCode != 0) {
                                    r4.a_2.f("BillingClient", new StringBuilder(52).append("Unable to buy item, Error response code: ").append(responseCode).toString());
                                    c_2.a_2 resultBuilder = c_2.a();
                                    resultBuilder.a = responseCode;
                                    resultBuilder.b = debugMessage;
                                    billingClient.d(resultBuilder.a());
                                    return;
                                }
                                // On a zero code, the BUY_INTENT pending intent from the reply is
                                // handed to ProxyBillingActivity, which the main activity starts.
                                Intent buyIntent = new Intent(mainActivity, ProxyBillingActivity.class);
                                buyIntent.putExtra("BUY_INTENT", (PendingIntent) bundle.getParcelable("BUY_INTENT"));
                                mainActivity.startActivity(buyIntent);
                            }
                            catch (TimeoutException | CancellationException e2) {
                                int logLengthE2 = String.valueOf(sku).length() + 68;
                                r4.a_2.f("BillingClient", new StringBuilder(logLengthE2).append("Time out while launching billing flow: ; for sku: ").append(sku).append("; try to reconnect").toString());
                                errorResult = j_2.m;
                                break reportFailure;
                            }
                            catch (Exception e3) {
                                int logLengthE3 = String.valueOf(sku).length() + 69;
                                r4.a_2.f("BillingClient", new StringBuilder(logLengthE3).append("Exception while launching billing flow: ; for sku: ").append(sku).append("; try to reconnect").toString());
                                break serviceDisconnected;
                            }
                            c_2 okResult = j_2.k;
                            // After a successful launch the method returns here, so
                            // billingClient.d is not called.
                            return;
                        }
                    }
                    errorResult = j_2.l;
                }
                billingClient.d(errorResult);
                return;
            }
            // Reached when result.a was zero but the list was null or empty.
            toast = Toast.makeText(mainActivity.getApplicationContext(), R.string.purchase_not_found, 0);
        } else {
            // For a non-zero result, the toast shows the literal prefix text with result.b
            // appended.
            toast = Toast.makeText(mainActivity.getApplicationContext(), "2131755198" + result.b, 0);
        }
        toast.show();
    }

    public BillingPurchaser(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
