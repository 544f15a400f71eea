/*
 * Base binding for a payment method item that carries two variables, the payments view model and
 * the payment method model, each with an abstract setter and a getter. Of the views, only the root
 * FrameLayout is stored.
 */
package app.databinding;

import android.view.View;

public abstract class PaymentMethodBindingBase extends androidx.databinding.ViewDataBinding {
  /**
   * Public constant, fixed at 0 in the static block.
   */
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  // fields
  public final android.widget.FrameLayout root
      ;
  // variables
  protected payment.methods.PaymentMethodsViewModel paymentViewModel;

  protected by.solrivo.domain.models.PaymentMethodModel paymentMethod;

  public PaymentMethodBindingBase(final Object bindingComponent, final View view, final int localFieldCount,
      android.widget.FrameLayout root) {
    super(bindingComponent, view, localFieldCount);

    this.root = root;

  }

  public abstract void setViewModel(payment.methods.PaymentMethodsViewModel paymentViewModel);


  public payment.methods.PaymentMethodsViewModel getViewModel() {

      return paymentViewModel;

  }
  public abstract void setPaymentMethod(by.solrivo.domain.models.PaymentMethodModel paymentMethod);

  public by.solrivo.domain.models.PaymentMethodModel getPaymentMethod() {
      return paymentMethod;
  }
}
