/*
 * Adapter for the map's vehicle type filter. Rows use item_vehicle_type, and each holder sets its
 * InfoItem on the binding. Taps reach the click function given to the constructor. setItems hands
 * a new list to the base adapter's submitItems, which diffs it with createDiffCallback.
 */
package vehiclelist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import app.databinding.InfoTextBinding
import app.ui.BindingListAdapter
import app.ui.BindingViewHolder
import info.InfoItem
import ua.com.bikenow.R

/**
 * The map's vehicle type filter: one item_vehicle_type row per offered type; a tap picks it.
 */
class VehicleListAdapter(onItemClick: (InfoItem) -> Unit) : BindingListAdapter<InfoItem, InfoTextBinding>(onItemClick) {

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean): InfoTextBinding =
        DataBindingUtil.inflate(inflater, R.layout.item_vehicle_type, parent, attachToParent)

    override fun createViewHolder(binding: InfoTextBinding, onItemClick: Function1<InfoItem, Unit>): BindingViewHolder<InfoItem, InfoTextBinding> =
        object : BindingViewHolder<InfoItem, InfoTextBinding>(binding, onItemClick) {
            override fun bind(item: InfoItem) = binding.setItem(item)
        }

    // The name the map's menu observer (MapObserver2 1) calls.
    fun setItems(items: List<InfoItem>) = submitItems(items)

    override fun createDiffCallback(items: List<InfoItem>): DiffUtil.Callback = object : DiffUtil.Callback() {
        override fun getOldListSize() = this@VehicleListAdapter.items.size
        override fun getNewListSize() = items.size
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            this@VehicleListAdapter.items[oldItemPosition].vehicleType == items[newItemPosition].vehicleType
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            this@VehicleListAdapter.items[oldItemPosition] == items[newItemPosition]
    }
}
