/*
 * Receives layer configuration for the ClassifyFragment's tab. Loaded modules are handled on the
 * UI thread by LayerModuleProcessor, and on failure the default items stored for the tab value are
 * shown instead.
 */
package com.obraren.vipgift.main.classify;

import com.obraren.vipgift.base.thread.ThreadHelper;
import com.obraren.vipgift.business.layer.LayerManager;
import com.obraren.vipgift.business.layer.bean.LayerItemBean;
import com.obraren.vipgift.business.layer.bean.LayerModuleBean;

import java.util.List;

class LayerDataListener implements LayerManager.LayerCallback {
    final ClassifyFragment fragment;

    LayerDataListener(ClassifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLayerLoaded(List<LayerModuleBean> layerModules) {
        ThreadHelper.runOnUiThread(new LayerModuleProcessor(this, layerModules));
    }

    @Override
    public void onLayerFailed() {
        // Fall back to the layer items stored for this tab
        List<LayerItemBean> tempIcons = LayerManager.getInstance(fragment.getContext()).getDefaultItems(fragment.tabValue);
        // Unlike the success path, this shows the icons without posting to the UI thread.
        fragment.showLayerIcons(tempIcons);
    }
}
