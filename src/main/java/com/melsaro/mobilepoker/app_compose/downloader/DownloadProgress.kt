/*
 * Single-method callback that reports download progress as an Int and can be written as a lambda.
 */
package com.melsaro.mobilepoker.app_compose.downloader

fun interface DownloadProgress {

    fun onProgressChanged(progress: Int)

}
