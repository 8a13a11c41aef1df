/*
 * Gives the main screen the recording compression state and the checks on free and paid usage.
 */
package com.beltetec.mm.page.model

import androidx.lifecycle.LiveData
import com.gd.baselib.base.BaseViewModel
import com.beltetec.mm.App
import com.beltetec.mm.config.AppOnlineConfig
import com.beltetec.mm.config.UserManager
import com.beltetec.mm.page.CompressState
import com.beltetec.mm.page.video.RecordController
import com.beltetec.mm.utils.AppUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MainViewModel : BaseViewModel(App.getApp()) {

    val compressState: LiveData<CompressState> = RecordController.compressState

    fun canUseFeatures():Boolean {
        // Allowed for VIP users, while free new uses remain, or when remainCount is 2 or more; a
        // remainCount of exactly 1 is not enough.
        return UserManager.isVip || AppOnlineConfig.hasFreeNewCountLeft() || UserManager.remainCount > 1
    }

    fun uploadEquipment() {
        UserManager.upLoadEquipment()
    }

    /**
     * 更新拍照权限
     */
    suspend fun updateTakePermission() {
        withContext(Dispatchers.IO){
            // Runs on the IO dispatcher. It increments the free new count while free new uses
            // remain, and otherwise calls AppUtil.haveFreeCount.
            if(AppOnlineConfig.hasFreeNewCountLeft()){
                AppOnlineConfig.incrementFreeNewCount()
            }else{
                AppUtil.haveFreeCount()
            }
        }

    }


}
