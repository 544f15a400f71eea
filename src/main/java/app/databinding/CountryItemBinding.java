/*
 * Shows one country row from a CountryCodeItem: the flag icon loaded by the country's cc code, the
 * code text, the country name, and a check mark shown when the item is checked. The item's fields
 * are read directly and not observed, so a change inside an item shows only after setViewModel or
 * invalidateAll. The flags value uses 0x1 for a new item and 0x2 for a full pass.
 */
package app.databinding;

import by.solrivo.BR;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import by.solrivo.domain.models.CountryCode;
import app.ui.countrycode.CountryCodeItem;
import app.ui.dialog.CommonUtils;
import ua.com.bikenow.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class CountryItemBinding extends ImageViewBinding  {

    public long flags = -1L;
    public final ImageView flagImage;
    public final TextView codeText;
    public final TextView countryNameText;

    public CountryItemBinding(DataBindingComponent bindingComponent, View view) {
        // Five slots come from layout tags: 0 the root row, 1 the flag image, 2 the code text, 3
        // the name text, and 4 the check icon, which is handed to the base class.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, null, null));
    }

    private CountryItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The local field count is 0 because nothing in the item is observed, which is also why
        // onFieldChange always returns false.
        super(bindingComponent, view, 0, (ImageView) bindings[4]);
        this.checkedIcon.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.flagImage = (ImageView) bindings[1];
        this.flagImage.setTag(null);
        this.codeText = (TextView) bindings[2];
        this.codeText.setTag(null);
        this.countryNameText = (TextView) bindings[3];
        this.countryNameText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-pass bit 0x2 meets the 0x3 mask in executeBindings, so the first pass
                // binds all four views even before an item is set.
                flags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (flags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(CountryCodeItem ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            flags |= 0x1L;
        }
        // Notifies listeners of property id 4 and schedules a pass that repeats all four view
        // updates.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the reset happen under one lock, so a setViewModel call during the pass
        // leaves its bit for the next pass.
        synchronized(this) {
            dirtyFlags = flags;
            flags = 0;
        }
        boolean ViewModelChecked = false;
        String ViewModelCountryCodeCc = null;
        CountryCodeItem ViewModel = viewModel;
        String ViewModelCountryCodeName = null;
        String ViewModelCountryCodeCode = null;
        CountryCode ViewModelCountryCode = null;

        // With a null item every value keeps its default: the check mark is GONE, both texts are
        // set to null and loadIconByName receives a null name.
        if ((dirtyFlags & 0x3L) != 0) {
            if (ViewModel != null) {
                // read viewModel.countryCode
                ViewModelCountryCode = ViewModel.countryCode;
                // read viewModel.checked
                ViewModelChecked = ViewModel.checked;
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(ViewModelChecked) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                if (ViewModelCountryCode != null) {
                    // read viewModel.countryCode.getCode()
                    ViewModelCountryCodeCode = ViewModelCountryCode.getCode();
                    // read viewModel.countryCode.getCc()
                    ViewModelCountryCodeCc = ViewModelCountryCode.getCc();
                    // read viewModel.countryCode.getName()
                    ViewModelCountryCodeName = ViewModelCountryCode.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: checked true makes the icon VISIBLE, and checked false makes it GONE.
            this.checkedIcon.setVisibility(ViewModelChecked ? View.VISIBLE : View.GONE);
            CommonUtils.loadIconByName(this.flagImage, ViewModelCountryCodeCc);
            TextViewBindingAdapter.setText(this.codeText, ViewModelCountryCodeCode);
            TextViewBindingAdapter.setText(this.countryNameText, ViewModelCountryCodeName);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; a non-null value of another type makes the cast throw
        // ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((CountryCodeItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
