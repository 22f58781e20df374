/*
 * A generic RecyclerView adapter that lets a HeaderIdProvider pick each row's view type and
 * layout, while subclasses bind rows and handle clicks. assignTypes must run before layout,
 * because getItemViewType, getItemId and onCreateViewHolder all read the provider and throw while
 * it is null. A row's type comes from compareHeader, getHeaderId turns it into the layout to
 * inflate and the item id, and bindItem receives it again.
 */
package reference.ui

import android.content.Context
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class MultiTypeAdapter<T>(
    context: Context,
    val data: List<T>
) : RecyclerView.Adapter<MultiTypeAdapter<T>.ViewHolder>() {

    var context: Context? = context
    private val inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    var types: HeaderIdProvider<T>? = null

    abstract fun bindItem(holder: ViewHolder, position: Int, data: T, viewType: Int)
    abstract fun onItemClicked(data: T, position: Int)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = data[position]
        bindItem(holder, position, item, getItemViewType(position))
        // The listener is replaced on every bind, so it reports the item and position from the
        // latest bind.
        holder.itemView.setOnClickListener { onItemClicked(item, position) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The provider maps a view type to the layout resource to inflate
        val view = inflater.inflate(types!!.getHeaderId(viewType).toInt(), parent, false)
        return ViewHolder(view!!)
    }

    open fun assignTypes(types: HeaderIdProvider<T>) {
        this.types = types
    }

    override fun getItemCount() = data.size

    /**
     * Rows with the same view type get the same id, because the id is that type's header id.
     */
    override fun getItemId(position: Int): Long {
        val types = types ?: throw IllegalArgumentException("mTypes should not be null")
        return types.getHeaderId(getItemViewType(position))
    }

    override fun getItemViewType(position: Int): Int {
        val types = types ?: throw IllegalArgumentException("mTypes should not be null")
        return types.compareHeader(position, data[position])
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val views = SparseArray<View>()

        @Suppress("UNCHECKED_CAST")
        fun <V : View> getView(id: Int): V {
            var view = views.get(id)

            if (view == null) {
                view = itemView.findViewById(id)
                views.put(id, view)
            }

            return view as V
        }
    }
}
