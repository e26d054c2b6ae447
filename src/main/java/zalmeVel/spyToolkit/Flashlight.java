/*
 * Toggles the camera flash as a torch on each press of one button, with a short vibration on every
 * press. lightOn selects turnOn or turnOff. The camera is opened only on devices that report a
 * flash and is released by turnOff, which onPause also calls when the light is on.
 */
package zalmeVel.spyToolkit;

import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

public class Flashlight extends Applet
{
	//Led booleans
	boolean lightOn = false;
	
	//Camera refernece
	Camera cam = null;
	
	@Override 
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		//Load layout
		setContentView(R.layout.flashlight);
		
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
		//Set up the light button
		logic();
	}

	void logic()
	{
		Button b = (Button)findViewById(R.id.button1);
		
		b.setTextColor(Color.parseColor("#000000"));
		b.setTextSize(50F);
		
		b.setOnClickListener(new OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				// The flag is flipped first, so its new value decides which branch runs.
				lightOn = !lightOn;
				
				//Vibrator
				Vibrator vib = (Vibrator)getSystemService(VIBRATOR_SERVICE);
				vib.vibrate(100);
				
				if (lightOn)
					turnOn();
				else
					turnOff();
			}
		});
	}
	
	void turnOn()
	{
		if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH))
		{
			//Instantiate cam
			cam = Camera.open();
			
			//Camera Parameters
			Camera.Parameters par = cam.getParameters();
			par.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
			cam.setParameters(par);
			// The parameters are written back before the preview starts, and the light stays on
			// until turnOff stops the preview and releases the camera.
			cam.startPreview();
		
			//Set text
			((Button)findViewById(R.id.button1)).setText("Press Screen to Turn Off Light");
		}
		else
		{
			((Button)findViewById(R.id.button1)).setText("Your Device Does Not Have a Flashlight");
			
			//Stay marked as on, so the next press goes through turnOff
			lightOn = true;
		}
	}
	
	void turnOff()
	{
		if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH))
		{
			//CAmera Stop
			cam.stopPreview();
			cam.release();
			// Cleared so the next turnOn opens a fresh camera.
			cam = null;
			
			//Set text
			((Button)findViewById(R.id.button1)).setText("Press Screen to Turn On Light");
		}
	}
	
	@Override
	protected void onPause()
	{
		super.onPause();
		
		//Turn off light
		if (lightOn)
		{
			// Flipping lightOn keeps the toggle consistent after returning, so the next press
			// turns the light on again.
			lightOn = !lightOn;
			turnOff();
		}
	}
}
