/*
 * Extension form of HashUtils.md5, so code can call someString.md5().
 */
package com.beltetec.mm.utils

/**
 * 32位小写MD5
 */
fun String.md5(): String {
    return HashUtils.md5(this)
}
