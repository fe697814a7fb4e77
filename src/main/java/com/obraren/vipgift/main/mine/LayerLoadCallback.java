/*
 * On success it scans every module and passes each matching module's items to the fragment; on
 * failure it falls back to the items LayerManager holds for the fragment's tabValue.
 */
package com.obraren.vipgift.main.mine;

import com.obraren.vipgift.business.layer.LayerManager;
import com.obraren.vipgift.business.layer.bean.LayerModuleBean;

import java.util.List;

/**
 * 浮层配置: 显示图标模块 (类型 17) 的图标; 失败时显示本 tab 存下的图标。
 */
class LayerLoadCallback implements LayerManager.LayerCallback {
    final NewMineFragment fragment;

    LayerLoadCallback(NewMineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLayerLoaded(List<LayerModuleBean> layerModules) {
        for (LayerModuleBean module : layerModules) {
            // With several type-17 modules the icons are shown once per module; with none, nothing
            // is shown and no fallback runs.
            if (module.getType() == 17) {
                NewMineFragment.callShowIconLayers(fragment, module.getItems());
            }
        }
    }

    @Override
    public void onLayerFailed() {
        NewMineFragment.callShowIconLayers(fragment, LayerManager.getInstance(fragment.getContext()).getLayerItems(fragment.tabValue));
    }
}
