/*
 * Sets up the home screen: each tool button is wired through open to start its screen, the code
 * name button shows a new name on each click, and the options menu's settings item starts
 * Settings.
 */
package zalmeVel.spyToolkit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

/**
 * Home screen: one button per tool, and the code name button.
 */
public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		// Each id must exist in activity_main, or findViewById in open returns null and the call
		// throws.
		open(R.id.manual, Manual.class);
		open(R.id.security, Security.class);
		open(R.id.flashlight, Flashlight.class);
		open(R.id.diversion, Diversion.class);
		open(R.id.morse_code, MorseCode.class);
		open(R.id.cipher_maker, CipherMaker.class);
		open(R.id.code_breaker, CodeBreaker.class);
		open(R.id.code_creation_manual, CodeCreationManual.class);
		open(R.id.intruder_alert, IntruderAlert.class);
		open(R.id.voice_disguiser, VoiceDisguiser.class);
		
		// Final so the click listener below can reach the button and relabel it; StartTest expects
		// two lower-case words separated by one space.
		final Button codeName = (Button) findViewById(R.id.code_name);
		codeName.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				codeName.setText(CodeNameCreator.createName());
			}
		});
	}
	
	/**
	 * Makes the button with the given id start the given screen.
	 */
	void open(int id, final Class<?> screen){
		findViewById(id).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// MainActivity.this is needed because inside the listener this is the listener,
				// not a Context.
				startActivity(new Intent(MainActivity.this, screen));
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if(item.getItemId() == R.id.settings){
			startActivity(new Intent(this, Settings.class));
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
