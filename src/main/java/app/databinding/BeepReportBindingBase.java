/*
 * Holds the two buttons of the beep and report-loss layout for subclasses; it stores references
 * only and binds nothing.
 */
package app.databinding;

import android.view.View;

public abstract class BeepReportBindingBase extends androidx.databinding.ViewDataBinding {
  public final androidx.appcompat.widget.AppCompatButton beepButton
      ;

  public final androidx.appcompat.widget.AppCompatButton reportLossButton
      ;

  public BeepReportBindingBase(final Object bindingComponent, final View view, final int localFieldCount,
      androidx.appcompat.widget.AppCompatButton beepButton,
      androidx.appcompat.widget.AppCompatButton reportLossButton) {
    super(bindingComponent, view, localFieldCount);

    this.beepButton = beepButton;
    this.reportLossButton = reportLossButton;

  }
}
