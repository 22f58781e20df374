/*
 * Hosts a QuickFragment web page in a single fragment container. Callers build the intent with one
 * of the companion factories. onCreate reads the url and the optional isPermissions flag, wraps
 * them in a QuickBean and puts the resulting fragment into the container.
 */
package com.ky.medical.reference.promotion

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.ky.medical.reference.R
import com.ky.medical.reference.activity.base.BaseActivity
import com.quick.jsbridge.bean.QuickBean
import com.quick.jsbridge.view.QuickFragment
import app.http2.DebugLog
import kotlin.jvm.JvmStatic

class AdWebView2 : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_fragment_container)
        setStatusBarLightMode()
        // This is null when the extra is absent, and it is passed to QuickBean as is.
        val url = intent.getStringExtra("url")
        DebugLog.logInfo("url",url)
        val bean = QuickBean(url)
        // Defaults to false when the intent came from createIntent.
        val isPermissions = intent.getBooleanExtra("isPermissions", false)
        bean.isPermissions = isPermissions
        bean.pageStyle = 1
        val fragment = QuickFragment.newInstance(bean, "", false, false, null) as Fragment
        // replace rather than add means each onCreate, including one after recreation, swaps in a
        // new fragment for whatever the container holds.
        supportFragmentManager.beginTransaction().replace(R.id.container, fragment, "").commit()
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context, url: String?, title: String?): Intent {
            val intent = Intent(context, AdWebView2::class.java)
            intent.putExtra("url", url)
            intent.putExtra("title", title)
            return intent
        }

        /**
         * Same as createIntent, plus the isPermissions flag that onCreate copies onto the
         * QuickBean.
         */
        fun createIntentWithPermissions(
            context: Context,
            url: String?,
            title: String?,
            isPermissions: Boolean
        ): Intent {
            val intent = Intent(context, AdWebView2::class.java)
            intent.putExtra("url", url)
            intent.putExtra("title", title)
            intent.putExtra("isPermissions", isPermissions)
            return intent
        }
    }
}
