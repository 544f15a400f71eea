/*
 * Shows a banner as a dialog. onCreateDialog adds a show listener, onCreateView inflates
 * dialog_banner, and onViewCreated loads the image with Glide and wires the image and both buttons
 * to listeners that are given this fragment. The fields are plain properties rather than
 * arguments, so a fragment re-created by the system starts with them null.
 */
package app.ui.banner

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.DialogFragment
import app.dialogs.ButtonClickListener
import app.dialogs.DialogShowListener2
import app.ui.base.DialogClickListener
import app.ui.beep.VehicleBannerClickListener
import by.solrivo.data.local.db.entites.BannerModel
import by.solrivo.domain.models.VehicleType
import com.bumptech.glide.Glide
import ua.com.bikenow.R

/**
 * The banner shown before a rent starts (StartRentFragment): its image opens the banner's page,
 * OK runs onUpdateMoney, Close dismisses. The caller sets the fields before show().
 */
class BannerFragment : DialogFragment() {

    @JvmField
    var vehicleType: VehicleType? = null

    @JvmField
    var onUpdateMoney: (() -> Unit)? = null

    @JvmField
    var banner: BannerModel? = null

    /**
     * The show listener goes on the dialog that DialogFragment builds, so it runs whenever that
     * dialog is shown.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).also { dialog ->
            dialog.setOnShowListener(DialogShowListener2(dialog, 4))
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.dialog_banner, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val image = view.findViewById<AppCompatImageView>(R.id.ivBanner)
        // With no banner set, the image stays empty and gets no click listener, while OK and Close
        // are still wired.
        banner?.let { banner ->
            Glide.with(this).load(banner.imageUrl).into(image)
            image.setOnClickListener(VehicleBannerClickListener(this, banner, 1))
        }
        view.findViewById<AppCompatButton>(R.id.btnOk).setOnClickListener(DialogClickListener(this, 7))
        view.findViewById<AppCompatButton>(R.id.btnCancel).setOnClickListener(ButtonClickListener(this, 9))
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
