/*
 * Subclasses handle one popup event, given the popup view, which may be null.
 */
package popup

import com.lxj.xpopup.core.BasePopupView

/**
 * 弹窗事件回调：子类在 onPopupEvent 里处理一次弹窗事件（显示、确认、取消…）
 */
abstract class PopupCallback {
    abstract fun onPopupEvent(popupView: BasePopupView?)
}
