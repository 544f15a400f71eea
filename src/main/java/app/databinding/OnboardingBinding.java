/*
 * Keeps references to four onboarding views, a next button, an image and two text views, handed in
 * by the subclass constructor in that parameter order. It declares no bindable variable.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class OnboardingBinding extends ViewDataBinding {
    public final AppCompatButton nextButton;
    public final ImageView imageView;
    public final AppCompatTextView messageText;
    public final AppCompatTextView titleText;

    public OnboardingBinding(Object obj, View view, int i, AppCompatButton appCompatButton, ImageView imageView2, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        super(obj, view, i);
        this.nextButton = appCompatButton;
        this.imageView = imageView2;
        this.messageText = appCompatTextView;
        this.titleText = appCompatTextView2;
    }
}
