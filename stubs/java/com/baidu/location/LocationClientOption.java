// Stand-in for the Baidu location SDK (can't be had here): the options are accepted and change nothing.
package com.baidu.location;

public class LocationClientOption {
    public enum LocationMode { Hight_Accuracy, Battery_Saving, Device_Sensors }

    public void setOpenGps(boolean open) { }
    public void setCoorType(String type) { }
    public void setScanSpan(int millis) { }
    public void setIsNeedAddress(boolean need) { }
    public void setIgnoreKillProcess(boolean ignore) { }
    public void setLocationMode(LocationMode mode) { }
}
