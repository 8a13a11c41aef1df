/*
 * Returns true when the record controller's state is 1 or 2.
 */
package com.beltetec.mm.page

import com.beltetec.mm.page.video.RecordController

object RecordingCheck : () -> Boolean {
    override fun invoke(): Boolean {
        return RecordController.getRecordState() == 1 || RecordController.getRecordState() == 2
    }
}
