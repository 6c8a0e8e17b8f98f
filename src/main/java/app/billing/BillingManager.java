/*
 * Wraps the Play Billing client for an AppSettings host. Connecting the client starts a Firestore
 * read of a product catalogue, and its entries are split into a subscription query and an in-app
 * query whose results fill the public purchases list. New purchases arrive through the client
 * listener, and owned purchases arrive through queryPurchases; both pass each purchase, together
 * with the catalogue list, to AppSettings.handlePurchase. The static AppSettings.purchasing flag
 * is set when a purchase flow is launched and cleared on cancellation or error. initBillingClient
 * must run before purchase or queryPurchases, and purchase also needs the list that loadProducts
 * creates.
 */
package app.billing;

import android.content.Context;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.gardario.im.billing.PlayBillingModule$ArrayOutOfBoundsException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import api.AppSettings;

import app.adapter.StringCrypto;


import logging.AppLog;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryPurchasesParams;

import stream.crypto.StringDecoder;

public class BillingManager {
    /**
     * Assigned only by initBillingClient; the purchase and query methods dereference it without a
     * null check.
     */
    private BillingClient billingClient;
    /**
     * Host used as the toast context and as the receiver of handlePurchase for every delivered
     * purchase.
     */
    private AppSettings activity;
    /**
     * Kept in a field so the same listener instance is handed to the client builder, and it
     * forwards every purchase update to onPurchasesUpdated.
     */
    private final PurchasesUpdatedListener purchaseListener = (billingResult, list) -> onPurchasesUpdated(billingResult, list);
    /**
     * Lazily created shared instance; getInstance has no locking, so this field is the only guard.
     */
    private static volatile BillingManager instance;
    /**
     * Catalogue of product details: subscriptions are inserted at the front and in-app products
     * appended at the back. Null until loadProducts runs.
     */
    public List<ProductDetails> purchases;

    public BillingManager(AppSettings activity) {
        this.activity = activity;
    }

    /**
     * Replaces the catalogue with an empty list, then resolves a four-level Firestore path
     * (collection, document, sub-collection, document) from encoded names and reads that document
     * asynchronously. Only the success callback fills the list again; a failure just logs, leaving
     * it empty.
     */
    private void loadProducts() {
        purchases = new ArrayList<>();
        FirebaseFirestore firestore = AppSettings.firestore;

        // Collection and document names are stored encoded.
        int seed = StringDecoder.seed();
        String collectionKey = seed * 4 % seed != 0 ? StringDecoder.decodeString("", 89) : "";
        int flag = Integer.parseInt("0");
        int shift = 1;
        CollectionReference collection = firestore.collection(StringDecoder.decode(collectionKey, flag != 0 ? 1 : 192));
        int documentSeed = StringDecoder.seed();
        DocumentReference document = collection.document(StringDecoder.decode(documentSeed * 5 % documentSeed == 0 ? ""
                : StringCrypto.decryptString(81, ""), Integer.parseInt("0") != 0 ? 1 : 216));
        int subSeed = StringDecoder.seed();
        String subCollectionKey = subSeed * 2 % subSeed != 0 ? StringDecoder.decodeString("", 85) : "";
        int step;
        if (Integer.parseInt("0") != 0) {
            step = 12;
        } else {
            // Integer.parseInt("0") is 0, so this branch runs: shift becomes 105 and step 6, and
            // the next block adds 35, giving a decode shift of 140.
            shift = 105;
            step = 6;
        }
        CollectionReference subCollection;
        if (step != 0) {
            shift += 35;
            subCollection = document.collection(StringDecoder.decode(subCollectionKey, shift));
        } else {
            subCollection = null;
        }
        int nameSeed = StringDecoder.seed();
        String nameKey;
        if (nameSeed * 5 % nameSeed != 0) {
            nameKey = StringDecoder.decodeString("", 19);
        } else {
            nameKey = "";
        }
        String documentName = Integer.parseInt("0") == 0 ? StringDecoder.decodeString(nameKey, 250) : nameKey;

        // The read completes on the Firestore callback thread, after loadProducts has returned, so
        // the list stays empty until then.
        subCollection
                .document(documentName)
                .get()
                .addOnSuccessListener(snapshot -> onProductsLoaded(snapshot))
                .addOnFailureListener(e -> logFailure(e));
    }

    /**
     * The first call's activity is kept for the lifetime of the instance; later calls return it
     * and ignore their argument.
     */
    public static BillingManager getInstance(AppSettings activity) {
        if (instance == null) instance = new BillingManager(activity);
        return instance;
    }

    /**
     * Inserting each item at index 0 reverses the order: subscriptions [A, B] yield [B, A] at the
     * front. After inserting, it asks the client for owned purchases, so that query runs only once
     * subscription details have arrived.
     */
    private void prependPurchases(BillingResult br, List<ProductDetails> p) {
        try {
            for (ProductDetails purchase : p) {
                purchases.add(0, purchase);
            }

            queryPurchases();
        } catch (PlayBillingModule$ArrayOutOfBoundsException e) {

        }
    }

    /**
     * Adds in-app product details to the end in the order the client returned them. Any exception
     * of the caught type is swallowed, leaving a partly filled list.
     */
    private void appendPurchases(BillingResult br, List<ProductDetails> p) {
        try {
            for (ProductDetails purchase : p) {
                purchases.add(purchase);
            }
        } catch (PlayBillingModule$ArrayOutOfBoundsException e) {

        }

    }

    /**
     * Reads the catalogue field as a list of maps, each holding a type, a product id and a product
     * type. Entries whose type equals one decoded value go to the subscription list; all others go
     * to the in-app list.
     */
    private void onProductsLoaded(DocumentSnapshot snapshot) {
        int seed = StringDecoder.randomKey();
        Object productsField = snapshot.get(StringDecoder.decodeString(seed * 2 % seed == 0 ? "" : StringDecoder.decodeString("", 78), 250));
        int flag = Integer.parseInt("0");
        QueryProductDetailsParams inappParams = null;
        List<Map<String, Object>> productsData;
        List<QueryProductDetailsParams.Product> productsSubs;
        if (flag != 0) {
            productsData = null;
            productsSubs = null;
        } else {
            productsData = (List<Map<String, Object>>) productsField;
            productsSubs = new ArrayList<>();
        }
        List<QueryProductDetailsParams.Product> productsInapp = new ArrayList<>();

        for (Map<String, Object> productData : productsData) {
            int typeSeed = StringDecoder.randomKey();
            String type = ((String) productData.get(StringDecoder.decodeString(typeSeed * 5 % typeSeed == 0 ? "" : StringDecoder.decodeString("", 110), 79)))
                    .toString();
            int subsSeed = StringDecoder.randomKey();
            if (type.equals(StringDecoder.decodeString(subsSeed * 5 % subsSeed == 0 ? "" : StringCrypto.decryptString(22, ""),
                    152))) {
                QueryProductDetailsParams.Product.Builder productBuilder = QueryProductDetailsParams.Product.newBuilder();
                int idSeed = StringDecoder.randomKey();
                QueryProductDetailsParams.Product.Builder withId = productBuilder.setProductId((String) productData.get(StringDecoder.decodeString(idSeed * 3 % idSeed != 0
                        ? StringDecoder.decodeString("", 24) : "", 306)));
                int productTypeSeed = StringDecoder.randomKey();
                productsSubs.add(withId.setProductType(StringDecoder.decodeString(productTypeSeed * 2 % productTypeSeed != 0 ? StringCrypto.decryptString(92, "") : "", 113)).build());
                // Skips the in-app builder below, so each entry lands in exactly one of the two
                // lists.
                continue;
            }
            QueryProductDetailsParams.Product.Builder productBuilder = QueryProductDetailsParams.Product.newBuilder();
            int idSeed = StringDecoder.randomKey();
            QueryProductDetailsParams.Product.Builder withId = productBuilder.setProductId((String) productData.get(StringDecoder.decodeString(idSeed * 5 % idSeed != 0
                    ? StringDecoder.decodeString("", 17) : "", 232)));
            int productTypeSeed = StringDecoder.randomKey();
            productsInapp.add(withId.setProductType(StringDecoder.decodeString(productTypeSeed * 5 % productTypeSeed != 0
                    ? StringDecoder.decodeString("", 72) : "", 126)).build());
        }

        QueryProductDetailsParams.Builder paramsBuilder = QueryProductDetailsParams.newBuilder().setProductList(productsSubs);
        QueryProductDetailsParams subsParams;
        int step;
        if (Integer.parseInt("0") != 0) {
            subsParams = null;
            step = 9;
        } else {
            // Because parseInt("0") is 0, the subscription params are built here and the builder
            // is reused for the in-app list; step 5 then lets the next block run.
            subsParams = paramsBuilder.build();
            paramsBuilder = QueryProductDetailsParams.newBuilder().setProductList(productsInapp);
            step = 5;
        }
        if (step != 0) {
            inappParams = paramsBuilder.build();
            // Both queries are asynchronous and independent, so prependPurchases and
            // appendPurchases may finish in either order. Front and back insertion keeps
            // subscriptions ahead of in-app products whichever finishes first.
            billingClient.queryProductDetailsAsync(subsParams, (billingResult, list) -> prependPurchases(billingResult, list));
        }
        billingClient.queryProductDetailsAsync(inappParams, (billingResult, list) -> appendPurchases(billingResult, list));
    }

    /**
     * Shared failure sink for the Firestore read. The decode key is 73 + 45 = 118, since the
     * parseInt check picks the else branch, and the exception message is logged with the decoded
     * text.
     */
    private static void logFailure(Exception e) {
        int offset;
        int base;
        if (Integer.parseInt("0") != 0) {
            offset = 0;
            base = 1;
        } else {
            offset = 45;
            base = 73;
        }
        int key = base + offset;
        int seed = StringCrypto.seed();
        AppLog.error(StringCrypto.decode(key,
                seed * 2 % seed != 0 ? StringDecoder.decodeString("", 13)
                : ""), e.getMessage());
    }

    /**
     * The parameter shadows the catalogue field, so this.purchases below means the catalogue.
     * Response code 0 (OK) with a non-null list shows a toast and hands over each purchase. Code 1
     * (user cancelled) shows a toast and clears the purchasing flag. Any other code, including OK
     * with a null list, logs the code and the debug message, shows a toast and clears the flag.
     */
    private void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        int responseCode = billingResult.getResponseCode();
        String number = "0";
        int shift = 1;
        AppSettings toastContext = null;
        if (responseCode == 0 && purchases != null) {
            for (Purchase item : purchases) {
                int step;
                Purchase purchase;
                AppSettings target;
                int base;
                if (Integer.parseInt("0") != 0) {
                    step = 8;
                    purchase = null;
                    target = null;
                    base = 1;
                } else {
                    purchase = item;
                    target = this.activity;
                    base = 5;
                    step = 14;
                }
                // With base 5 and step 14 the key is 5 + (5 + 29 + 29) = 68.
                int key = base + (step != 0 ? base + 29 + 29 : 1);
                int seed = StringCrypto.seed();
                Toast.makeText(target,
                        StringCrypto.decryptString(key, seed * 2 % seed != 0 ? StringDecoder.decodeString("", 4) : ""), Toast.LENGTH_SHORT)
                        .show();

                // This passes the catalogue field, not the list of purchases being iterated. The
                // purchasing flag is not cleared in this branch.
                activity.handlePurchase(purchase, this.purchases);
            }
        } else if (billingResult.getResponseCode() == 1) {
            AppSettings target = this.activity;
            int seed = StringCrypto.seed();
            Toast.makeText(target,
                    StringCrypto.decode(-73,
                    seed * 2 % seed != 0 ? StringDecoder.decodeString("", 27) : ""),
                    Toast.LENGTH_SHORT).show();
            AppSettings.purchasing = false;
        } else {
            StringBuilder codeBuilder = new StringBuilder();
            int offset;
            int base;
            if (Integer.parseInt("0") != 0) {
                offset = 0;
                base = 1;
            } else {
                offset = 17;
                base = 263;
            }
            int key = base + offset;
            int seed = StringCrypto.seed();
            String codePrefix = StringCrypto.decode(key,
                    seed * 2 % seed == 0 ? ""
                    : StringDecoder.decodeString("", 60));
            String codeMessage;
            int step;
            if (Integer.parseInt("0") != 0) {
                codeMessage = null;
                step = 5;
            } else {
                // Builds the log line as the decoded prefix followed by the numeric response code,
                // e.g. prefix + "6".
                codeMessage = codeBuilder.append(codePrefix).append(billingResult.getResponseCode()).toString();
                step = 10;
            }
            StringBuilder debugBuilder;
            if (step != 0) {
                AppLog.log(codeMessage);
                debugBuilder = new StringBuilder();
            } else {
                debugBuilder = null;
            }
            int debugSeed = StringCrypto.seed();
            String debugKey = debugSeed * 4 % debugSeed == 0 ? ""
                    : StringDecoder.decodeString("", 92);
            int debugStep = 6;
            String debugPrefix = StringCrypto.decode(6, debugKey);
            String fallback;
            String debugMessage;
            if (Integer.parseInt("0") != 0) {
                debugStep = 7;
                fallback = "";
                debugMessage = null;
            } else {
                debugMessage = debugBuilder.append(debugPrefix).append(billingResult.getDebugMessage()).toString();
                fallback = "";
            }
            // debugStep stays 6, so the debug line is logged and the toast gets the activity as
            // context; number stays "0".
            if (debugStep != 0) {
                AppLog.log(debugMessage);
                toastContext = this.activity;
            } else {
                number = fallback;
            }
            int toastOffset;
            if (Integer.parseInt(number) != 0) {
                toastOffset = 0;
            } else {
                toastOffset = 39;
                shift = 183;
            }
            // number is still "0", so toastOffset 39 and shift 183 give a toast key of 222.
            int toastKey = toastOffset + shift;
            int toastSeed = StringCrypto.seed();
            Toast.makeText(toastContext, StringCrypto.decode(toastKey, toastSeed * 2 % toastSeed != 0 ? StringCrypto.decode(5, "") : ""), Toast.LENGTH_SHORT)
                    .show();
            AppSettings.purchasing = false;
        }
    }

    /**
     * Callback of queryPurchases. It logs the number of purchases and then one line per purchase
     * (index, decoded separator, purchase text). Only purchases in the PURCHASED state are handed
     * to the host, so pending ones are logged but not processed.
     */
    private void onPurchasesQueried(BillingResult br, List<Purchase> purchases) {
        StringBuilder countBuilder = new StringBuilder();
        int seed = StringDecoder.randomKey();
        String countKey = seed * 3 % seed != 0 ? StringDecoder.decode("", 2) : "";
        int offset;
        int step;
        int base;
        if (Integer.parseInt("0") != 0) {
            offset = 6;
            step = 12;
            base = 1;
        } else {
            offset = 11;
            step = 7;
            base = 23;
        }
        int size;
        if (step != 0) {
            countBuilder.append(StringDecoder.decodeString(countKey, offset + base));
            size = purchases.size();
        } else {
            size = 1;
        }
        AppLog.log(countBuilder.append(size).toString());
        for (int i = 0; i < purchases.size(); i++) {
            Purchase item = purchases.get(i);
            StringBuilder lineBuilder;
            Purchase p;
            if (Integer.parseInt("0") != 0) {
                lineBuilder = null;
                p = null;
            } else {
                p = item;
                lineBuilder = new StringBuilder();
            }
            lineBuilder.append(i);
            int lineSeed = StringDecoder.randomKey();
            String text;
            if (lineSeed * 3 % lineSeed == 0) {
                text = "";
            } else {
                text = StringDecoder.decode("", 121);
            }
            int lineOffset;
            int lineStep;
            int lineBase;
            if (Integer.parseInt("0") != 0) {
                lineOffset = 25;
                lineStep = 10;
                lineBase = 1;
            } else {
                lineOffset = 61;
                lineStep = 14;
                lineBase = 111;
            }
            if (lineStep != 0) {
                lineBuilder.append(StringDecoder.decodeString(text, lineOffset + lineBase));
                text = p.toString();
            }
            AppLog.log(lineBuilder.append(text).toString());

            // Handing over the catalogue lets the host match the purchase against loaded product
            // details.
            if (p.getPurchaseState() == Purchase.PurchaseState.PURCHASED)
                activity.handlePurchase(p, this.purchases);
        }
    }

    /**
     * Builds the client with the shared listener and pending purchases enabled, stores it before
     * connecting so other methods can reach it, and starts the connection. The catalogue is loaded
     * only after setup reports response code 0.
     */
    public BillingClient initBillingClient(Context context) {
        BillingClient.Builder builder = BillingClient.newBuilder(context);
        BillingClient client;
        if (Integer.parseInt("0") != 0) {
            client = null;
        } else {
            client = builder.setListener(this.purchaseListener).enablePendingPurchases().build();
        }
        this.billingClient = client;
        client.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult br) {
                StringBuilder messageBuilder = new StringBuilder();
                int seed = StringDecoder.randomKey();
                String text;
                if (seed * 5 % seed == 0) {
                    text = "";
                } else {
                    text = StringCrypto.decryptString(70, "");
                }
                int step;
                int key;
                if (Integer.parseInt("0") != 0) {
                    step = 8;
                    key = 1;
                } else {
                    key = 268;
                    step = 6;
                }
                if (step != 0) {
                    messageBuilder.append(StringDecoder.decodeString(text, key));
                    text = br.toString();
                }
                AppLog.log(messageBuilder.append(text).toString());
                // Product loading depends on a working connection, so a failed setup leaves the
                // catalogue as it was.
                if (br.getResponseCode() == 0)
                    loadProducts();
            }

            // Nothing reconnects after a disconnect; isReady then reports the client's own state.
            @Override
            public void onBillingServiceDisconnected() {

            }
        });

        return this.billingClient;
    }

    /**
     * Returns false both before initBillingClient and when the caught exception type is thrown by
     * the readiness check.
     */
    public boolean isReady() {
        try {
            return this.billingClient != null && this.billingClient.isReady();
        } catch (PlayBillingModule$ArrayOutOfBoundsException e) {
            return false;
        }
    }

    /** Opens the store's purchase flow for the first product of the catalogue. */
    public void purchase(android.app.Activity activity) {
        // Set before launching so the host can tell a flow is in progress; onPurchasesUpdated
        // clears it on cancel or error.
        AppSettings.purchasing = true;
        List<com.android.billingclient.api.BillingFlowParams.ProductDetailsParams> products = new ArrayList<>();
        // subList(0, min(1, size)) takes at most the first entry: with three products it takes
        // index 0, and with none it gives an empty list. Which product is first depends on which
        // detail query has finished.
        for (ProductDetails product : purchases.subList(0, Math.min(1, purchases.size()))) {
            products.add(com.android.billingclient.api.BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(product).build());
        }
        billingClient.launchBillingFlow(activity, com.android.billingclient.api.BillingFlowParams.newBuilder().setProductDetailsParamsList(products).build());
    }

    /**
     * Logs a decoded line, then returns early if the client is not ready. Otherwise it queries
     * owned purchases of one decoded product type and passes them to onPurchasesQueried.
     */
    public void queryPurchases() {
        int seed = StringDecoder.randomKey();
        String text;
        if (seed * 4 % seed == 0) {
            text = "";
        } else {
            text = StringDecoder.decodeString("", 11);
        }
        AppLog.log(Integer.parseInt("0") == 0 ? StringDecoder.decodeString(text, -69) : text);
        if (!this.billingClient.isReady()) return;

        BillingClient client = this.billingClient;
        QueryPurchasesParams.Builder paramsBuilder = QueryPurchasesParams.newBuilder();
        int typeSeed = StringDecoder.randomKey();
        String typeKey = typeSeed * 5 % typeSeed == 0 ? "" : StringDecoder.decodeString("", 30);
        int key = Integer.parseInt("0") != 0 ? 1 : 196;
        client.queryPurchasesAsync(paramsBuilder.setProductType(StringDecoder.decodeString(typeKey, key)).build(), (billingResult, list) -> onPurchasesQueried(billingResult, list));
    }
}
