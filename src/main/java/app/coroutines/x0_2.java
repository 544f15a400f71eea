/*
 * Declares a boolean query d and an accessor e for an m1_2 value.
 */
package app.coroutines;

public interface x0_2 {
    boolean d();

    m1_2 e();
}
