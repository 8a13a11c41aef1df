/*
 * Hashes strings to lowercase hex MD5 and builds random digit strings. The random ID code and
 * segment helpers both use randomDigits, whose first digit is never zero.
 */
package com.beltetec.mm.utils

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Random

class HashUtils {

    companion object {
        /**
         * 32位小写MD5
         */
        fun md5(sourceStr: String): String {
            var result = ""
            try {
                val md = MessageDigest.getInstance("MD5")
                md.update(sourceStr.toByteArray(Charsets.UTF_8))
                val b = md.digest()
                var i: Int
                val buf = StringBuffer("")
                for (offset in b.indices) {
                    i = b[offset].toInt()
                    // Bytes are signed, so negative values are shifted into 0..255, and values
                    // below 16 get a leading zero: byte -1 becomes "ff" and byte 10 becomes "0a",
                    // which keeps the result at 32 characters.
                    if (i < 0) i += 256
                    if (i < 16) buf.append("0")
                    buf.append(Integer.toHexString(i))
                }
                result = buf.toString()
            } catch (e: NoSuchAlgorithmException) {
                // If MD5 is unavailable, the error is printed and the empty string set above is
                // returned.
                println(e)
            }
            return result
        }

        /**
         * 随机生成一串数字
         */
        fun randomDigits(len: Int): String {
            var result = ""
            for (i in 0..<len) {
                // Position 0 draws from 1-9 so the number never starts with zero; a len of 0 or
                // less returns an empty string.
                if (i == 0) {
                    result = "123456789"[Random().nextInt(9)].toString()
                } else {
                    result += "0123456789"[Random().nextInt(10)]
                }
            }
            return result
        }

        /**
         * 随机统一码
         */
        fun randomIdCode(): String {
            return randomDigits(4) + "-" + randomDigits(4) + "-" + randomDigits(4)
        }

        /**
         * 随机分段
         */
        fun randomSegments(): MutableList<String> {
            return mutableListOf(randomDigits(4), randomDigits(3), randomDigits(4))
        }
    }
}
