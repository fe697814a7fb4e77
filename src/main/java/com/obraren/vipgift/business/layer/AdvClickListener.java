/*
 * Handles a tap on the cover image. It reads back the LayerItemBean that tryShow stored in the
 * view's tag under R.id.adv_iv, reports the click to EventTracker and to trackLayerEvent, opens
 * the item's action URL with layer and source markers added, and then closes the dialog.
 */
package com.obraren.vipgift.business.layer;

import android.view.View;

import com.obraren.vipgift.business.R;
import com.obraren.vipgift.business.layer.bean.LayerItemBean;
import com.obraren.vipgift.business.tracking.EventTracker;
import com.obraren.vipgift.business.utils.UrlRouter;

class AdvClickListener implements View.OnClickListener {

    final CommonCoverLayerDialog dialog;

    AdvClickListener(CommonCoverLayerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        LayerItemBean layerItemBean = (LayerItemBean) v.getTag(R.id.adv_iv);

        // A null item id is reported here as an empty string, while the next line passes
        // String.valueOf of the id as it stands.
        EventTracker.getInstance(dialog.appContext.getApplicationContext()).track("click", "pop_dialog", String.valueOf(dialog.layerType), layerItemBean.getId() == null ? "" : String.valueOf(layerItemBean.getId()));
        dialog.trackLayerEvent(String.valueOf(layerItemBean.getId()), layerItemBean.getTitle(), dialog.pageSource, false,layerItemBean.getDescription(),String.valueOf(layerItemBean.getmModuleId()), layerItemBean.getType() != null && layerItemBean.getType().equals(3));

        // For layerType 2 and id 15 the path marker is T2_E15. appendPathId adds that marker
        // first, then appendProFatherSource adds the fixed source 弹窗.
        UrlRouter.navigate(CommonCoverLayerDialog.appendProFatherSource(CommonCoverLayerDialog.appendPathId(layerItemBean.getAction(), "T" + dialog.layerType + "_E" + layerItemBean.getId()), "弹窗"), dialog.appContext);
        dialog.dismiss();
    }
}
