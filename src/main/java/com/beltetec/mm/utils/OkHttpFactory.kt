/*
 * Provides one shared instance that builds a lenient, null-serializing Gson, configures OkHttp
 * clients and downloads files over HTTP. downloadToFile suspends the caller while it streams a
 * URL's body into a given file, and returns that file, or null on any error. While it runs, the
 * file's path is kept in pendingDownloads. startDownload instead launches its own IO coroutine,
 * saves an APK under the app's files directory, reports progress and results on the main thread,
 * and then hands the file to installApk, which opens the system installer. Both download paths get
 * their client from createClient.
 */
package com.beltetec.mm.utils

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.core.content.FileProvider
import com.google.gson.FieldNamingPolicy
import com.google.gson.FieldNamingStrategy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.beltetec.mm.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.lang.reflect.Field
import java.util.ArrayList
import java.util.concurrent.TimeUnit

class OkHttpFactory{

  private var cachedGson: Gson? = null

  companion object {
    /**
     * The SYNCHRONIZED lazy delegate creates the instance once, on first access, even when several
     * threads reach it at the same time.
     */
    val instance: OkHttpFactory by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { OkHttpFactory() }
  }

  val gson: Gson?
    get() {
      // Gson is built on the first read and then reused from cachedGson.
      if (cachedGson == null) {
        val builder = GsonBuilder()
        builder.setLenient()
        builder.setFieldNamingStrategy(AnnotationFieldNamingStrategy())
        builder.serializeNulls()
        cachedGson = builder.create()
      }
      return cachedGson
    }

  /**
   * 判断文件是否 正在下载
   */
  val pendingDownloads: java.util.ArrayList<String> = ArrayList()

  class AnnotationFieldNamingStrategy : FieldNamingStrategy {
    override fun translateName(field: Field):
        String {
      val annotation = field.getAnnotation(
        SerializedFieldName::class.java
      )
      // With @SerializedFieldName("user_id") a field maps to "user_id"; without the annotation,
      // IDENTITY keeps the field's own name, so userId stays "userId".
      return if (annotation != null) annotation.value else FieldNamingPolicy.IDENTITY.translateName(field)
    }
  }

  fun newClientBuilder(sslVerifier: Boolean = true): OkHttpClient.Builder {
    val builder = OkHttpClient.Builder()
    // Connect, read and write each wait up to 90 seconds; BODY-level logging prints the headers
    // and bodies of every request and response.
    builder.connectTimeout(90, TimeUnit.SECONDS)
    builder.readTimeout(90, TimeUnit.SECONDS)
    builder.writeTimeout(90, TimeUnit.SECONDS)
    // 拦截器
    builder.addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
    return builder
  }


  /**
   * 下载文件保持 缓存状态
   */
  suspend fun downloadToFile(url: String, cacheFile: File): File? {
    // The path is removed again after both success and failure.
    if (pendingDownloads.contains(cacheFile.absolutePath)) {
    } else pendingDownloads.add(cacheFile.absolutePath)
    var response: Response? = null
    var fos: FileOutputStream? = null
    try {
      val req = Request.Builder().url(url).build()
      response = createClient().newCall(req).execute()
      // Because the stream below opens in append mode, deleting the old file first keeps new bytes
      // from landing after stale contents.
      if (cacheFile.exists()) {
        cacheFile.delete()
      }
      val parentFile = cacheFile.parentFile
      // The parent directory is created only when it is known and missing; a null parent counts as
      // existing.
      if (!(parentFile?.exists()?:true)) {
        cacheFile.parentFile?.mkdirs()
      }
      cacheFile.createNewFile()
      val inStream = response.body?.byteStream()
      val flen = response.body?.contentLength() ?: 0L
      if (inStream == null) {
        cacheFile.delete()
        return null
      }
      fos = FileOutputStream(cacheFile, true)
      var len = 0
      val buffer = ByteArray(2048)
      while ((inStream.read(buffer).also { len = it }) != -1) {
        fos.write(buffer, 0, len)
      }
      fos.flush()
    } catch (e: Throwable) {
      try {
        cacheFile.delete()
      } catch (e: Throwable) {
      }
      pendingDownloads.remove(cacheFile.absolutePath)
      return null
    } finally {
      fos?.close()
      response?.close()
    }
    pendingDownloads.remove(cacheFile.absolutePath)
    return cacheFile
  }


  /**
   * 下载 apk 文件， 用于先用，不缓存
   */
  fun startDownload(url: String?, listener: UploadCallback? = null){
    if (url == null || url.isEmpty()) return
    // GlobalScope is not tied to any lifecycle, so the download keeps going after the caller is
    // gone.
    GlobalScope.launch(Dispatchers.IO) {
      var response: Response? = null
      var fos: FileOutputStream? = null
      try {
        val req = Request.Builder().url(url).build()
        response = createClient().newCall(req).execute()
        // A non-2xx status becomes an exception, so a 404 reaches onFailure as "HTTP 404".
        if (!response.isSuccessful) throw IOException("HTTP " + response.code)
        // The file name is the current time in milliseconds, giving download/<millis>.apk.
        val saveLocalPath = App.getApp().filesDir.absolutePath + "/download/"+ System.currentTimeMillis() + ".apk"
        val target = File(saveLocalPath)
        val fParent = target.parentFile
        if (!(fParent?.exists()?:true)) {
          target.parentFile?.mkdirs()
        }
        target.createNewFile()
        val inStream = response.body?.byteStream()
        val flen = response.body?.contentLength() ?: 0L
        if (inStream == null) {
          target.delete()
          withContext(Dispatchers.Main) { listener?.onFailure(null) }
          return@launch
        }
        fos = FileOutputStream(saveLocalPath, true)
        var len = 0
        var dLen = 0L
        val buffer = ByteArray(2048)
        while ((inStream.read(buffer).also { len = it }) != -1) {
          fos.write(buffer, 0, len)
          dLen += len
          // Progress goes to the main thread after every 2048-byte chunk; the total is the body's
          // contentLength, which OkHttp gives as -1 when the length is unknown.
          withContext(Dispatchers.Main) { listener?.onProgress(dLen, flen) }
        }
        fos.flush()
        withContext(Dispatchers.Main) {
          installApk(target)
          listener?.onFinish()
        }
      } catch (e: Throwable) {
        withContext(Dispatchers.Main) { listener?.onFailure(e.message) }
      } finally {
        fos?.close()
        response?.close()
      }
    }
  }


  fun installApk(file: File) {
    try {
      val i = Intent(Intent.ACTION_VIEW)
      // NEW_TASK is required because the activity is started from the application context.
      i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
      if (!file.exists()) return

      val uri: Uri
      //适配android7.0
      val type = "application/vnd.android.package-archive"
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        uri = FileProvider.getUriForFile(
          App.getApp(), App.getApp().packageName + ".fileprovider",
          file
        )
        i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
      } else {
        uri = Uri.fromFile(file)
      }

      i.setDataAndType(uri, type)
      App.getApp().startActivity(i)
    } catch (e: Throwable) {
      Log.e("dlutil", e.message!!)
    }
  }


  /**
   * 创建下载网络模块
   */
  fun createClient(): OkHttpClient {
    // Each call builds a new client with a 30-second read timeout and retry on connection failure;
    // other timeouts stay at their defaults.
    val builder =
      OkHttpClient.Builder().readTimeout(30, TimeUnit.SECONDS).retryOnConnectionFailure(true)
    return  builder.build()
  }
}
