package com.norlaro.henansocialsecurity.callback;

/**
 * 配置点击其他服务的监听
 */
public interface OnClickAllServiceListener {
    //title   标题            url   地址                  isDownload   是否需要下载
    void clickAllService(String title, String url, boolean isDownload);
}
