/*
 * Abstract binding for a location-picking screen that keeps a location button, a close button and
 * a frame container. The view model lives in a public field returned by getViewModel, and
 * subclasses define how setViewModel assigns it.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

import location.picker.SelectLocationViewModel;

public abstract class ImageButtonBinding extends ViewDataBinding {
  public final ImageButton locationButton;
  public final AppCompatImageButton closeButton;
  public final FrameLayout container;

  public SelectLocationViewModel viewModel;

  /**
   * Views arrive by position, so the ImageButton argument becomes locationButton and the
   * AppCompatImageButton becomes closeButton; the TextView argument is not stored.
   */
  public ImageButtonBinding(Object obj, View view, int i, ImageButton imageButton, AppCompatImageButton appCompatImageButton, FrameLayout frameLayout, TextView textView) {
    super(obj, view, i);
    this.locationButton = imageButton;
    this.closeButton = appCompatImageButton;
    this.container = frameLayout;
  }

  public abstract void setViewModel(SelectLocationViewModel viewModel);

  public SelectLocationViewModel getViewModel() {
      return viewModel;
  }
}
