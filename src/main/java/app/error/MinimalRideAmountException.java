package app.error;

public final class MinimalRideAmountException extends Exception {
    public MinimalRideAmountException() {
        // Delegates with a zero amount, no currency and 3.
        this(0.0F, null, 3);
    }

    public MinimalRideAmountException(float minimalRideAmount, String minimalRideAmountCurrency, int i) {
    }
}
