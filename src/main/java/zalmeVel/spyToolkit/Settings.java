/*
 * Screen for the cipher seed, vibrate-while-transmitting and transmit speed settings, all kept in
 * the "prefs" preferences. On opening, the stored values (or the defaults 1, false and 300) are
 * loaded into the views. Save writes all three back together. The premium button opens
 * PurchasePremium.
 */
package zalmeVel.spyToolkit;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.SeekBar;

public class Settings extends Applet {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings);
		//Lock in to portrait mode
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
		SharedPreferences settings = getSharedPreferences("prefs", MODE_PRIVATE);
		int cipherSeed = settings.getInt("cipherSeed", 1);
		boolean vibrateWhileTransmitting = settings.getBoolean("vibrateWhileTransmitting", false);
		int transmitSpeed = settings.getInt("transmitSpeed", 300);
		EditText cipherSeedEditText = (EditText)findViewById(R.id.cipher_seed);
		CheckBox vibrateWhileTransmittingCheckBox = (CheckBox)findViewById(R.id.checkBox1);
		SeekBar transmitSpeedSeekBar = (SeekBar)findViewById(R.id.seekBar1);
		cipherSeedEditText.setText(Integer.toString(cipherSeed));
		vibrateWhileTransmittingCheckBox.setChecked(vibrateWhileTransmitting);
		// A SeekBar clamps the progress to its own range, so the stored 300 shows as the bar's max
		// if that max is lower.
		transmitSpeedSeekBar.setProgress(transmitSpeed);
		
		
		
		logic();
	}
	void logic(){
		Button  save = (Button) findViewById(R.id.save);
		save.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v){
				EditText cipherSeed = (EditText)findViewById(R.id.cipher_seed);
				CheckBox vibrateWhileTransmittingCheckBox = (CheckBox)findViewById(R.id.checkBox1);
				SeekBar transmitSpeedSeekBar = (SeekBar)findViewById(R.id.seekBar1);
				// An empty field saves 0, not the load default of 1.
				int cipherSeedInt = 0;
				if(cipherSeed.getText().toString().length() != 0){
					// Text longer than 10 characters, or too large for an int, is cleared and also
					// saved as 0.
					if(cipherSeed.getText().toString().length() > 10)
						cipherSeed.setText("");
					else
						try {
							cipherSeedInt = Integer.parseInt(cipherSeed.getText().toString());
						} catch (NumberFormatException e) {
							cipherSeed.setText("");
						}
				}
				boolean vibrateWhileTransmitting = vibrateWhileTransmittingCheckBox.isChecked();
				// The bar position is stored as it is, with no scaling.
				int transmitSpeed = transmitSpeedSeekBar.getProgress();
				SharedPreferences settings = getSharedPreferences("prefs", MODE_PRIVATE);
	             SharedPreferences.Editor editor = settings.edit();
	           	editor.putInt("cipherSeed", cipherSeedInt);
	           	editor.putBoolean("vibrateWhileTransmitting", vibrateWhileTransmitting);
	           	editor.putInt("transmitSpeed", transmitSpeed);
	           	
	           	// commit writes all three keys in one synchronous step, so the other screens read
	           	// them together.
	           	editor.commit();
			}
		});
		
		// Opens the purchase screen; it does not touch the settings.
		Button premium = (Button) findViewById(R.id.premium);
		premium.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v){
				startPurchase();
			}
		});
	}
	void startPurchase(){
		Intent i = new Intent(this, PurchasePremium.class);
		startActivity(i);
	}

}
