/*
 * A Paint whose setAlpha clamps the value to the range 0 to 255 before applying it, with
 * constructors that can also set flags or a Porter-Duff transfer mode.
 */
package paint;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

import androidx.core.math.MathUtils;

public class ClampedAlphaPaint
extends Paint {
    public ClampedAlphaPaint() {
    }

    public ClampedAlphaPaint(int flags) {
        super(flags);
    }

    public ClampedAlphaPaint(int flags, PorterDuff.Mode mode) {
        super(flags);
        this.setXfermode(new PorterDuffXfermode(mode));
    }

    public ClampedAlphaPaint(PorterDuff.Mode mode) {
        this.setXfermode(new PorterDuffXfermode(mode));
    }

    /**
     * From API 30 the clamped value goes to Paint.setAlpha. Below it, alpha 300 with color
     * 0x12345678 clamps to 255 and gives 0xFF345678, and alpha -5 gives 0x00345678.
     */
    public void setAlpha(int alpha) {
        if (Build.VERSION.SDK_INT < 30) {
            // Write the clamped alpha into the color's top byte, keeping its RGB part
            int color = this.getColor();
            this.setColor(color & 16777215 | MathUtils.clamp(alpha, 0, 255) << 24);
            return;
        }
        super.setAlpha(MathUtils.clamp(alpha, 0, 255));
    }

    /**
     * The empty body means locale lists set on this paint are not applied.
     */
    public void setTextLocales(LocaleList localeList) {
    }
}
