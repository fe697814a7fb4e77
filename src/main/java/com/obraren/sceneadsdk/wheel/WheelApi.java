/*
 * Relative server paths for the wheel endpoints: index data, drawing, ad config, extra-reward
 * config, doubling, and uploads of ad counts, tracking data and user properties. EXT_CONFIG ends
 * in a slash, so an id is appended to it.
 */
package com.obraren.sceneadsdk.wheel;

public interface WheelApi {
    interface ApiPath {

        String TURNTABLE_INDEX      = "/api/turntable/index";
        String TURNTABLE            = "/api/turntable";
        String AD_CONFIG            = "/api/ad/config";
        String EXT_CONFIG           = "/api/turntable/extConfig/";
        String TURNTABLE_DOUBLE     = "/api/turntable/double";
        //上传广告次数
        String UPLOAD_AD_TIMES      = "/api/uploadAdTimes";

        //神策上传埋点数据
        String UPLOAD_SHENCE_DATA          = "/api/common/uploadShenceData";
        //神策上传用户属性
        String UPLOAD_SHENCE_USER_PROPERTY = "/api/common/uploadShenceUserProperty";
    }
}
