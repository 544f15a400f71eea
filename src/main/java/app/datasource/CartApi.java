package app.datasource;

import entity.CartItem;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface CartApi {
    Object saveCart(List<CartItem> list, Continuation<? super Unit> continuation);

    /**
     * Suspends before returning the Flow, unlike ReceiptApi.observeReceipts.
     */
    Object observeCart(Continuation<? super Flow<? extends List<CartItem>>> continuation);
}
