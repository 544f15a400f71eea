/*
 * Posts Loading on the receiver's state, activates the code through the users gateway and posts
 * the coupon name as the coupon model's message. Any failure becomes an Error on the coupon
 * model's state, and Finished follows 500 ms later.
 */
package app.coupon

import app.ui.base2.BaseViewModel
import app.ui.base2.BaseViewModel.UiState
import kotlinx.coroutines.delay

internal suspend fun BaseViewModel.activateCouponCoroutine(
        coupon: ActivateCouponViewModel,
        couponCode: String
    ) {
        try {
            mutableState.postValue(UiState.Loading)

            val couponResult = coupon.activateCoupon.usersGateway.activateCoupon(couponCode)
            coupon.mutableMessage.postValue(couponResult.couponName)
        } catch (e: Throwable) {
            coupon.mutableState.value = UiState.Error(e)
        } finally {
            delay(500)
            mutableState.postValue(UiState.Finished)
        }
    }
