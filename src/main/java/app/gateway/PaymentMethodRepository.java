package app.gateway;

import kotlin.coroutines.Continuation;

/**
 * selectMethod is synchronous and pairs with observeSelectedMethod; the other methods suspend.
 */
public interface PaymentMethodRepository {

    public abstract androidx.lifecycle.LiveData<by.solrivo.domain.models.PaymentMethodModel> observeSelectedMethod() ;

    public abstract void selectMethod(by.solrivo.domain.models.PaymentMethodModel method) ;

    public abstract java.lang.Object deleteMethod(int id, Continuation<? super kotlin.Unit> continuation) ;

    /**
     * Takes a String id, while getPaymentMethod and deleteMethod take int ids.
     */
    public abstract java.lang.Object getPaymentDetails(java.lang.String id, Continuation<? super by.solrivo.ui.screens.payment.models.BasePaymentModel> continuation) ;

    public abstract java.lang.Object getPaymentMethod(int id, Continuation<? super by.solrivo.domain.models.PaymentMethodModel> continuation) ;

    public abstract java.lang.Object getPaymentMethods(Continuation<? super java.util.List<by.solrivo.domain.models.PaymentMethodModel>> continuation) ;
}
