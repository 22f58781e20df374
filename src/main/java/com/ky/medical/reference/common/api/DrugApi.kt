/*
 * Groups the drug app's network requests as static helpers that Java can call directly. Each
 * helper gets a service from ApiManager2, builds the request, applies RxHelper.ioToMainObservable
 * and subscribes the caller's ResultObserver, so no Disposable is returned and any cancellation
 * goes through that observer. Calls to the string service hand back the raw response text.
 * getDrugPrice and getDrugWarning use the typed service plus an RxHelper mapper to produce lists.
 * searchLog is fire-and-forget: it subscribes its own observer, which only logs the reply.
 */
package com.ky.medical.reference.common.api

import android.content.Context
import app.common.ResultObserver
import app.common.RxHelper
import app.config.AppConstants
import app.http2.DebugLog
import app.http2.HtmlTextCleaner
import app.http2.SystemUtil
import app.network.ApiManager2
import app.util.PackageHelper
import com.google.gson.Gson
import com.ky.medical.reference.bean.DrugWarnBean
import com.ky.medical.reference.common.util.UserUtils
import com.ky.medical.reference.db.bean.system.DrugPrice
import org.json.JSONObject
import java.net.URLEncoder

class DrugApi {
    companion object {


        /**
         * 药品数据
         */
        @JvmStatic
        fun getUntowardData(tag: String, cat: String, callback: ResultObserver<String>) {
            ApiManager2.peekDrugStringService()
                .getUntowardData(tag, cat)
                .compose(RxHelper.ioToMainObservable())
                .subscribe(callback)
        }


        /**
         * 药品数据
         */
        @JvmStatic
        fun getInstructionsId(
            from: String,
            timestamp: Long,
            nonce: String,
            sign: String,
            callback: ResultObserver<String>
        ) {
            // timestamp, nonce and sign are forwarded unchanged; no signature is computed here, so
            // the caller must supply a matching set.
            ApiManager2.peekDrugStringService()
                .getInstructionsId(from, timestamp, nonce, sign)
                .compose(RxHelper.ioToMainObservable())
                .subscribe(callback)
        }


        /**
         * 药品说明书
         */
        @JvmStatic
        fun getDrugSpecification(
            from: String,
            id: String,
            timestamp: Long,
            nonce: String,
            sign: String,
            callback: ResultObserver<String>
        ) {
            ApiManager2.peekDrugStringService()
                .getDrugSpecification(from, id, timestamp, nonce, sign)
                .compose(RxHelper.ioToMainObservable())
                .subscribe(callback)
        }

        /**
         * 通知公告
         */
        @JvmStatic
        fun getDrugNotice(
            from: String,
            start: Int,
            pager: Int,
            timeStamp: Long,
            callback: ResultObserver<String>
        ) {
            // start and pager are passed straight through as paging values, together with the
            // caller's timestamp; no nonce or sign is sent.
            ApiManager2.peekDrugStringService()
                .getDrugNotice(from, start, pager, timeStamp)
                .compose(RxHelper.ioToMainObservable())
                .subscribe(callback)
        }



        /**
         * Like getInstructionsId, this forwards the caller's timestamp, nonce and sign unchanged,
         * together with the two selection strings.
         */
        @JvmStatic
        fun getSpecialGeneralId(
            from: String,
            specialSelected: String,
            specialLevelSelected: String,
            timestamp: Long,
            nonce: String,
            sign: String,
            callback: ResultObserver<String>
        ) {
            ApiManager2.peekDrugStringService()
                .getSpecialGeneralId(from, specialSelected, specialLevelSelected, timestamp, nonce, sign)
                .compose(RxHelper.ioToMainObservable())
                .subscribe(callback)
        }

        /**
         * 历史搜索
         */
        @JvmStatic
        fun getHistoryData(
            from: String,
            userId: String,
            res_type: Int,
            limit: Int,
            height: Int,
            company: String,
            callback: ResultObserver<String>
        ) {
            ApiManager2.peekDrugStringService()
                .getHistoryData(from, userId, res_type, limit, height, company)
                .compose(RxHelper.ioToMainObservable())
                .subscribe(callback)
        }

        /**
         * Takes no input; the callback receives the raw response string of the hot list.
         */
        @JvmStatic
        fun getHotListData(callback: ResultObserver<String>) {
            ApiManager2.peekDrugStringService()
                .getHotListData()
                .compose(RxHelper.ioToMainObservable())
                .subscribe(callback)

        }

        @JvmStatic
        fun getHotKeyword(callback: ResultObserver<String>) {
            ApiManager2.peekDrugStringService()
                .getHotKeyword()
                .compose(RxHelper.ioToMainObservable())
                .subscribe(callback)

        }


        /**
         * 药品相关指南
         */
        @JvmStatic
        fun guideline(
            mKosId: String,
            q: String,
            app_version: String,
            limit: Int,
            height: Int,
            callback: ResultObserver<String>
        ) {
            // The full endpoint is passed as the first argument. q is URL-encoded as UTF-8, and
            // the current user token, the literal "app" and AppConstants.DRUG_APP_NAME are added.
            // The service receives height before limit, the reverse of this method's own parameter
            // order.
            ApiManager2.peekDrugStringService()
                .guideline("https://api.reference.example/guideline/drug_relate_guide.php", mKosId, URLEncoder.encode(q, "UTF-8"), UserUtils.getUserToken(), "app", AppConstants.DRUG_APP_NAME, app_version, height, limit)
                .compose(RxHelper.ioToMainObservable())
                .subscribe(callback)
        }

        @JvmStatic
        fun getNewsList(keyword: String, limit: Int, height: Int, callback: ResultObserver<String>) {
            ApiManager2.peekDrugStringService()
                .getDrugNewsList("https://api.reference.example/search/search_v3.php?type=research&token="+ UserUtils.getUserToken(), keyword, limit, height)
                .compose(RxHelper.ioToMainObservable())
                .subscribe(callback)
        }

        @JvmStatic
        fun uploadSearchStat(json: String, callback: ResultObserver<String>) {
            // JSONObject throws JSONException on the caller's thread if json is not a JSON object,
            // before any request is built. Each put below replaces any key of the same name
            // already present.
            val stat = JSONObject(json)
            stat.put("userId", UserUtils.getUserId())
            stat.put("deviceType", "android")
            stat.put("versionName", SystemUtil.getVersionName())

            ApiManager2.peekDrugStringService()
                .uploadSearchStat("http://catalog.reference.example/api/drug/drugWeightService.do", stat.toString())
                .compose(RxHelper.ioToMainObservable())
                .subscribe(callback)
        }

        @JvmStatic
        fun searchLog(history: String, result: String, keyword: String, drugName: String, drugId: String, mContext: Context) {
            val map = HashMap<String, String>()
            map["history"] = history
            map["user"] = UserUtils.getUserId()
            map["result"] = result
            // Only keyword is URL-encoded inside the map; the other values go in as given, and
            // Gson later escapes all of them as JSON strings.
            map["keyword"] = URLEncoder.encode(keyword, "utf-8")
            map["drugName"] = drugName
            map["drugId"] = drugId
            map["device"] = "android"
            // Unix time in whole seconds, e.g. 1000500 ms becomes 1000. The same value fills the
            // time field and the key input.
            val time = System.currentTimeMillis() / 1000
            map["time"] = time.toString()
            map["version"] = PackageHelper.getVersionName(mContext)
            // The key input is the user id followed by the seconds, e.g. user "42" at 1000 gives
            // "421000", which HtmlTextCleaner.getKey turns into the key field.
            val key = UserUtils.getUserId() + time
            map["key"] = HtmlTextCleaner.getKey(key)

            val logJson = Gson().toJson(map)
            ApiManager2.peekDrugStringService()
                .searchLog(logJson)
                .compose(RxHelper.ioToMainObservable())
                .subscribe(object: ResultObserver<String>(){
                    override fun onFinish() {
                    }

                    // The reply is only written to DebugLog and never passed back to the caller.
                    override fun onSuccess(t: String?) {
                        DebugLog.logInfo("String", t)
                    }
                })
        }


        /**
         * 药品价格
         */
        @JvmStatic
        fun getDrugPrice(drugId: String, order: String, callback: ResultObserver<List<DrugPrice>>) {
            // The endpoint is passed as an argument, so the price request goes to this fixed
            // catalog URL.
            val url = "http://catalog.reference.example/api/drug/drugPriceAvgService.do"
            ApiManager2.peekDrugService()
                .getDrugPrice(url, drugId, order)
                .compose(RxHelper.ioToMainObservable())
                .map(RxHelper.resultMapper1())
                .subscribe(callback)
        }


        /**
         * 不良反应
         */
        @JvmStatic
        fun getDrugWarning(
            q: String,
            limit: Int,
            height: Int,
            callback: ResultObserver<List<DrugWarnBean>>
        ) {
            // q is URL-encoded, and height precedes limit as in guideline. resultMapper2S produces
            // the DrugWarnBean list.
            ApiManager2.peekDrugService()
                .getUntowardEffects("https://api.reference.example/cms/untoward_effect.php", URLEncoder.encode(q, "utf-8"), "", limit, height)
                .compose(RxHelper.ioToMainObservable())
                .map(RxHelper.resultMapper2S())
                .subscribe(callback)
        }
    }
}
