package zalmeVel.spyToolkit;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

/**
 * Screen that runs CodeBreak on the typed text, using the dictionary string resource.
 */
public class CodeBreaker extends Applet {

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		//Load layout
		setContentView(R.layout.code_breaker);
		
		//disable rotation
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
		//Get refs to button
		Button decode = (Button)findViewById(R.id.decode);
		
		//Set onclicks listener to decode
		decode.setOnClickListener(new OnClickListener() 
		{			
			// The result overwrites the input field, so a second press works on the already
			// cracked text.
			@Override
			public void onClick(View v) 
			{
				//Get refrence to input edit text:
				TextView input = (TextView)findViewById(R.id.input);
				
				//Get input from EditText & send to algorithm
				String inputString = input.getText().toString();
				
				//Send string to algorithm:
				String output = CodeBreak.crackTheCode(inputString, getString(R.string.dictionary));
				
				//Output String:
				input.setText(output);
			}
		});
	}
}
