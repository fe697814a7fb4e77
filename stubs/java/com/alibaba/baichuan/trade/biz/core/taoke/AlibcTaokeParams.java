/* Stand-in for the Alibc (Baichuan) trade SDK's affiliate ("taoke") parameters (not served by any registry). */
package com.alibaba.baichuan.trade.biz.core.taoke;

public class AlibcTaokeParams {
    public String pid;
    public String unionId;
    public String subPid;

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public void setSubPid(String subPid) {
        this.subPid = subPid;
    }
}
