/*
 * Shows SearchHerbItem names in rows inflated from item_search_herb, and each row has a remove
 * control. A tap on the row sends the item and its position to the OnItemActionListener. A tap on
 * the remove view sends only the item to the OnRemoveClickListener. If either listener is unset,
 * that tap does nothing. getItemCount reports the size of the list passed to the constructor.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ky.medical.reference.R
import com.ky.medical.reference.fragment.SearchHerb

class SearchHerbAdapter(private val items: List<SearchHerb.SearchHerbItem>)
    : RecyclerView.Adapter<SearchHerbAdapter.HerbViewHolder>() {

    /**
     * Callback for each row's remove view, kept separate from row clicks.
     */
    interface OnRemoveClickListener {
        fun onRemove(item: SearchHerb.SearchHerbItem)
    }

    private var itemClickListener: OnItemActionListener<SearchHerb.SearchHerbItem>? = null
    private var removeListener: OnRemoveClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HerbViewHolder {
        // The parent's context is used for inflation, so this adapter needs no Context in its
        // constructor. attachToRoot false leaves attaching the row to the RecyclerView.
        val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val root = inflater.inflate(R.layout.item_search_herb, parent, false)


        return HerbViewHolder(root)
    }

    override fun onBindViewHolder(holder: HerbViewHolder, position: Int) {
        val currentItem = items[position]

        holder.name.text = currentItem.name

        // The listener fields are read when the tap happens, so listeners set after binding still
        // take effect.
        holder.itemView.setOnClickListener {
            if (itemClickListener != null) {
                itemClickListener!!.onItemAction(currentItem, position)
            }
        }

        holder.remove.setOnClickListener {
            if (removeListener != null) {
                removeListener!!.onRemove(currentItem)
            }
        }
    }

    fun setRemoveListener(listener: OnRemoveClickListener) {
        this.removeListener = listener
    }

    public fun setItemClickListener(onItemClickListener: OnItemActionListener<SearchHerb.SearchHerbItem>) {
        itemClickListener = onItemClickListener
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class HerbViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.name)
        val remove: View = view.findViewById(R.id.remove)
    }
}
