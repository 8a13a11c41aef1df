package com.beltetec.server

import java.io.File
import javax.imageio.ImageIO
import kotlin.math.abs

/**
 * Stands in for the server's "去底色" (remove the background colour) job: pixels close to the
 * colour of the image's top-left corner become transparent; the result is stored as a new PNG.
 */
object ImageCleaner {
    fun clean(imageUrl: String, storeDir: File, baseUrl: String): String {
        val src = File(storeDir, imageUrl.substringBefore('?').substringAfterLast('/'))
        val img = ImageIO.read(src) ?: throw IllegalArgumentException("not an image: ${src.name}")
        val out = java.awt.image.BufferedImage(img.width, img.height, java.awt.image.BufferedImage.TYPE_INT_ARGB)
        val bg = img.getRGB(0, 0)
        for (y in 0 until img.height) for (x in 0 until img.width) {
            val c = img.getRGB(x, y)
            val near = (0..16 step 8).all { abs((c shr it and 0xff) - (bg shr it and 0xff)) < 40 }
            out.setRGB(x, y, if (near) 0 else c)
        }
        val name = "ds_" + src.nameWithoutExtension + ".png"
        ImageIO.write(out, "png", File(storeDir, name))
        return "$baseUrl/files/$name"
    }
}
