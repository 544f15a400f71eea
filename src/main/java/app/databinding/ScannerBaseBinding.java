/*
 * Base binding for the QR scanner layout. It exposes the barcode view, the bottom bar and the
 * torch button as fields and holds a ScanCameraState variable. Subclasses implement setScanner,
 * and getScanner returns the stored value. The root ConstraintLayout parameter is accepted but not
 * kept as a field.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import by.solrivo.ui.views.zxing.DecoratedBarcodeView;
import app.scan.qr.ScanCameraState;

public abstract class ScannerBaseBinding extends ViewDataBinding {

    protected ScanCameraState scanner;
    public final DecoratedBarcodeView barcodeView;
    public final ConstraintLayout bottomBar;
    public final AppCompatImageView torchButton;

    public ScannerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout layout
        , DecoratedBarcodeView decoratedBarcode
        , ConstraintLayout bottomBar
        , AppCompatImageView torchButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The decoratedBarcode parameter is exposed under the name barcodeView.
        this.barcodeView = decoratedBarcode;
        this.bottomBar = bottomBar;
        this.torchButton = torchButton;
    }

    public abstract void setScanner(ScanCameraState Scanner);


    public ScanCameraState getScanner() {

        return scanner;

    }

}
