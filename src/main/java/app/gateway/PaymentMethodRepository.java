/*
 * Suspend calls list payment methods, initialise one for a payment system, make one the default
 * and delete one. The selected method is handled outside coroutines through a plain setter and a
 * LiveData.
 */
package app.gateway;

import kotlin.coroutines.Continuation;

public interface PaymentMethodRepository {

    public abstract androidx.lifecycle.LiveData<by.solrivo.domain.models.PaymentMethodModel> observeSelectedMethod() ;

    /**
     * Not a suspend call, so it needs no coroutine to be invoked.
     */
    public abstract void selectMethod(by.solrivo.domain.models.PaymentMethodModel method) ;

    public abstract java.lang.Object deletePaymentMethod(int id, Continuation<? super kotlin.Unit> continuation) ;

    /**
     * Takes the payment system's String key, while setDefaultPaymentMethod and deletePaymentMethod
     * take int ids.
     */
    public abstract java.lang.Object initPaymentMethod(java.lang.String paymentSystem, Continuation<? super by.solrivo.ui.screens.payment.models.BasePaymentModel> continuation) ;

    public abstract java.lang.Object setDefaultPaymentMethod(int id, Continuation<? super by.solrivo.domain.models.PaymentMethodModel> continuation) ;

    public abstract java.lang.Object getPaymentMethods(Continuation<? super java.util.List<by.solrivo.domain.models.PaymentMethodModel>> continuation) ;
}
