/*
 * Stand-in for the app store's billing service, which is not rebuilt here. It takes no payment
 * and answers every purchase unpaid; only a test's own call to setPaid makes it answer paid.
 */
package billing;

public final class BillingService {

	private static boolean paid = false;

	/** Asks the store to buy the named product; true when the store answers paid. */
	public static boolean purchase(String product) {
		return paid;
	}

	/** For tests only: sets the store's answer. */
	public static void setPaid(boolean answer) {
		paid = answer;
	}
}
