/*
 * Base fragment that gives screens runtime-permission checks and requests, a set of dialog helpers
 * and a mapping from thrown errors to dialogs. showException picks a dialog by exception type and
 * otherwise falls back to showErrorDialog with a text message. Every dialog is shown on the parent
 * fragment manager, tagged with its class name. On view teardown it releases subscriptions tied to
 * this fragment and clears the view cache.
 */
package app.ui

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.dialogs.ActionDialogFragment
import app.dialogs.ConnectionErrorDialogFragment
import app.dialogs.ErrorDialogFragment
import app.dialogs.MessageDialogFragment
import app.dialogs.NotEnoughMoneyDialog
import app.dialogs.ParentScreenType
import app.dialogs.PermissionDeniedDialog
import app.error.CodedException
import app.error.MinimalRideAmountException
import app.error.NetworkException
import app.error.NoNetworkException
import app.permissions.RuntimePermissionDeniable
import app.ui.dialog.SubscriptionMapper
import by.solrivo.ui.screens.wallet.WalletActivity
import ua.com.bikenow.R

abstract class BaseFragment : Fragment(), RuntimePermissionDeniable {

    /**
     * View lookups keyed by id, emptied whenever the view is destroyed.
     */
    private val viewCache = mutableMapOf<Int, View>()

    open fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * True whenever the permission is not currently granted; needs the fragment to be attached,
     * since it reads requireContext.
     */
    fun isPermissionDenied(permission: String): Boolean {
        return ContextCompat.checkSelfPermission(requireContext(), permission) != PackageManager.PERMISSION_GRANTED
    }

    /**
     * Requests every given permission under requestCode; the outcome arrives in
     * onRequestPermissionsResult.
     */
    fun requestPermissionsIfNeeded(permissions: Array<String>, requestCode: Int) {
        permissions.filter { permission ->
            ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), permission)
        }.toTypedArray()
            .let { shouldShowReasonPermissions ->
                when {
                    shouldShowReasonPermissions.isNotEmpty() -> {
                        requestPermissions(permissions, requestCode)
                    }

                    else -> {
                        requestPermissions(permissions, requestCode)
                    }
                }
            }
    }

    /**
     * Returns true only when the permission is already granted; otherwise it starts a request and
     * returns false, so the caller must wait for the permission result before acting.
     */
    fun checkPermission(permission: String, requestCode: Int): Boolean {
        return when {
            isPermissionDenied(permission) -> {
                when {
                    shouldShowRequestPermissionRationale(permission) -> {
                        requestPermissions(arrayOf(permission), requestCode)
                    }

                    else -> {
                        requestPermissions(arrayOf(permission), requestCode)
                    }
                }
                false
            }

            else -> {
                true
            }
        }
    }

    /**
     * Opens PermissionDeniedDialog for the main parent screen, passing requestCode in its
     * arguments.
     */
    fun showSelectorDialog(requestCode: Int) {
        val parentScreenType = ParentScreenType.MainParent
        return PermissionDeniedDialog().apply {
            arguments = Bundle().apply {
                putParcelable("PARENT_SCREEN_TYPE", parentScreenType)
                putInt("REQUEST_CODE", requestCode)
            }
        }.show(parentFragmentManager, PermissionDeniedDialog::class.java.canonicalName)
    }

    /**
     * The callbacks live only on this dialog instance, unlike the title and message, which go in
     * its arguments bundle.
     */
    open fun showConfirmDialog(
        title: String,
        message: String,
        onOkCallback: (() -> Unit),
        onCancelCallback: (() -> Unit)
    ) = ActionDialogFragment().apply {
        arguments = Bundle().apply {
            putString("TITLE", title)
            putString("MESSAGE", message)
        }
        this.onOkCallback = onOkCallback
        this.onCancelCallback = onCancelCallback
    }.show(parentFragmentManager, ActionDialogFragment::class.java.canonicalName)

    open fun showErrorDialog(message: String) {
        val title = getString(R.string.error)
        ErrorDialogFragment().apply {
            arguments = Bundle().apply {
                putString("ERROR_TITLE", title)
                putString("ERROR_MESSAGE", message)
            }
        }.show(parentFragmentManager, ErrorDialogFragment::class.java.canonicalName)
    }

    /**
     * Lost network and a too-low balance get their own dialogs and return early; every other error
     * becomes a message for showErrorDialog.
     */
    open fun showException(ex: Throwable) {
        val message: String = when {
            ex is NoNetworkException -> {
                ConnectionErrorDialogFragment().apply {
                    arguments = Bundle()
                }.show(parentFragmentManager, ConnectionErrorDialogFragment::class.java.canonicalName)
                return
            }

            ex is MinimalRideAmountException -> {
                // The dialog's action starts the wallet screen, built from this fragment's
                // context.
                NotEnoughMoneyDialog.newInstance {
                    this@BaseFragment.startActivity(
                        WalletActivity.createIntent(this@BaseFragment.requireContext(), 13795)
                    )
                }.show(
                    parentFragmentManager,
                    NotEnoughMoneyDialog::class.java.canonicalName
                )
                return
            }

            // Branches are tested in order, so an error matching several types takes the first;
            // coded errors carry a string resource id that is resolved to its text here.
            ex is CodedException -> getString(ex.code)
            // Uncoded network errors show a generic message; any other error shows its localized
            // message, or the generic one when that is null.
            ex is NetworkException -> getString(R.string.error_message_common)
            else -> ex.localizedMessage ?: getString(R.string.error_message_common)
        }
        showErrorDialog(message)
    }

    open fun showInfoDialog(title: String, message: String) {
        MessageDialogFragment().apply {
            arguments = Bundle().apply {
                putString("TITLE", title)
                putString("MESSAGE", message)
            }
        }.show(parentFragmentManager, MessageDialogFragment::class.java.canonicalName)
    }

    /**
     * Same as showInfoDialog but also hands onOkCallback to the dialog instance.
     */
    open fun showInfoDialogWithAction(title: String, message: String, onOkCallback: () -> Unit) {
        MessageDialogFragment().apply {
            arguments = Bundle().apply {
                putString("TITLE", title)
                putString("MESSAGE", message)
            }
            this.onOkCallback = onOkCallback
        }.show(parentFragmentManager, MessageDialogFragment::class.java.canonicalName)
    }

    /**
     * Releases subscriptions registered for this fragment before the view goes away, then empties
     * the view cache.
     */
    override fun onDestroyView() {
        SubscriptionMapper.release(this)
        super.onDestroyView()
        clearViewCache()
    }

    /**
     * Opens this app's system settings page; the result comes back to onActivityResult under
     * requestCode.
     */
    override fun openAppSettings(requestCode: Int) {
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.fromParts("package", requireContext().packageName, null)
        }.run {
            startActivityForResult(this, requestCode)
        }
    }
}
