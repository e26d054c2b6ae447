/*
 * Shows one buy button; a click asks BillingService.purchase for the product named premium and
 * relabels the button only on a true answer.
 */
package zalmeVel.spyToolkit;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import billing.BillingService;

/**
 * Asks the app store's billing service to buy premium. The button shows "bought" only when the
 * store answers paid; otherwise the screen stays as it is.
 */
public class PurchasePremium extends Applet {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.purchase);
		
		final Button buy = (Button) findViewById(R.id.buyButton);
		buy.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// On false nothing changes, so the same button can be pressed again.
				if(BillingService.purchase("premium")){
					buy.setText(R.string.bought);
				}
			}
		});
	}
}
