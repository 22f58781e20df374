/*
 * Sends the ad-click report and ignores the returned string and completion.
 */
package com.ky.medical.reference.promotion

import app.network.BaseObserver

class AdClickObserver : BaseObserver<String>() {
    override fun onSuccess(response: String) {

    }

    override fun onFinish() {}
}
