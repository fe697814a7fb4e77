/*
 * Walks the loaded layer modules on the UI thread and acts by module type; modules of any other
 * type are ignored.
 */
package com.obraren.vipgift.main.classify;

import com.alibaba.fastjson.JSON;
import com.obraren.vipgift.business.layer.LayerManager;
import com.obraren.vipgift.business.layer.bean.LayerItemBean;
import com.obraren.vipgift.business.layer.bean.LayerModuleBean;

import java.util.List;

class LayerModuleProcessor implements Runnable {
    final LayerDataListener listener;
    final List layerModules;

    LayerModuleProcessor(LayerDataListener listener, List layerModules) {
        this.listener = listener;
        this.layerModules = layerModules;
    }

    @Override
    public void run() {
        for (LayerModuleBean module : (List<LayerModuleBean>) layerModules) {
            // Type 16 modules are stored as they are; type 17 modules carry the layer items to show
            if (module.getType() == 16) {
                // These are saved under the fragment's tab value and do not change the screen.
                LayerManager.getInstance(listener.fragment.getContext()).saveModule(listener.fragment.tabValue, module);
            } else if (module.getType() == 17) {
                List<LayerItemBean> icons = module.getItems();
                LayerManager.getInstance(listener.fragment.getContext())
                        .saveDefaultItems(listener.fragment.tabValue, JSON.toJSONString(icons));
                listener.fragment.showLayerIcons(icons);
            }
        }
    }
}
