/*
 * Handles vivo push callbacks: a clicked notification with non-empty content opens the screen
 * built from that content, and a non-empty registration id is stored, then sent to the uploader in
 * a map under "vivo_regid".
 */
package com.ky.medical.reference.receiver.vivo

import android.content.Context
import android.text.TextUtils
import com.vivo.push.model.UPSNotificationMessage
import com.vivo.push.sdk.OpenClientPushMessageReceiver
import hd.RegIdStore
import app.drugref.module.main.push.task.PushTokenUploader
import com.ky.medical.reference.common.util.PushUtil

/**
 * 主要类，接收 push 的处理
 * 复写 `public void onReceiveRegId(Context context, String regId)` 获取regId
 */
class VIVOPushMessageReceiverImpl: OpenClientPushMessageReceiver() {

    override fun onNotificationMessageClicked(context: Context?, msg: UPSNotificationMessage?) {
        if (TextUtils.isEmpty(msg?.getContent()).not()) {
            context?.let {
                // Nothing starts when no context is given or getDetailIntent returns null.
                PushUtil.getDetailIntent(it, msg?.content)?.let {
                    context.startActivity(it)
                }
            }
        }
    }

    override fun onReceiveRegId(context: Context?, regId: String?) {
        if (TextUtils.isEmpty(regId).not()) {
            val params = mutableMapOf<String, String>()
            // Passing the isEmpty check means regId is non-null here.
            RegIdStore.save(regId!!)
            params["vivo_regid"] = regId
            PushTokenUploader.upload(params)
        }
    }
}
