package common

import android.os.Looper

/**
 * 当前线程是否是主线程
 * Whether the caller runs on the main thread.
 */
fun isMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()
