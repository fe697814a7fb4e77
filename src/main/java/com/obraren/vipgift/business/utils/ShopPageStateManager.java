package com.obraren.vipgift.business.utils;

import android.content.Context;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * What the shop pages share while the app runs: the promotion being viewed per promotion type,
 * the products the user has browsed, and the page to refresh after a sign-in.
 */
public class ShopPageStateManager {
    static Context appContext;
    private static ShopPageStateManager instance;

    /** promotion type -> {promotion id, state, position, product id} */
    private final Map<Integer, Object[]> promotions = new HashMap<>();
    private final Set<String> shownProducts = new HashSet<>();
    private int pendingRefreshId;

    public static synchronized ShopPageStateManager getInstance(Context context) {
        if (instance == null) {
            instance = new ShopPageStateManager();
            appContext = context.getApplicationContext();
        }
        return instance;
    }

    public void recordPromotion(int promotionId, int promotionType, int state, int position, String productId) {
        promotions.put(promotionType, new Object[]{promotionId, state, position, productId});
    }

    public void removePromotion(int promotionType) {
        promotions.remove(promotionType);
    }

    /** How long a product must be viewed to count as browsed; -1: more than 3 s since resuming. */
    public int getShowDuration() {
        return -1;
    }

    public void markProductShown(String productId) {
        shownProducts.add(productId);
    }

    public int getPendingRefreshId() {
        return pendingRefreshId;
    }

    public void refresh(int refreshId) {
        pendingRefreshId = refreshId;
    }
}
