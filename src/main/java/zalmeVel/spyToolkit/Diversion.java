package zalmeVel.spyToolkit;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import java.util.Timer;

/**
 * Collects a delay and the chosen sounds, then hands them to DiversionCreatorActive.
 */
public class Diversion extends Applet
{
	Timer		timer	= new Timer();
	WindowManager.LayoutParams lp;
	CheckBox one, two, three;
	
	int time = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		//Load layout
		setContentView(R.layout.diversion);
		
		//disable rotation
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
		//Get refrence to button
		Button go = (Button)findViewById(R.id.go);
		
		//set on click listener
		go.setOnClickListener(new OnClickListener() 
		{			
			@Override
			public void onClick(View v) 
			{
				//Get refs to text fields
				EditText seconds = (EditText)findViewById(R.id.seconds), minutes = (EditText)findViewById(R.id.minutes);
				
				//Get refs to checkboxes:
				one = (CheckBox)findViewById(R.id.checkBox1);
				two = (CheckBox)findViewById(R.id.checkBox2);
				three = (CheckBox)findViewById(R.id.checkBox3);
				
				//Get the ints from these edit text fields
				int	sec = 0,
					min = 0;
				
				//Get ints from text fields:
				if (minutes.getText().toString().length() > 0 && minutes.getText().toString().length() < 5) min = Integer.parseInt(minutes.getText().toString()); 
				// Only entries of 1 to 4 characters are parsed, and empty or longer entries leave
				// 0. The largest total is 9999 minutes plus 9999 seconds, 609,939 s or 609,939,000
				// ms, which fits in an int.
				if (seconds.getText().toString().length() > 0 && seconds.getText().toString().length() < 5) sec = Integer.parseInt(seconds.getText().toString()); 
				
				//Get time in seconds:
				time = (min * 60) + sec;
				
				//Create New Intent
				Intent i = new Intent(Diversion.this, DiversionCreatorActive.class);
				
				//Convert time to milliseconds:
				time = time * 1000;
				
				//Send time in milis to next intent
				i.putExtra("time", time);
				
				//Send bool values of checkboxes to next intent:
				i.putExtra("one", one.isChecked());
				// The keys "time", "one", "two" and "three" must match what DiversionCreatorActive
				// reads. For example, 2 min 30 s sends a time of 150000.
				i.putExtra("two", two.isChecked());
				i.putExtra("three", three.isChecked());
				
				//Act on intent
				startActivity(i);
			}
		});
	}
}
