/*
 * Routes loaded layer modules by type on the UI thread. Type 16 modules are saved for the
 * fragment's page. Type 17 modules have their items stored as a JSON string as the page's default
 * items, then shown as default keywords. Other types are ignored.
 */
package com.obraren.vipgift.main.search;

import com.alibaba.fastjson.JSON;
import com.obraren.vipgift.business.layer.bean.LayerItemBean;
import com.obraren.vipgift.business.layer.bean.LayerModuleBean;
import com.obraren.vipgift.business.layer.LayerManager;

import java.util.List;

class SearchFragmentLayerRunnable implements Runnable {
    final SearchFragmentLayerCallback owner;
    /**
     * Raw list that run casts to List<LayerModuleBean>; each element must be a LayerModuleBean.
     */
    final List modules;

    SearchFragmentLayerRunnable(SearchFragmentLayerCallback owner, List modules) {
        this.owner = owner;
        this.modules = modules;
    }

    @Override
    public void run() {
        for (LayerModuleBean layerModuleBean : (List<LayerModuleBean>) modules) {
            if (layerModuleBean.getType() == 16) {
                LayerManager.getInstance(owner.fragment.getContext())
                        .saveModule(owner.fragment.pageId, layerModuleBean);
            } else if (layerModuleBean.getType() == 17) {
                List<LayerItemBean> items = layerModuleBean.getItems();
                LayerManager.getInstance(owner.fragment.getContext()).saveDefaultItems(owner.fragment.pageId,
                        JSON.toJSONString(items));
                owner.fragment.showDefaultKeywords(items);
            }
        }
    }
}
