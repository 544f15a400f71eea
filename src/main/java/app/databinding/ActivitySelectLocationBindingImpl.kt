/*
 * Binds the select-location screen's three buttons to a SelectLocationViewModel through data
 * binding. The init block creates three IndexedClickListener objects with ids 1 to 3, and each of
 * them routes clicks back to onItemClick. It then calls invalidateAll, which schedules the binding
 * pass that attaches them. Dirty flags are changed only while synchronized on this binding, and
 * executeBindings takes and clears them in one step. Clicks read the current view model when they
 * happen, so setting a new one needs no listener rebind.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.ui.callbacks.IndexedClickListener
import by.solrivo.BR
import app.ui.dialog.SubscriptionMapper
import location.picker.SelectLocationViewModel
import ua.com.bikenow.R

class ActivitySelectLocationBindingImpl private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : ImageButtonBinding(bindingComponent, root, 0, bindings[1] as ImageButton, bindings[3] as AppCompatImageButton, bindings[0] as FrameLayout, bindings[4] as TextView), IndexedClickListener.ClickCallback {
    /**
     * mapBindings fills a five-slot view array from the root. The primary constructor passes slots
     * 1, 3, 0 and 4 to the superclass and keeps slot 2 as actionButton.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIndexes))

    val locationClickListener: IndexedClickListener

    val actionClickListener: IndexedClickListener
    val actionButton: AppCompatButton
    val closeClickListener: IndexedClickListener
    /**
     * Bit 0x1 marks a new view model and bit 0x2 a full invalidation; only bit 0x2 makes
     * executeBindings do any work.
     */
    var dirtyFlags: Long
    override fun setViewModel(viewModel: SelectLocationViewModel?) {
        this.viewModel = viewModel
        synchronized(this) { dirtyFlags = dirtyFlags or 0x1L }
        notifyPropertyChanged(28)
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (BR.viewModel == variableId) {
            setViewModel(variable as SelectLocationViewModel?)
            return true
        }
        return false
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) { if (dirtyFlags != 0L) return true }
        return false
    }

    override fun invalidateAll() {
        // This replaces the flags instead of OR-ing into them, so a pending 0x1 is dropped;
        // executeBindings ignores that bit anyway.
        synchronized(this) { dirtyFlags = 0x2L }
        requestRebind()
        return
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun executeBindings() {
        var dirtyFlagsLocal: Long = 0
        // Taking a snapshot and zeroing it under the lock keeps any flag set during this pass for
        // the next pass.
        synchronized(this) {
            dirtyFlagsLocal = dirtyFlags
            dirtyFlags = 0
        }
        // Listeners are attached only on invalidation, for example once after construction; a
        // later setViewModel sets only 0x1 and leaves them as they are.
        if (dirtyFlagsLocal and 0x2L != 0L) {
            this.locationButton.setOnClickListener(locationClickListener)
            this.closeButton.setOnClickListener(closeClickListener)
            this.actionButton.setOnClickListener(actionClickListener)
        }
    }

    // Listener Stub Implementations
    // callback impls
    override fun onItemClick(callbackArg: Int, viewArg: View?) {
        // Ids 1, 2 and 3 match the listeners built in init. A null view model or a null LiveData
        // value makes the click do nothing.
        val viewModel = viewModel
        when (callbackArg) {
            1 -> {
                val viewModelMutableLocation = viewModel?.mutableLocation
                if (viewModelMutableLocation != null) {
                    val viewModelMutableLocationGetValue = viewModelMutableLocation.value
                    if (viewModelMutableLocationGetValue != null) {
                        if (viewModel != null) {
                            viewModel.mutableUserLocation.value = viewModelMutableLocationGetValue
                        }
                    }
                }
            }
            3 -> {
                if (viewModel != null) {
                SubscriptionMapper.trigger(viewModel.mutableCoords)
            }
            }
            // Action click needs both a pin address pair (coordinates first, address text second)
            // and a stored report value. With no stored report yet, nothing is sent and
            // mutableCoords is not triggered.
            2 -> {
                val viewModelMutablePinAddress = viewModel?.mutablePinAddress
                if (viewModelMutablePinAddress != null) {
                    val viewModelMutablePinAddressGetValue = viewModelMutablePinAddress.value
                    if (viewModelMutablePinAddressGetValue != null) {
                        val viewModelStoredReport = viewModel!!.storedReport
                        if (viewModelStoredReport != null) {
                            val viewModelStoredReportValue = viewModelStoredReport.value
                            if (viewModelStoredReportValue != null) {
                                // the stored report takes the pin's address and coordinates
                                viewModel.updateStoredReport.sendReport(viewModelStoredReportValue.copy(address = viewModelMutablePinAddressGetValue.second, latitude = viewModelMutablePinAddressGetValue.first.latitude, longitude = viewModelMutablePinAddressGetValue.first.longitude))
                                SubscriptionMapper.trigger(viewModel.mutableCoords)
                            }
                        }
                    }
                }
            }
        }
    }

    companion object {
        val viewIndexes = SparseIntArray()

        init {
            // tvTitle is found by id and put into slot 4, which is the TextView handed to the
            // superclass.
            viewIndexes.put(R.id.tvTitle, 4)
        }
    }

    init {
        // All bits are set first; invalidateAll below narrows them to 0x2 and requests the first
        // rebind.
        dirtyFlags = -0x1
        locationClickListener = IndexedClickListener(this, 0x1)
        actionClickListener = IndexedClickListener(this, 0x2)
        closeClickListener = IndexedClickListener(this, 0x3)
        locationButton.setTag(null)
        closeButton.setTag(null)
        this.actionButton = bindings[0x2] as AppCompatButton
        this.actionButton.setTag(null)
        container.setTag(null)
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }
}
