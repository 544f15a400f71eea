package hints

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BaseItemBinding
import ua.com.bikenow.R

/**
 * Pages of the scan hint pager, one item_rent_hint per model.
 */
class ReportItemAdapter(private val items: List<ReportItemModel>) :
    RecyclerView.Adapter<ReportItemAdapter.ViewHolder>() {

    class ViewHolder(val binding: BaseItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_rent_hint, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.setModel(items[position])
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int = items.size
}
