/*
 * Waits for the delay passed in the intent as milliseconds, then plays whichever of three sound
 * clips the intent's flags select, with screen brightness forced off meanwhile. A Timer runs
 * playSounds on its own background thread. pause(), reached from the button or from onPause, stops
 * and rebuilds each player, cancels the timer, restores brightness and opens MainActivity.
 */
package zalmeVel.spyToolkit;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;

import java.util.Timer;
import java.util.TimerTask;

public class DiversionCreatorActive extends Activity {
	
	MediaPlayer dog, beep, thud;
	Timer		timer	= new Timer();
	WindowManager.LayoutParams lp;
	
	boolean on = false;
	int time = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		//Load layout
		setContentView(R.layout.blank);
		
		//disable rotation
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
		//Load MediaPlayers
		dog 	= MediaPlayer.create(this, R.raw.dog_bark);
		beep 	= MediaPlayer.create(this, R.raw.morse_code_beep);
		thud 	= MediaPlayer.create(this, R.raw.thud);
		
		//Load in Brightness control
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_OFF;
		getWindow().setAttributes(lp);
		
		//Load in time from intent
		time = getIntent().getExtras().getInt("time");
				
		// The first run comes time milliseconds from now, e.g. 90000 when one minute and thirty
		// seconds were entered.
		timer.scheduleAtFixedRate(new TimerTask()
		{
			@Override
			public void run()
			{
				playSounds();
			}
		}, time, 429496721L);
		
		//Get refs:
		Button go = (Button)findViewById(R.id.go);
		
		//Set onClick:
		go.setOnClickListener(new OnClickListener() 
		{			
			@Override
			public void onClick(View v) 
			{
				pause();
			}
		});
	}
	
	public void playSounds()
	{
		// The flags are reread from the launch intent on each run, and any combination of the
		// three clips may play together.
		if (getIntent().getExtras().getBoolean("one")) turnOnDog();
		if (getIntent().getExtras().getBoolean("two")) turnOnBeep();
		if (getIntent().getExtras().getBoolean("three")) turnOnThud();
	}
	
	@Override
	public void onPause()
	{
		super.onPause();
		// Leaving the foreground by any route runs pause(), so the sounds and the timer stop.
		pause();
	}
	
	void pause()
	{
		//Turn off noises
		turnOffDog();
		turnOffBeep();
		turnOffThud();
		
		//Cancel timer and tasks
		timer.cancel();
		timer.purge();
		
		//Return brightness
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.screenBrightness = 100.0F;
		getWindow().setAttributes(lp);
		
		//Go to main activity
		Intent i = new Intent(DiversionCreatorActive.this, MainActivity.class);
		// Starting MainActivity triggers this activity's onPause, so after a button press pause()
		// runs a second time and each player is rebuilt again.
		startActivity(i);
	}

	@Override
	protected void onDestroy()
	{
		//Release the players that pause() created
		dog.release();
		beep.release();
		thud.release();
		super.onDestroy();
	}
	
	public void turnOnDog()
	{
		//Start dog
		dog.start();
	}

	public void turnOffDog()
	{
		// A stopped and released player cannot be reused, so a new one is created, which leaves
		// dog valid for onDestroy.
		dog.stop();
		dog.release();
		dog = null;
		dog = MediaPlayer.create(this, R.raw.dog_bark);
	}
	
	public void turnOnBeep()
	{
		//Start beep
		beep.start();
	}

	public void turnOffBeep()
	{
		beep.stop();
		beep.release();
		beep = null;
		beep = MediaPlayer.create(this, R.raw.morse_code_beep);
	}
	
	public void turnOnThud()
	{
		//Start thud
		thud.start();
	}

	public void turnOffThud()
	{
		thud.stop();
		thud.release();
		thud = null;
		thud = MediaPlayer.create(this, R.raw.thud);
	}
}
