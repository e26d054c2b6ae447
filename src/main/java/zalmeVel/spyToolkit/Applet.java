/*
 * Gives every tool screen that extends it a Home item in the options menu; choosing it starts
 * MainActivity, and any other item goes to Activity's own handling.
 */
package zalmeVel.spyToolkit;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

/**
 * Base of every tool screen: its options menu holds Home, which goes back to MainActivity.
 */
public class Applet extends Activity {

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.home_menu, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if(item.getItemId() == R.id.home){
			Intent i = new Intent(this, MainActivity.class);
			// Drops the tool screens above an existing MainActivity, as LockScreen.launchApp does.
			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(i);
			// Returning true marks the item handled, so the superclass never sees Home.
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
