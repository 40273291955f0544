/*
 * Turns an incoming link into a launch of MainActivity. The query parameters token and alias are
 * read from the intent's URI, and only a non-empty token forwards both in a Bundle stored under
 * MainActivity.START_ACTIVITY_BUNDLE. A missing or unusable link ends the task with finishAffinity
 * instead.
 */
package com.melsaro.mobilepoker.app_compose.compose.appmain

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

/**
 * Обработчик web авторизации
 */
class WebLoginActivity : AppCompatActivity() {

    companion object {
        const val OPEN_APP_TOKEN_PARAM = "token"
        const val OPEN_APP_ALIAS_PARAM = "alias"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val data = intent.data
        // isHierarchical guards getQueryParameter, which throws on opaque URIs such as "mailto:x".
        // The try blocks turn any other failure into null.
        if (data != null && data.isHierarchical) {
            val token = try {
                data.getQueryParameter(OPEN_APP_TOKEN_PARAM)
            } catch (e: Exception) {
                null
            }
            val alias = try {
                data.getQueryParameter(OPEN_APP_ALIAS_PARAM)?.trim { it <= ' ' }
            } catch (e: Exception) {
                null
            }
            if (!token.isNullOrEmpty()) {
                // An alias that is empty after trimming, for example "  ", is sent as null.
                val aliasNew = if (alias.isNullOrEmpty()) null else alias
                val intent = Intent(this, MainActivity::class.java)
                val bundle = Bundle().apply {
                    putString("alias", aliasNew)
                    putString("token", token)
                }
                intent.putExtra(MainActivity.START_ACTIVITY_BUNDLE, bundle)
                startActivity(intent)
                return
            }
        }
        finishAffinity()
    }
}
