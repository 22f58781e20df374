/*
 * Shows a list of drugs read from a JSON string cached in the "hot_drug" shared preferences under
 * "drug_cache". onLoadData turns that string's "data" array into DrugInfo items for setData.
 * bindItem renders each item as one name line. A click hands the item's drugId, as a string, to
 * openDetail. onActivityCreated swaps the list's first item decoration for a gray divider and
 * turns load-more off.
 */
package com.ky.medical.reference.fragment

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model.DrugInfo
import com.ky.medical.reference.R
import com.ky.medical.reference.activity.DrugDetailMoreNetActivity
import com.ky.medical.reference.common.util.DividerDecoration
import org.json.JSONObject

class HotDrugFragment : BaseListFragment<DrugInfo, HotDrugFragment.DrugViewHolder>() {

    class DrugViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        val nameView:TextView = itemView.findViewById(R.id.name)
    }

    override fun bindItem(position: Int, data: DrugInfo, holder: DrugViewHolder) {

        // With no brand name only the generic name is shown; otherwise both are joined by a
        // hyphen, e.g. name "A" and generalName "B" give "A-B".
        holder.nameView.text = if (TextUtils.isEmpty(data.name))
            data.generalName
        else
            "${data.name}-${data.generalName}"

    }

    override fun createViewHolder(parent: ViewGroup, viewType: Int): DrugViewHolder {
        return DrugViewHolder(
            layoutInflater.inflate(R.layout.item_hot_drug, parent, false)
        )
    }

    override fun onItemClick(position: Int, data: DrugInfo) {
        openDetail(data.drugId.toString())
    }

    /**
     * 打开药品详情
     */
    fun openDetail(drugId: String) {
        val intent = DrugDetailMoreNetActivity.newIntent(context, drugId, false, "")
        startActivity(intent)
    }

    override fun onLoadData(page: Int) {
        val data = ArrayList<DrugInfo>()
        try {
            // A missing activity or a missing key both yield an empty string, which counts as no
            // cache and produces an empty list.
            val responseBody = activity?.getSharedPreferences("hot_drug", Context.MODE_PRIVATE)?.getString("drug_cache","")?:""

            if (TextUtils.isEmpty(responseBody)) {
                setData(data)
                return
            }

            //获取data字段
            val json = JSONObject(responseBody)
            val jsonArray = json.getJSONArray("data")
            val size = jsonArray.length()
            for (i in 0 until size) {
                // Each array element must be a JSON object. Any other element, a missing "data"
                // array or malformed JSON throws; the exception is printed and setData is not
                // called for this load.
                val jsonObject = jsonArray.get(i) as JSONObject
                val drugInfo = DrugInfo(jsonObject)
                data.add(drugInfo)
            }
            setData(data)

        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // 移除列表已有的第一个分割线
        binding?.recyclerView?.removeItemDecoration(binding!!.recyclerView.getItemDecorationAt(0))
        binding?.recyclerView?.addItemDecoration(DividerDecoration(context,LinearLayoutManager.VERTICAL,R.drawable.list_divider_gray))
        binding?.recyclerView?.setLoadingMoreEnabled(false)
    }
}
