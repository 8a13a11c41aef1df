/*
 * Finds and caches the name of the running process, first from /proc/<pid>/cmdline and otherwise
 * from ActivityManager's running-process list. The name lives in one companion field that the
 * getter, the setter, storeProcessName and resolveProcessName share. isCurrentProcess resolves the
 * name through the app context, then matches it against a sub-process suffix or checks whether it
 * is the main process.
 */
package com.beltetec.mm.utils

import android.app.ActivityManager
import android.content.Context
import android.os.Process
import android.text.TextUtils
import com.beltetec.mm.App
import java.io.BufferedReader
import java.io.File
import java.io.FileReader

/**
 * 进程名称辅助
 */
class ProcessHelper {
    companion object ProcessHelperCompanion {
        /**
         * Only a non-empty cached value short-circuits resolveProcessName, so an empty result is
         * recomputed on every call.
         */
        private var currentProcessName: String? = null

        /**
         * 获取进程名称
         */
        fun getCurrentProcessName(): String? = currentProcessName

        /**
         * 设置进程名称
         */
        fun setCurrentProcessName(processName: String?) {
            currentProcessName = processName
        }
        /**
         * 解析进程名称
         */
        fun resolveProcessName(context: Context): String? {
            // 如果已经获取过，直接返回缓存
            if (!TextUtils.isEmpty(currentProcessName)) return currentProcessName

            // 尝试从/proc/<pid>/cmdline读取进程名
            try {
                // If readLine returns null, the trim on the next lines throws; the catch then
                // falls back to ActivityManager.
                val pid = Process.myPid()
                val file = File("/proc/$pid/cmdline")
                val reader = BufferedReader(FileReader(file))
                // 去掉首尾的空白及控制字符（包括 cmdline 末尾的 \0）
                val processName = reader.use { it.readLine().trim { c -> c <= ' ' } }
                // Stored even when empty; the check below then decides whether to fall back.
                storeProcessName(processName)

                // 如果成功获取进程名称，直接返回
                if (!TextUtils.isEmpty(currentProcessName)) return currentProcessName

                // 否则回退到通过ActivityManager获取
                storeProcessName(queryProcessName(context))
            } catch (e: Exception) {
                // Any read or parse failure ends here, and the fallback below still runs.
                e.printStackTrace()
                // 如果从/proc/<pid>/cmdline读取失败，通过ActivityManager获取
                storeProcessName(queryProcessName(context))
            }
            return currentProcessName
        }

        /**
         * 通过 ActivityManager 查询进程名（作为兜底方案）
         */
        private fun queryProcessName(context: Context): String {
            return runCatching {
                val pid = Process.myPid()
                val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                manager.runningAppProcesses?.let { processes ->
                    processes.forEach {
                        if (it.pid == pid) {
                            // runCatching is inline, so this return leaves queryProcessName
                            // directly with the match. With no match, or on any exception, the
                            // result is an empty string.
                            return it.processName
                        }
                    }
                }
                ""
            }.getOrDefault("")
        }

        /**
         * 当前是否为指定子进程（subProcess 为空时判断是否主进程）
         */
        fun isCurrentProcess(subProcess: String?): Boolean {
            val currentProcess = resolveProcessName(App.context) ?: return true
            // With a suffix, "com.app:push".endsWith(":push") is true. With null, only a name
            // without a colon, such as "com.app", counts as the main process.
            return subProcess?.let {
                currentProcess.endsWith(it)
            } ?: run {
                currentProcess.contains(":").not()
            }
        }

        /**
         * 存储进程名称
         */
        fun storeProcessName(processName: String?) {
            // Same effect as setCurrentProcessName: both overwrite the cache without any checks.
            currentProcessName = processName
        }
    }
}
