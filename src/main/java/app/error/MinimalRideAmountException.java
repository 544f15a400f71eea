package app.error;

public final class MinimalRideAmountException extends Exception {
    // The amount a rent needs on the balance and its currency, as the balance reports them.
    public float minimalStartRideAmount;
    public String currency;

    public MinimalRideAmountException() {
        // Delegates with a zero amount, no currency and 3.
        this(0.0F, null, 3);
    }

    public MinimalRideAmountException(float minimalRideAmount, String minimalRideAmountCurrency, int i) {
        this.minimalStartRideAmount = minimalRideAmount;
        this.currency = minimalRideAmountCurrency;
    }
}
