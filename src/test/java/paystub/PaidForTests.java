// Test-side only: the one place allowed to mark the payment stand-in as paid.
package paystub;

public final class PaidForTests {
    public static void setPaid(boolean p) {
        PayStandIn.paid = p;
    }
}
