/*
 * Left-pads a number's decimal text with zeros up to a target length.
 */
package com.beltetec.mm.page.edit.common

/**
 * 将数字前补0，凑齐指定长度
 *
 * @receiver 原始数字
 * @param lengthTarget 目标长度
 * @return String 前补0后的字符串
 */
fun Int.padNumber(lengthTarget: Int): String {
    val number = this
    return try {
        val originalLength = number.toString().length
        if (originalLength == lengthTarget) {
            number.toString()
        } else if (originalLength > lengthTarget) {
            number.toString()
        } else {
            // For example, 7.padNumber(3) gives padLength 2 and "007".
            val padLength = lengthTarget - originalLength
            val padded = StringBuilder().apply {
                repeat(padLength) {
                    append("0")
                }
                append(number.toString())
            }
            padded.toString()
        }
    }catch (e:Throwable){
        number.toString()
    }
}
