/*
 * Turns content committed by an input method into a ClipData and hands it to the view's
 * content-receiving path. The committed content is a content URI, a description and an optional
 * link URI. On API 25 and later, when flag bit 0 is set, it first requests read permission. In
 * that case it also copies the options into a fresh Bundle carrying the InputContentInfo. The clip
 * is then built with a builder chosen by API level, and the outcome of receiveContent decides the
 * boolean result.
 */
package view.input;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import view.ClipContent;
import view.ContentReceiverUtils;

public class ContentCommitter implements ContentCommitListener {

    public ContentCommitter(View view) {
        this.view = view;
    }

    @Override
    public boolean commitContent(ContentInfoHolder info, int flags, Bundle opts) {
        // Flag bit 0: read permission on the content URI has to be requested first
        if (Build.VERSION.SDK_INT >= 25 && (flags & 1) != 0) {
            try {
                // If this throws, the commit ends with false before any clip is built.
                info.impl.requestPermission();
            } catch (Exception exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", exception);
                return false;
            }
            InputContentInfo inputContentInfo = (InputContentInfo) info.impl.getInputContentInfo();
            // The Bundle is copied even when one is passed in, so the caller's Bundle is not
            // altered by the put below.
            if (opts == null) {
                opts = new Bundle();
            } else {
                opts = new Bundle(opts);
            }
            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo);
        }

        // Only the content URI goes into the clip item; the link URI and extras are set on the
        // builder instead.
        ClipData clip = new ClipData(info.impl.getDescription(), new ClipData.Item(info.impl.getContentUri()));

        // API 31 and later use one builder type and older releases use another; both get the same
        // clip and the same source value 2.
        ClipContent.ClipContentBuilder builderIfLegacyClip = (Build.VERSION.SDK_INT >= 31) ? new ClipContent.ApiSurfaceClipBuilder(clip, 2) : new ClipContent.LegacyClipBuilder(clip, 2);

        builderIfLegacyClip.setLinkUri(info.impl.getLinkUri());

        builderIfLegacyClip.setExtras(opts);

        // A null return from receiveContent yields true; any non-null return yields false.
        return ContentReceiverUtils.receiveContent(this.view, builderIfLegacyClip.build()) == null;
    }

    /**
     * The view every commit is delivered to through receiveContent.
     */
    public final View view;
}
