package com.qq.e.ads.cfg;

/**
 * SDK 来源信息配置
 */
public class SDKSrcConfig {

    public static String sdkSrc;

    /**
     * 获取 SDK 来源信息配置
     * @return 配置信息
     */
    public static String getSdkSrc() {
        return sdkSrc;
    }

    /**
     * 设置 SDK 来源信息配置
     * @param sdkSrc 配置信息
     */
    public static void setSdkSrc(String sdkSrc) {
        SDKSrcConfig.sdkSrc = sdkSrc;
    }
}
