// Stand-in for the payment (billing) service that BuyVipActivity2 and DaShangChongZhiActivity need;
// it is not rebuilt here. Every payment answers "unpaid" unless the package-private flag `paid` is
// set, which only test code may do (src/test/java/paystub/PaidForTests). No setter, no property.
package paystub;

import android.content.Context;
import android.util.Log;

public final class PayStandIn {
    static boolean paid;

    private PayStandIn() {
    }

    /** Whether paying {@code amount} for {@code item} went through. */
    public static boolean pay(Context context, String item, String amount) {
        boolean ok = paid;
        Log.i("PayStandIn", "pay " + item + " " + amount + " -> " + (ok ? "paid" : "unpaid"));
        return ok;
    }
}
