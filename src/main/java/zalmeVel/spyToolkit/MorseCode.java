/*
 * Sends Morse code as a beep, and optionally as vibration, in one of three modes chosen by three
 * top buttons. Mode one sounds while a key button is held. Mode two converts typed text with
 * MorseCodeConverter and plays it one unit per timer tick. Mode three only shows a key image. The
 * click handlers in logic set the mode flags and the shared isTransmitting and unitIndex, and
 * showBooleans then redraws which views are visible.
 */
package zalmeVel.spyToolkit;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import java.util.Timer;
import java.util.TimerTask;

public class MorseCode extends Applet {
	MediaPlayer mp;
	Vibrator vib;
	/**
	 * Mode flags; each mode button sets exactly one of them, and mode one is the starting mode.
	 */
	boolean checked1 = true;
	boolean checked2 = false;
	boolean checked3 = false;
	boolean beepOn = false;
	Timer timer = new Timer();
	boolean isTransmitting = false;
	/**
	 * Index, in the converted array, of the next unit to play; it is reset to 0 on Go and on each
	 * mode change.
	 */
	int unitIndex = 0;
	boolean vibrateWhileTransmitting = false;
	/**
	 * Milliseconds per Morse unit, also used as the timer period; onCreate replaces it before
	 * logic schedules the timer.
	 */
	int transmitRate = 500;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.morse_code);
		
		mp = MediaPlayer.create(this, R.raw.morse_code_beep);
        vib = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		
        SharedPreferences settings = getSharedPreferences("prefs", MODE_PRIVATE);
        vibrateWhileTransmitting = settings.getBoolean("vibrateWhileTransmitting", false);
        // A higher stored speed gives shorter units; the default 300 gives 600 - 300 = 300 ms. The
        // stored speed must stay below 600, because scheduleAtFixedRate rejects a period of zero
        // or less.
        transmitRate = 600 - settings.getInt("transmitSpeed", 300);
        
        
		Button but1 = (Button) findViewById(R.id.button1);
		Button but2 = (Button) findViewById(R.id.button2);
		Button but3 = (Button) findViewById(R.id.button3);
		
		Display display = getWindowManager().getDefaultDisplay();
        int x = display.getWidth();
        
        int xLength = x / 3;
        
        ViewGroup.LayoutParams lp1 = but1.getLayoutParams();
        ViewGroup.LayoutParams lp2 = but2.getLayoutParams();
        ViewGroup.LayoutParams lp3 = but3.getLayoutParams();
        
        lp1.width = xLength;
        lp2.width = xLength;
        lp3.width = xLength;
       
        but1.setLayoutParams(lp1);
        but2.setLayoutParams(lp2);
        but3.setLayoutParams(lp3);
       
        but1.setBackgroundColor(Color.parseColor("#D8D8D8"));
        but2.setBackgroundColor(Color.parseColor("#D8D8D8"));
        but3.setBackgroundColor(Color.parseColor("#D8D8D8"));
        
        showBooleans();
        logic();
	}
	@Override
	public void onPause(){
		super.onPause();
        // Stops text playback; the timer keeps running, but its ticks do nothing while
        // isTransmitting is false.
        isTransmitting = false;
        turnOffBeep();
        vib.cancel();
	}
	@Override
	protected void onDestroy(){
		stopTimer();
		mp.release();
		super.onDestroy();
	}
	void showBooleans(){
		if(mp.isPlaying()){
			turnOffBeep();
		}
		vib.cancel();
		
		Button but1 = (Button) findViewById(R.id.button1);
		Button but2 = (Button) findViewById(R.id.button2);
		Button but3 = (Button) findViewById(R.id.button3);
		ImageView key = (ImageView) findViewById(R.id.imageView1);
		Button transmit = (Button) findViewById(R.id.button4);
		Button go = (Button) findViewById(R.id.button5);
		EditText input = (EditText) findViewById(R.id.editText1);
		
		// Any edit stops text playback, so a message is never played while it is being changed.
		input.addTextChangedListener(new TextWatcher(){
			@Override
			public void afterTextChanged(Editable s) {
				turnOffBeep();
				isTransmitting = false;
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {}});
		
		
		but1.setBackgroundColor(Color.parseColor("#D8D8D8"));
		but2.setBackgroundColor(Color.parseColor("#D8D8D8"));
		but3.setBackgroundColor(Color.parseColor("#D8D8D8"));
		
		// Each block shows the views for its mode; because of the grey reset above, only the
		// chosen button stays dark.
		if(checked1 == true){
			but1.setBackgroundColor(Color.parseColor("#666666"));
			key.setVisibility(ImageView.INVISIBLE);
	        transmit.setVisibility(Button.VISIBLE);
	        go.setVisibility(Button.INVISIBLE);
	        input.setVisibility(EditText.INVISIBLE);
		}
		if(checked2 == true){
			but2.setBackgroundColor(Color.parseColor("#666666"));
			key.setVisibility(ImageView.INVISIBLE);
	        transmit.setVisibility(Button.INVISIBLE);
	        go.setVisibility(Button.VISIBLE);
	        input.setVisibility(EditText.VISIBLE);
	        turnOffBeep();
		}
		if(checked3 == true){
			but3.setBackgroundColor(Color.parseColor("#666666"));
			key.setVisibility(ImageView.VISIBLE);
	        transmit.setVisibility(Button.INVISIBLE);
	        go.setVisibility(Button.INVISIBLE);
	        input.setVisibility(EditText.INVISIBLE);
	        turnOffBeep();
		}
	}
	void logic(){
		Button but1 = (Button) findViewById(R.id.button1);
		Button but2 = (Button) findViewById(R.id.button2);
		Button but3 = (Button) findViewById(R.id.button3);
		Button transmit = (Button) findViewById(R.id.button4);
		Button go = (Button) findViewById(R.id.button5);
		
		but1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
					checked1 = true;
					checked2 = false;
					checked3 = false;
					isTransmitting = false;
					unitIndex = 0;
					showBooleans();
			}
		});
		but2.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				checked1 = false;
				checked2 = true;
				checked3 = false;
				isTransmitting = false;
				unitIndex = 0;
				showBooleans();
			}
		});
		but3.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				checked1 = false;
				checked2 = false;
				checked3 = true;
				isTransmitting = false;
				unitIndex = 0;
				showBooleans();
			}
		});
		// In mode one the beep sounds from press to release. Returning true keeps the later events
		// of the gesture, including ACTION_UP, coming to this listener.
		transmit.setOnTouchListener(new View.OnTouchListener() {
	        @Override
	        public boolean onTouch(View v, MotionEvent event) {
	        	if(event.getAction() == MotionEvent.ACTION_DOWN){
	        		turnOnBeep();
	        		if(vibrateWhileTransmitting){
	            		// The very long vibration lasts until ACTION_UP cancels it.
	            		vib.vibrate(100000000);
	            	}
		        }else if(event.getAction() == MotionEvent.ACTION_UP){
		        	turnOffBeep();
		        	if(vibrateWhileTransmitting){
		            		vib.cancel();
		            	}
		        }
	            return true;
	        }
	    });
		
		// Fires on the Timer thread every transmitRate ms and hands each tick to the UI thread, which
		// owns the text field, the player and the fields the buttons reset. The whole text is
		// converted again on each tick.
		timer.scheduleAtFixedRate(new TimerTask() {
			
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if(isTransmitting){
							EditText inputTextView = (EditText) findViewById(R.id.editText1);
							String input = inputTextView.getText().toString();

							// An empty field converts to an empty array, so the first tick ends
							// the transmission.
							boolean[] array = MorseCodeConverter.toMorse(input);

							playArray(array, unitIndex);
							unitIndex++;
						}
					}
				});
			}
		}, 0, transmitRate);
		
		go.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Playback begins on the next timer tick, from the first unit.
				isTransmitting = true;
				unitIndex = 0;
			}
		});
	}
	
	/**
	 * Plays one unit: true starts or continues the beep and false pauses it, so a dash's three
	 * true units sound as one tone. Past the end it clears isTransmitting, which stops later ticks
	 * from calling here.
	 */
	void playArray(boolean[] input, int at){
    	
    	if(at < input.length){
    		if(input[at] == true){
    			turnOnBeep();
            	if(vibrateWhileTransmitting){
            		// Each sound unit vibrates for one unit length, so consecutive sound units
            		// vibrate back to back.
            		vib.vibrate(transmitRate);
            	}
    		}
    		else{
    			turnOffBeep();
    		}
    	}
    	else{
    		isTransmitting = false;
    	}
    }
	void stopTimer(){
		timer.cancel();
		timer.purge();
	}
	
	public void turnOnBeep(){
		mp.start();
	}
	/**
	 * Starting before pausing puts the player in the started state, from which pause is allowed.
	 * The player is left paused rather than stopped, so turnOnBeep can start it again without
	 * preparing it.
	 */
	public void turnOffBeep(){
		mp.start();
		mp.pause();
	}
}
