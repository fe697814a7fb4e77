package com.obraren.vipgift.business.layer.bean;

import java.util.List;

/**
 * A layer module of a page: type 16 holds the cover layers (shown at most once per interval, in
 * milliseconds), type 17 the floating icons.
 */
public class LayerModuleBean {
    private int id;
    private int type;
    private int interval;
    private List<LayerItemBean> items;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public List<LayerItemBean> getItems() {
        return items;
    }

    public void setItems(List<LayerItemBean> items) {
        this.items = items;
    }
}
