/*
 * Keeps an editable copy of the lower-right data for one screen, seeded once from LRManager's
 * current value, with changes applied through update. The companion builds random codes from
 * digits and uppercase letters.
 */
package com.beltetec.mm.page.model

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.beltetec.mm.lowerright.LRData
import com.beltetec.mm.lowerright.LRManager
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.regex.Pattern

class EditLowerRightModel(application: Application) : AndroidViewModel(application) {
    val lowerRightState = MutableStateFlow<LRData?>(LRManager.dataFlow.value)

    // 修改当前数据；没有数据时不变
    fun update(change: (LRData) -> LRData) {
        lowerRightState.value = lowerRightState.value?.let(change)
    }

    companion object{

        /**
         * Each of the codeCount characters is picked on its own from 36 symbols, so a count of 4
         * gives one of 36^4 codes; zero or a negative count gives an empty string.
         */
        fun generateRandomCode(codeCount : Int): String {
            val codeMap = "0,1,2,3,4,5,6,7,8,9,A,B,C,D,E,F,G,H,I,J,K,L,M,N,O,P,Q,R,S,T,U,V,W,X,Y,Z"
            val tp: Pattern = Pattern.compile(",")
            val code: List<String> = codeMap.split(tp)
            val sb = StringBuilder()
            for (i in 0 until codeCount) {
                sb.append(code.random())
            }
            return sb.toString()
        }
    }

}
