package zalmeVel.spyToolkit;

import android.content.pm.ActivityInfo;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;

/**
 * Once activated, dims the screen, takes the first orientation reading as a baseline and raises
 * the alarm once per visit when the summed change exceeds 5.
 */
public class IntruderAlert extends Applet implements SensorEventListener{
	
	MediaPlayer dog, beep, thud;
	WindowManager.LayoutParams lp;
	
	boolean started = false;
	private SensorManager mManager;
	float origOne = 0;
	float origTwo = 0;
	float origZero = 0;
	
	boolean activated = false;
	
	boolean triggered = false; //false if the alarm has not yet gone off, true otherwise.
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.intruder_alert);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
		mManager = (SensorManager) getSystemService(SENSOR_SERVICE);
		dog = MediaPlayer.create(this, R.raw.dog_bark);
		beep = MediaPlayer.create(this, R.raw.morse_code_beep);
		thud = MediaPlayer.create(this, R.raw.thud);
		
		Button activate = (Button) findViewById(R.id.activate);
		activate.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				activated = true;
				Button button = (Button) findViewById(R.id.activate);
				button.setText(R.string.activated);
			}
		});
	}
	
	@Override
	protected void onResume() {
	  super.onResume();
	  mManager.registerListener(this, mManager.getDefaultSensor(Sensor.TYPE_ORIENTATION), SensorManager.SENSOR_DELAY_FASTEST);
	}

	@Override
	protected void onStop() {
	  mManager.unregisterListener(this);
	  // Re-armed for the next visit: a new baseline is taken and the alarm can sound again.
	  started = false;
	  triggered = false;
	  turnOffDog();
	  turnOffBeep();
	  turnOffThud();
	  
	  //set the lighting back to full brightness
	  lp = getWindow().getAttributes();
	  lp.screenBrightness=100F;
	  getWindow().setAttributes(lp);
	  
	  super.onStop();
	}

	@Override
	protected void onDestroy() {
	  dog.release();
	  beep.release();
	  thud.release();
	  super.onDestroy();
	}


	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		if(activated == true){
			// Dims only before the alarm, so the full brightness set by intruderAlert is not
			// overridden by later readings.
			if(triggered == false){
				//set the lighting to something very dark.
				lp = getWindow().getAttributes();
				lp.screenBrightness=WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_OFF;
				getWindow().setAttributes(lp);
			}
					
			float two = event.values[2];
			float one = event.values[1];
			float zero = event.values[0];
			
			// The first reading after activation is the baseline; every later reading is compared
			// against it.
			if(started == false){
				origOne = one;
				origTwo = two;
				origZero = zero;
				started = true;
			}else{
				// Unreliable readings are ignored, so they can't trigger the alarm.
				if(event.accuracy != SensorManager.SENSOR_STATUS_UNRELIABLE){
					// Example: baseline (10, 0, 0) and reading (13, 2, 1) give 3 + 2 + 1 = 6,
					// which triggers; a total of exactly 5 does not.
					if(Math.abs((origOne-one))+Math.abs((origTwo-two))+Math.abs((origZero-zero)) > 5){
						intruderAlert();
					}
				}

			}
		}
	}
	
	private void intruderAlert(){

		// Sounds start only on the first call; triggered is set afterwards, so later readings do
		// nothing here until onStop re-arms the alarm.
		if(triggered == false){
			
			//set the lighting back to full brightness
			  lp = getWindow().getAttributes();
			  lp.screenBrightness=100F;
			  getWindow().setAttributes(lp);
			  
			((Button) findViewById(R.id.activate)).setText(R.string.intruder_alert);
			
			CheckBox one = (CheckBox) findViewById(R.id.checkBox1);
			CheckBox two = (CheckBox) findViewById(R.id.checkBox2);
			CheckBox three = (CheckBox) findViewById(R.id.checkBox3);
			
			if(one.isChecked()){
				turnOnDog();
			}
			if(two.isChecked()){
				turnOnBeep();
			}
			if(three.isChecked()){
				turnOnThud();
			}
		}
		triggered = true;
		
	}
	public void turnOnDog(){
		dog.start();
	}
	/**
	 * A stopped MediaPlayer cannot be started again without being prepared, so it is released and
	 * recreated ready for the next alarm.
	 */
	public void turnOffDog(){
		dog.stop();
		dog.release();
		dog = null;
		dog = MediaPlayer.create(this, R.raw.dog_bark);
	}
	public void turnOnBeep(){
		beep.start();
	}
	public void turnOffBeep(){
		beep.stop();
		beep.release();
		beep = null;
		beep = MediaPlayer.create(this, R.raw.morse_code_beep);
	}
	public void turnOnThud(){
		thud.start();
	}
	public void turnOffThud(){
		thud.stop();
		thud.release();
		thud = null;
		thud = MediaPlayer.create(this, R.raw.thud);
	}

}
