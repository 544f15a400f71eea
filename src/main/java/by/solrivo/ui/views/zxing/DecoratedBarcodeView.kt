package by.solrivo.ui.views.zxing

import android.content.Context
import android.util.AttributeSet
import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult

/**
 * The scanner's camera view with its viewfinder (zxing-android-embedded's DecoratedBarcodeView),
 * with the torch listener and the result-forwarding callback the scan screen builds itself.
 */
class DecoratedBarcodeView(context: Context, attrs: AttributeSet?) :
    com.journeyapps.barcodescanner.DecoratedBarcodeView(context, attrs) {

    interface TorchListener {
        fun onTorchOn()

        fun onTorchOff()
    }

    fun setTorchListener(listener: TorchListener?) {
        setTorchListener(listener?.let {
            object : com.journeyapps.barcodescanner.DecoratedBarcodeView.TorchListener {
                override fun onTorchOn() = it.onTorchOn()

                override fun onTorchOff() = it.onTorchOff()
            }
        })
    }

    /** Hands results on to the screen and shows the possible result points in the viewfinder. */
    inner class WrappedCallback(private val delegate: BarcodeCallback) : BarcodeCallback {
        override fun barcodeResult(result: BarcodeResult) {
            delegate.barcodeResult(result)
        }

        override fun possibleResultPoints(resultPoints: List<ResultPoint>) {
            for (point in resultPoints) {
                viewFinder.addPossibleResultPoint(point)
            }
            delegate.possibleResultPoints(resultPoints)
        }
    }
}
