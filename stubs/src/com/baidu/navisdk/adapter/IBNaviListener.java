// Plain stand-in (own replacement) for the Baidu navigation SDK's IBNaviListener, written from the app's callers.
package com.baidu.navisdk.adapter;

public interface IBNaviListener {

    enum DayNightMode {
        DAY
    }
}
