/*
 * Shows the static manual layout and adds no behavior of its own.
 */
package zalmeVel.spyToolkit;

import android.os.Bundle;

public class Manual extends Applet {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.manual);
	}
}
