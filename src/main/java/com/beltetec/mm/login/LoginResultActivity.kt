/*
 * Copies a login result from the intent extras into the shared LoginSession and closes at once
 * without showing UI; an empty or missing data extra stores a null token.
 */
package com.beltetec.mm.login

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class LoginResultActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val data = intent?.getStringExtra("data")
        val message = intent?.getStringExtra("message")
        if (data.isNullOrEmpty().not()) {
            LoginSession.getInstance().setResult(data, message ?: "登录失败")
        } else {
            LoginSession.getInstance().setResult(null, message ?: "登录失败")
        }
        finish()
    }
}
