/*
 * Gates entry to the main screen behind a numeric passcode kept in the "prefs" shared preferences.
 * When "use_passcode" is off, onCreate starts MainActivity at once. Otherwise it sizes nine keypad
 * buttons into a three-by-three grid and sends each press to manageClick with that button's digit.
 * manageClick builds the entered number in currentPin and starts MainActivity when it equals the
 * stored passcode.
 */
package zalmeVel.spyToolkit;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

public class LockScreen extends Activity {

	/**
	 * Holds the default until onCreate reads the stored passcode, and is compared as a whole
	 * number against currentPin.
	 */
	int correctPin = 1111;
	/**
	 * Digits entered so far, as a decimal number; 0 means nothing is entered, which is why the pin
	 * text is left blank at 0.
	 */
	int currentPin = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
		SharedPreferences settings = getSharedPreferences("prefs", MODE_PRIVATE);
		
		boolean usePasscode = settings.getBoolean("use_passcode", false);
		
		// onCreate does not return after launching, so the keypad below is still built; finishing
		// keeps it from showing again when back is pressed on the main screen.
		if(usePasscode == false){
			launchApp();
			finish();
		}

		// A missing "passcode" entry falls back to 1111, the same value the field starts with.
		correctPin = settings.getInt("passcode", 1111);
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lock_screen);
		
		// The layout ids are not in digit order; each button's digit comes from the value its
		// listener below passes to manageClick, not from its id.
		Button but1 = (Button) findViewById(R.id.button1);
		Button but2 = (Button) findViewById(R.id.button7);
		Button but3 = (Button) findViewById(R.id.button2);
		Button but4 = (Button) findViewById(R.id.button5);
		Button but5 = (Button) findViewById(R.id.button8);
		Button but6 = (Button) findViewById(R.id.button6);
		Button but7 = (Button) findViewById(R.id.button3);
		Button but8 = (Button) findViewById(R.id.button9);
		Button but9 = (Button) findViewById(R.id.button4);
		
		Display display = getWindowManager().getDefaultDisplay();
        int x = display.getWidth();
        // Three equal columns, with integer division dropping any remainder; for example, a 720 px
        // wide screen gives 240 px per key.
        int xLength = x / 3;
        
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Converts 200 dp to pixels by scaling with ydpi/160; at ydpi 320 this is 400 px.
        int subtract = (int) (200 * (dm.ydpi / 160));//subtract the size of the lower panel (from dip to pixels)
        int y = display.getHeight();
        // The rows share the height left after that panel; for example, (1280 - 400) / 3 = 293 px
        // per row.
        int yLength = (y - subtract) / 3;
        
        
        ViewGroup.LayoutParams lp1 = but1.getLayoutParams();
        ViewGroup.LayoutParams lp2 = but2.getLayoutParams();
        ViewGroup.LayoutParams lp3 = but3.getLayoutParams();
        ViewGroup.LayoutParams lp4 = but4.getLayoutParams();
        ViewGroup.LayoutParams lp5 = but5.getLayoutParams();
        ViewGroup.LayoutParams lp6 = but6.getLayoutParams();
        ViewGroup.LayoutParams lp7 = but7.getLayoutParams();
        ViewGroup.LayoutParams lp8 = but8.getLayoutParams();
        ViewGroup.LayoutParams lp9 = but9.getLayoutParams();

        lp1.width = xLength;
        lp2.width = xLength;
        lp3.width = xLength;
        lp4.width = xLength;
        lp5.width = xLength;
        lp6.width = xLength;
        lp7.width = xLength;
        lp8.width = xLength;
        lp9.width = xLength;
        lp1.height = yLength;
        lp2.height = yLength;
        lp3.height = yLength;
        lp4.height = yLength;
        lp5.height = yLength;
        lp6.height = yLength;
        lp7.height = yLength;
        lp8.height = yLength;
        lp9.height = yLength;
        
        // Setting the edited params back on each button makes it lay out again at the new width
        // and height.
        but1.setLayoutParams(lp1);
        but2.setLayoutParams(lp2);
        but3.setLayoutParams(lp3);
        but4.setLayoutParams(lp4);
        but5.setLayoutParams(lp5);
        but6.setLayoutParams(lp6);
        but7.setLayoutParams(lp7);
        but8.setLayoutParams(lp8);
        but9.setLayoutParams(lp9);
       
        but1.setBackgroundColor(Color.parseColor("#D8D8D8"));
        but2.setBackgroundColor(Color.parseColor("#D8D8D8"));
        but3.setBackgroundColor(Color.parseColor("#D8D8D8"));
        but4.setBackgroundColor(Color.parseColor("#D8D8D8"));
        but5.setBackgroundColor(Color.parseColor("#D8D8D8"));
        but6.setBackgroundColor(Color.parseColor("#D8D8D8"));
        but7.setBackgroundColor(Color.parseColor("#D8D8D8"));
        but8.setBackgroundColor(Color.parseColor("#D8D8D8"));
        but9.setBackgroundColor(Color.parseColor("#D8D8D8"));
        
		but1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				manageClick(1);
			}
		});
		but2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				manageClick(2);
			}
		});
		but3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				manageClick(3);
			}
		});
		but4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				manageClick(4);
			}
		});
		but5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				manageClick(5);
			}
		});
		but6.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				manageClick(6);
			}
		});
		but7.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				manageClick(7);
			}
		});
		but8.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				manageClick(8);
			}
		});
		but9.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				manageClick(9);
			}
		});
	}
	
	/**
	 * Appends the pressed digit to currentPin; pressing 1 then 2 gives 1*10 + 2 = 12.
	 */
	void manageClick(int but) {
		TextView pin = (TextView) findViewById(R.id.textView1);
		
		currentPin *= 10;
		currentPin += but;
		
		// On a match the entry is cleared before launching, so coming back here shows an empty
		// pin.
		if(currentPin == correctPin){
			currentPin = 0;
			launchApp();
		}
		// A fifth digit goes past four places and clears the entry; a wrong 1234 followed by 5
		// gives 12345, which resets to 0, so the next try starts fresh.
		if(currentPin > 9999){
			currentPin = 0;
		}
		pin.setText("");
		if(currentPin != 0){
			pin.setText(Integer.toString(currentPin));
		}
	}

	/**
	 * With CLEAR_TOP, an existing MainActivity in the task is brought to the front and the
	 * activities above it are finished, instead of another copy being stacked.
	 */
	void launchApp(){
		Intent i = new Intent(this, MainActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
	}
}
