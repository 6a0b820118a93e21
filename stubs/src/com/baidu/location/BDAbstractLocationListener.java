// Stand-in for the Baidu location SDK (a location device): the listener LocationClient reports to.
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
