// Plain stand-in (own replacement) for the Baidu location SDK's BDAbstractLocationListener, written from the app's callers.
package com.baidu.location;

public abstract class BDAbstractLocationListener {

    public abstract void onReceiveLocation(BDLocation location);
}
