package mask

import ua.com.bikenow.R

/** The attributes a MaskEditText reads from its layout: the mask and whether it doubles as hint. */
object MaskEditTextStyleable {
    @JvmField
    val ATTRS = intArrayOf(R.attr.mask, R.attr.maskLikeHint)
}
