/*
 * Tests the page cover-layer dialog and the layer loading at start. A module saved for page type 7
 * may show only after its interval has passed, and each of its items at most once per day. Loading
 * from the server keeps only the type 16 module as the index 0 layers. Time is simulated by
 * rewriting the stored last-shown time in PreferenceHelper rather than by moving the clock.
 */
package com.obraren.vipgift.business.layer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.obraren.vipgift.AppTest;
import com.obraren.vipgift.base.utils.DateUtils;
import com.obraren.vipgift.business.R;
import com.obraren.vipgift.business.layer.bean.LayerItemBean;
import com.obraren.vipgift.business.layer.bean.LayerModuleBean;
import com.obraren.vipgift.business.utils.PreferenceHelper;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

public class CommonCoverLayerDialogTest extends AppTest {
    /**
     * Ten minutes in milliseconds, used both as the module's interval and as the amount
     * intervalPasses moves time back.
     */
    private static final int INTERVAL = 10 * 60 * 1000;

    /**
     * Builds an item whose image and action come from its id, e.g. id 2 gives "/img/layer2.png".
     */
    private static LayerItemBean item(int id) {
        LayerItemBean item = new LayerItemBean();
        item.setId(id);
        item.setImg("/img/layer" + id + ".png");
        item.setAction("/web/CommonWebViewActivity?url=layer" + id);
        return item;
    }

    /**
     * Idling the main looper lets the dismissal's callbacks run before the next tryShow looks at
     * stored state.
     */
    private static void close(CommonCoverLayerDialog dialog) {
        dialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The page's last cover layer moved back by its interval, as if that much time had passed. */
    private static void intervalPasses(Activity activity) {
        PreferenceHelper prefs = PreferenceHelper.getInstance(activity);
        // Key built the way this test expects the dialog to store it: the prefix, today's date,
        // then the page type 7 appended as text.
        String shownAt = "COVERLAYER" + DateUtils.getTodayDate() + 7;
        // Subtracting INTERVAL + 1 puts the last show just over one interval in the past, e.g. a
        // time T becomes T − 600001.
        prefs.putLong(shownAt, prefs.getLong(shownAt, 0) - INTERVAL - 1);
        prefs.commit();
    }

    @Test
    public void aLayerWaitsForTheIntervalAndEachItemShowsOnceADay() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<LayerItemBean> items = new ArrayList<>();
        items.add(item(1));
        items.add(item(2));
        LayerModuleBean module = new LayerModuleBean();
        module.setType(16);
        module.setInterval(INTERVAL);
        module.setItems(items);
        LayerManager.getInstance(activity).saveModule(7, module);
        CommonCoverLayerDialog dialog = new CommonCoverLayerDialog(activity);
        dialog.setLayerType(7);

        // The first try shows item 1. Right after closing it, a second try is refused because the
        // interval has not passed.
        assertTrue(dialog.tryShow(false));
        close(dialog);
        assertFalse(dialog.tryShow(false));

        intervalPasses(activity);
        assertTrue(dialog.tryShow(false));
        // The image view's tag holds the bound item, which shows that the second item is picked
        // once the first has been seen today.
        assertEquals(2, ((LayerItemBean) dialog.findViewById(R.id.adv_iv).getTag(R.id.adv_iv)).getId().intValue());
        close(dialog);

        intervalPasses(activity);
        // Both items have been shown today, so nothing is left to show even after the interval.
        assertFalse(dialog.tryShow(false));
    }

    @Test
    public void atTheStartOnlyTheAppWideCoverModuleIsKeptAsItsLayers() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        com.alibaba.fastjson.JSONArray modules = new com.alibaba.fastjson.JSONArray();
        // Types 16 and 17 each get one item whose id equals the type, so the id that survives
        // tells which module was kept.
        for (int type = 16; type <= 17; type++) {
            List<LayerItemBean> items = new ArrayList<>();
            items.add(item(type));
            LayerModuleBean module = new LayerModuleBean();
            module.setType(type);
            module.setItems(items);
            modules.add(com.alibaba.fastjson.JSON.toJSON(module));
        }
        server.fun(30505, req -> new com.alibaba.fastjson.JSONObject().fluentPut("modules", modules));
        LayerManager.getInstance(activity).loadLayers();
        idleUntil(() -> !LayerManager.getInstance(activity).getLayerItems(0).isEmpty());
        // Only type 16's item is expected among the index 0 layers.
        assertEquals(16, LayerManager.getInstance(activity).getLayerItems(0).get(0).getId().intValue());
    }
}
