/*
 * An immutable value holding the scene-transition options Bundle and the screen point where a
 * reveal animation starts, with value-based equals, hashCode and toString over all three fields.
 */
package app.ui;

import android.os.Bundle;

import java.util.Objects;

public final class RevealAnimationParams {
    public final Bundle options;
    public final int revealX;
    public final int revealY;

    public RevealAnimationParams(
            Bundle options,
            int revealX,
            int revealY
    ) {
        this.options = options;
        this.revealX = revealX;
        this.revealY = revealY;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RevealAnimationParams)) {
            return false;
        }
        RevealAnimationParams params = (RevealAnimationParams) other;
        // Bundle does not override equals, so two distinct bundles compare unequal even when their
        // contents match.
        if (!Objects.equals(options, params.options)) {
            return false;
        }
        if (revealX != params.revealX) {
            return false;
        }
        return revealY == params.revealY;
    }

    @Override
    public int hashCode() {
        Bundle options = this.options;
        // Standard combination with multiplier 31; a null options bundle contributes 0.
        return ((options == null ? 0 : options.hashCode()) * 31 + revealX) * 31 + revealY;
    }

    @Override
    public String toString() {
        return "RevealAnimationParams(options=" + options + ", revealX=" + revealX
                + ", revealY=" + revealY + ')';
    }
}
