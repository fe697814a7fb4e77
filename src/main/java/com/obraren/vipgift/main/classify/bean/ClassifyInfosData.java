package com.obraren.vipgift.main.classify.bean;

import java.util.List;

/**
 * A page of products, such as a ranking.
 */
public class ClassifyInfosData extends BaseBean {
    private List<ClassifyInfosBean> classifyInfos;

    public List<ClassifyInfosBean> getClassifyInfos() {
        return classifyInfos;
    }

    public void setClassifyInfos(List<ClassifyInfosBean> classifyInfos) {
        this.classifyInfos = classifyInfos;
    }
}
