package app.gateway;

import kotlin.coroutines.Continuation;

public interface BalanceRepository {

    public abstract java.lang.Object getBalance(Continuation<? super by.solrivo.domain.models.UserBalanceModel> continuation) ;

    public abstract java.lang.Object getAvailableRecharges(Continuation<? super java.util.List<by.solrivo.domain.models.RechargeModel>> continuation) ;

    /**
     * The amount is a float, so it holds only about seven significant decimal digits; the payment
     * method id is a plain int.
     */
    public abstract java.lang.Object rechargeBalance(float amount, int paymentMethodId, Continuation<? super by.solrivo.domain.models.UserBalanceModel> continuation) ;

    /**
     * autoTopUp is passed straight through; this call returns a UserBalanceModel, as getBalance
     * does.
     */
    public abstract java.lang.Object updateBalanceSettings(boolean autoTopUp, Continuation<? super by.solrivo.domain.models.UserBalanceModel> continuation) ;
}
