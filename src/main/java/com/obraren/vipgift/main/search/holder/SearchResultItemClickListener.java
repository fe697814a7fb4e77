/*
 * Handles a tap on a search result item by reading the product from the tapped view's tag. It
 * posts a SearchEvent of type 1 with the product's source id on the default EventBus, tracks the
 * click, opens the product's action url through UrlRouter, and records usage. The body runs inside
 * a join point, and the analytics aspect's onViewClickAOP gets that join point in a finally block,
 * so it runs after every click, including one whose body throws. holder supplies the page name
 * used both in the tracking call and in the second argument to UrlBuilder.
 */
package com.obraren.vipgift.main.search.holder;

import android.view.View;

import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;
import com.obraren.vipgift.business.tracking.EventTracker;
import com.obraren.vipgift.business.utils.UrlRouter;
import com.obraren.vipgift.business.utils.UsageRecorder;
import com.obraren.vipgift.main.home.util.UrlBuilder;
import com.obraren.vipgift.main.search.data.ProductBean;
import com.obraren.vipgift.main.search.event.SearchEvent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

class SearchResultItemClickListener implements View.OnClickListener {
    // join point for the click tracking aspect
    private static JoinPoint.StaticPart onClickJoinPoint = null;
    final ResultItemHolder holder;
    final View itemView;

    static {
        initJoinPoints();
    }

    SearchResultItemClickListener(ResultItemHolder resultItemHolder, View view) {
        holder = resultItemHolder;
        itemView = view;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ResultItemHolder.java", SearchResultItemClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.obraren.vipgift.main.search.holder.SearchResultItemClickListener", "android.view.View", "", "", "void"), 66);
    }

    @Override
    public void onClick(View view) {
        try {
            // A fresh join point per click carries this listener and the tapped view for the
            // aspect.
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
            try {
                // A view without a tag skips the work, but the aspect call in finally still runs.
                if (view.getTag() != null) {
                    // Any tag that is not a ProductBean throws ClassCastException here, which
                    // reaches the caller through sneakyThrow after the aspect has run.
                    ProductBean productBean = (ProductBean) view.getTag();
                    EventBus.getDefault().post(new SearchEvent(1, productBean.getSourceId()));
                    EventTracker.getInstance(itemView.getContext()).track("click", "search_page_item_click", String.valueOf(productBean.getSourceId()), "", "", "", holder.pageName);
                    // Example: action "detail?id=5" becomes "detail?id=5&productPositionType=2".
                    StringBuffer stringBuffer = new StringBuffer(productBean.getAction());
                    stringBuffer.append("&productPositionType=").append(2);
                    String actionUrl = stringBuffer.toString();
                    StringBuilder stringBuilder = new StringBuilder();
                    // The page name followed by the source id, e.g. page name "search" and id 42
                    // give "search42".
                    stringBuilder.append(holder.pageName).append(productBean.getSourceId());
                    UrlRouter.navigate(UrlBuilder.build(actionUrl, stringBuilder.toString()), itemView.getContext());
                    UsageRecorder.getInstance(view.getContext()).record();
                }
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        } catch (Throwable throwable) {
            // Rethrows the original throwable unchanged, checked or not.
            throw sneakyThrow(throwable);
        }
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked throwable leave without a throws clause. It never
        // returns, and the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
