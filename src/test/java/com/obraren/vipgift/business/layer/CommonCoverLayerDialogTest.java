package com.obraren.vipgift.business.layer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.obraren.vipgift.AppTest;
import com.obraren.vipgift.business.R;
import com.obraren.vipgift.business.layer.bean.LayerItemBean;
import com.obraren.vipgift.business.layer.bean.LayerModuleBean;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class CommonCoverLayerDialogTest extends AppTest {

    private static LayerItemBean item(int id) {
        LayerItemBean item = new LayerItemBean();
        item.setId(id);
        item.setImg("/img/layer" + id + ".png");
        item.setAction("/web/CommonWebViewActivity?url=layer" + id);
        return item;
    }

    private static void close(CommonCoverLayerDialog dialog) {
        dialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aLayerWaitsForTheIntervalAndEachItemShowsOnceADay() throws Exception {
        Field instance = LayerManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<LayerItemBean> items = new ArrayList<>();
        items.add(item(1));
        items.add(item(2));
        LayerModuleBean module = new LayerModuleBean();
        module.setType(16);
        module.setInterval(1000);
        module.setItems(items);
        LayerManager.getInstance(activity).saveModule(7, module);
        CommonCoverLayerDialog dialog = new CommonCoverLayerDialog(activity);
        dialog.setLayerType(7);

        assertTrue(dialog.tryShow(false));
        close(dialog);
        assertFalse(dialog.tryShow(false));

        Thread.sleep(1100);
        assertTrue(dialog.tryShow(false));
        assertEquals(2, ((LayerItemBean) dialog.findViewById(R.id.adv_iv).getTag(R.id.adv_iv)).getId().intValue());
        close(dialog);

        Thread.sleep(1100);
        assertFalse(dialog.tryShow(false));
    }
}
