/*
 * Holds the data of one home page: its tab identity, background image, a list of modules, one
 * info-flow module and one topic module. The count and emptiness helpers let callers size each
 * section and decide whether to show the flow and classify titles without null checks of their
 * own.
 */
package com.obraren.vipgift.main.home.bean;

import android.text.TextUtils;
import com.obraren.vipgift.main.legendary.bean.AdvertisingModuleBean;
import java.util.ArrayList;
import java.util.List;

/**
 * 一个页面 (tab or topic) 的首页数据: its modules, the info flow and the topic module.
 */
public class HomeDataBean {

    private int tabId;
    private String tabTitle;
    private String pathId;
    private String bgImg;
    private List<HomeModuleBean> moduleList = new ArrayList<>();
    private HomeModuleBean infoFlowList;
    private AdvertisingModuleBean topicModuleDto;

    /**
     * Returns 0 when a setter put null into the module list, so a missing list counts as no
     * modules.
     */
    public int getModuleNum() {
        return moduleList == null ? 0 : moduleList.size();
    }

    /**
     * Indexes the list directly; position must lie between 0 and getModuleNum() minus 1, or the
     * list throws.
     */
    public HomeModuleBean getModuleBean(int position) {
        return moduleList.get(position);
    }

    /**
     * Guards only the flow module itself; if that module's item list were set to null, size()
     * would throw.
     */
    public int getFlowNum() {
        return infoFlowList == null ? 0 : infoFlowList.getItems().size();
    }

    /**
     * True when there is no flow module, or when both its title text and title image are null or
     * empty; a title image alone, e.g. title "" and titleImg set, makes it false.
     */
    public boolean isFlowTitleEmpty() {
        return infoFlowList == null || (TextUtils.isEmpty(infoFlowList.getTitle()) && TextUtils.isEmpty(infoFlowList.getTitleImg()));
    }

    /**
     * Same test as the flow title, applied to the topic module's title text and title image.
     */
    public boolean isClassifyTitleEmpty() {
        return topicModuleDto == null || (TextUtils.isEmpty(topicModuleDto.getTitle()) && TextUtils.isEmpty(topicModuleDto.getTitleImg()));
    }

    public int getTabId() {
        return tabId;
    }

    public void setTabId(int tabId) {
        this.tabId = tabId;
    }

    public String getTabTitle() {
        return tabTitle;
    }

    public void setTabTitle(String tabTitle) {
        this.tabTitle = tabTitle;
    }

    public String getPathId() {
        return pathId;
    }

    public void setPathId(String pathId) {
        this.pathId = pathId;
    }

    public String getBgImg() {
        return bgImg;
    }

    public void setBgImg(String bgImg) {
        this.bgImg = bgImg;
    }

    public List<HomeModuleBean> getModuleList() {
        return moduleList;
    }

    public void setModuleList(List<HomeModuleBean> moduleList) {
        this.moduleList = moduleList;
    }

    public HomeModuleBean getInfoFlowList() {
        return infoFlowList;
    }

    public void setInfoFlowList(HomeModuleBean infoFlowList) {
        this.infoFlowList = infoFlowList;
    }

    public AdvertisingModuleBean getTopicModuleDto() {
        return topicModuleDto;
    }

    public void setTopicModuleDto(AdvertisingModuleBean topicModuleDto) {
        this.topicModuleDto = topicModuleDto;
    }
}
