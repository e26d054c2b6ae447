/*
 * Screen for setting the four-digit unlock passcode and turning the lock on or off. Both are kept
 * in the "prefs" preferences under "passcode" and "use_passcode". The save button validates any
 * typed code, stores it, and then rewrites the lock flag. Log off sends the user to LockScreen
 * only when that stored flag is on.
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
import android.widget.TextView;

public class Security extends Applet {
	
	int currentPin = 0;
	boolean startedEnabled = false;
	/**
	 * Reset on each save click and set true only after a new code has been stored; the flag-saving
	 * step reads it.
	 */
	boolean validPasscodeEntered = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.security);
		//Lock in to portrait mode
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
		SharedPreferences settings = getSharedPreferences("prefs", MODE_PRIVATE);
		boolean usePasscode = settings.getBoolean("use_passcode", false);
		startedEnabled = usePasscode;
		CheckBox usePasscodeCheckBox = (CheckBox) findViewById(R.id.checkBox1);
		// The checkbox starts out showing the stored lock flag, not a default.
		usePasscodeCheckBox.setChecked(usePasscode);
		
		logic();
	}
	void logic(){
		Button save = (Button) findViewById(R.id.button1);
		Button logOff = (Button) findViewById(R.id.button2);
		save.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v){
				validPasscodeEntered = false;
				EditText passcodeEntry = (EditText) findViewById(R.id.editText1);
				CheckBox box = (CheckBox) findViewById(R.id.checkBox1);
				// Lengths of 10 or more are turned away before parsing, so the text never reaches
				// parseInt as a value past the int range.
				if(passcodeEntry.getText().toString().length() > 0 && passcodeEntry.getText().toString().length() < 10){
					int enteredCode = Integer.parseInt(passcodeEntry.getText().toString());
					//Ensure a valid passcode has been entered before changing it
					if(enteredCode > 999 && enteredCode < 10000 && !Integer.toString(enteredCode).contains("0")){
						//Clears any previous error message
						TextView error = (TextView) findViewById(R.id.textView2);
						error.setText(" ");
						SharedPreferences settings = getSharedPreferences("prefs", MODE_PRIVATE);
			             SharedPreferences.Editor editor = settings.edit();
			           	    editor.putInt("passcode", enteredCode);
			           	editor.commit();
			           	passcodeEntry.setText("");
			           	
			           	//specifies that a valid passcode has been entered
			           	validPasscodeEntered = true;
			           	
					}
					else{
						//Tells the user there is a problem
						TextView error = (TextView) findViewById(R.id.textView2);
						// A zero anywhere wins over the length message: 120 gets the zero message,
						// and 12 gets the length message.
						if(Integer.toString(enteredCode).contains("0"))
							error.setText(getString(R.string.passcode_can_not_conain_0));
						else
							error.setText(getString(R.string.passcode_must_be_4_numbers_long));
					}
					
				}
				else if(passcodeEntry.getText().toString().length() >= 10){
					//Tells the user there is a problem
					TextView error = (TextView) findViewById(R.id.textView2);
					error.setText(getString(R.string.passcode_must_be_4_numbers_long));
				}
				//Saves state of checkbox
				CheckBox usePasscode = (CheckBox) findViewById(R.id.checkBox1);
				// The flag is rewritten only when a new code was just stored or the box is
				// unchecked, so unchecking always turns the lock off. Checking the box without a
				// valid new code leaves the old flag alone.
				if(validPasscodeEntered || !usePasscode.isChecked()){
					SharedPreferences settings = getSharedPreferences("prefs", MODE_PRIVATE);
					// When no code was ever saved, 1111 stands in, and it passes the range check
					// below.
					int correctPin = settings.getInt("passcode", 1111);
					//Ensure there exists a valid passcode to lock with
					if(usePasscode.isChecked() && correctPin < 10000 && correctPin > 999){
						SharedPreferences.Editor editor = settings.edit();
			           	    editor.putBoolean("use_passcode", true);
			           	editor.commit();
					}
					else{
						SharedPreferences.Editor editor = settings.edit();
			           	    editor.putBoolean("use_passcode", false);
			           	editor.commit();
					}
				}
				else if(passcodeEntry.getText().toString().length() == 0){
					TextView error = (TextView) findViewById(R.id.textView2);
					error.setText("Enter A Passcode");
				}
				
				
			}
		});
		logOff.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v){
				logOff();
			}
		});
	}
	public void logOff(){
		SharedPreferences settings = getSharedPreferences("prefs", MODE_PRIVATE);
		boolean usePasscode = settings.getBoolean("use_passcode", false);
		// With the lock off, pressing log off does nothing.
		if(usePasscode){
			Intent i = new Intent(this, LockScreen.class);
			// CLEAR_TOP removes activities above an existing LockScreen in the task instead of
			// stacking a new copy on them.
			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(i);
		}
		
	}

}
