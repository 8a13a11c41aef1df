// Stands in for the AMap location SDK's AMapLocationClientOption (com.amap.api:location reaches AMap's servers and gives no fix here).
package com.amap.api.location

class AMapLocationClientOption {
    enum class AMapLocationMode { Battery_Saving, Device_Sensors, Hight_Accuracy }

    var locationMode = AMapLocationMode.Hight_Accuracy
    var isOnceLocation = false
    var isNeedAddress = true
    var httpTimeOut = 30000L
}
