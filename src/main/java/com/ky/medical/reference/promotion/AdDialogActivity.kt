/*
 * Shows a promotion ad in a dialog-style activity. The caller builds the intent through newIntent
 * with a serializable Ad and a closeable flag. onCreate reads them, loads the ad image with Glide
 * and, after the first layout pass, sizes the window from the screen width. A closeable dialog
 * hides the countdown and is dismissed with the close icon; otherwise a one-second ticker counts
 * down and finishes the activity. Tapping the image records an analytics event, opens the ad and
 * finishes, and every Rx subscription shares one CompositeDisposable that is cleared on destroy.
 */
package com.ky.medical.reference.promotion

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding3.VipAdMessageBinding
import app.http2.StringUtils
import app.network.ApiManager2
import com.bumptech.glide.Glide
import com.ky.medical.reference.DrugrefApplication
import com.ky.medical.reference.common.api.DorvebexPromotionApi
import com.ky.medical.reference.common.constant.Const
import com.ky.medical.reference.common.util.UserUtils
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.TimeUnit
import analytics.AnalyticsTracker
import reference.ui.AdvertisingOpener
import extensions.bindLifecycle
import extensions.bindRequest
import kotlin.jvm.JvmStatic

class AdDialogActivity : AppCompatActivity() {
    /**
     * Holds the countdown subscription and is cleared both when the countdown ends and in
     * onDestroy.
     */
    private val disposables = CompositeDisposable()
    private lateinit var binding: VipAdMessageBinding

    /**
     * Set in onCreate before adjustLayout runs through post, so the layout branch always sees the
     * intent value.
     */
    private var closeable = false

    companion object {
        /**
         * onCreate reads both extras back under these same keys, so the keys here and there must
         * match.
         */
        @JvmStatic
        fun newIntent(context: Context, ad: Ad, closeable: Boolean? = false): Intent {
            return Intent(context, AdDialogActivity::class.java).also {
                it.putExtra("ad", ad)
                it.putExtra("closeable", closeable)
            }
        }
    }

    private fun adjustLayout() {
        binding.run {
            val adParams = adImage.layoutParams as ConstraintLayout.LayoutParams
            // A measured height is only non-zero after layout, which is why onCreate defers this
            // method with countDownText.post.
            val countdownSize = countDownText.measuredHeight
            val window = window.attributes
            // Ad image takes 70% of the screen width with an 11:15 aspect ratio
            window.width =
                (resources.displayMetrics.widthPixels * 0.7).toInt() + countdownSize
            adParams.width = window.width - countdownSize
            adParams.height = adParams.width * 15 / 11
            window.height = adParams.height + countdownSize

            adParams.topMargin = countdownSize / 2
            if (closeable) {

                val closeSize = closeIcon.measuredHeight
                val closeParams = closeIcon.layoutParams as ConstraintLayout.LayoutParams
                // The window grows by the close icon's height plus its top margin so the icon fits
                // inside it.
                window.height = window.height+ closeSize + closeParams.topMargin
                // INVISIBLE rather than GONE keeps the view's space, which the size math above
                // already counted.
                countDownText.visibility = View.INVISIBLE
            } else {
                startCountdown()
            }
            // The edited attributes only take effect once they are assigned back to the window.
            getWindow().attributes = window

            val vipParams = vipText.layoutParams as ConstraintLayout.LayoutParams
            // Offsets the label by half the countdown size, the same amount the image is pushed
            // down.
            vipParams.leftMargin = vipParams.leftMargin + countdownSize / 2
            vipText.layoutParams = vipParams


            adImage.layoutParams = adParams
        }

    }

    // Ticks once per second and closes the dialog after five seconds
    private fun startCountdown() {

        // The first value, 0, arrives after one second and shows "5s". Value 5 shows "0s" and
        // finishes, so the dialog closes about six seconds after the countdown starts.
        val disposable = Flowable.interval(1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .bindLifecycle(this)
            .subscribe({ accept ->
                binding.countDownText.text = String.format(Locale.CHINA, "%ds", 5 - accept)
                if (accept == 5L) {
                    finish()
                    // Disposes the interval so no further ticks run after finish.
                    disposables.clear()
                }
            },{
                // Errors are only logged, so the dialog stays open without closing itself.
                it.printStackTrace()
            })
        disposables.add(disposable)
    }

    private fun reportAdClick(ad: Ad) {
        val body = HashMap<String, String>().apply {
            put("url_to", ad.realUrl)
            put("place_id", ad.placeId.toString())
            put("advert_id", ad.id.toString())
            put("branch", ad.branch)
            put("userid", ad.userId)
            put("user_token", UserUtils.getUserToken())
            put("app_name", Const.DRUG_APP_NAME)
            put("is_redirect_flg", "N")
        }
        val request = ApiManager2.peekDrugStringService()
            .promotionAdClicked(DorvebexPromotionApi.URL_PROMOTION_AD_ADCLICK, body)
            .bindRequest(this)
        request.subscribe(AdClickObserver())
    }

    /**是否是分享的好友邀请链接*/
    private fun isInvitationUrl(url: String): Boolean {
        /**
         * url中含有参数resource=Friend_Invitation的链接都是分享好友邀请的链接
         */
        if (StringUtils.isNotEmpty(url)) {
            val uri: Uri = Uri.parse(url)
            val resource = uri.getQueryParameter("resource")
            return "Friend_Invitation" == resource
        }
        return false
    }

    /**
     * Without a super call, back does nothing. The dialog only closes through the close icon, the
     * countdown or an image tap.
     */
    override fun onBackPressed() {
        // Back is ignored while the ad dialog is shown
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = VipAdMessageBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
        closeable = intent.getBooleanExtra("closeable",false)
        // If the "ad" extra is absent, getSerializableExtra returns null and this non-null cast
        // throws.
        val ad = intent.getSerializableExtra("ad") as Ad
        Glide.with(this)
            .load(ad.adImg)
            .into(binding.adImage)

        // Defers the layout until after the first measure pass, so measuredHeight values are
        // available.
        binding.countDownText.post {
            adjustLayout()
        }

        binding.closeIcon.setOnClickListener {
            finish()
        }

        binding.adImage.setOnClickListener {
            AnalyticsTracker.trackEvent(DrugrefApplication.Instance, "home_tanchuang_click", "G-首页-弹窗广告点击")
            AdvertisingOpener.openAd(ad, this)
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops any pending countdown so it cannot touch the binding or call finish after
        // destruction.
        disposables.clear()
    }
}
