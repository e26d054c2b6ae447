package zalmeVel.spyToolkit;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

/**
 * Screen for a shift cipher over letters and digits. Exactly one of checked1 to checked5 is true
 * at a time, and it picks the code number that encode and decode use.
 */
public class CipherMaker extends Applet
{
	
	/**
	 * checked1 starts selected, so a shift exists before any button is pressed.
	 */
	boolean checked1 = true;
	boolean checked2 = false;
	boolean checked3 = false;
	boolean checked4 = false;
	boolean checked5 = false;
	
	@Override 
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		// Load layout
		setContentView(R.layout.cipher_maker);
		
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
		//Get UI references
		Button	one			= (Button)findViewById(R.id.button1),
		two = (Button)findViewById(R.id.button2), 
		three = (Button)findViewById(R.id.button3), 
		four = (Button)findViewById(R.id.button4),
		five = (Button)findViewById(R.id.button5);
		
		//Resize Buttons to take up full width of screen with 5 buttons:
		//Get Display width
		Display	display	= getWindowManager().getDefaultDisplay();
		// Five equal-width buttons fill the screen width. A 1080 px screen gives 216 px each, and
		// any leftover pixels stay unused.
		int width = display.getWidth();
		
		//Divide by 5 (Buttons across screen)
		width = width / 5;
		
		//Set new button width
		ViewGroup.LayoutParams
		param1 = one.getLayoutParams(),
		param2 = two.getLayoutParams(),
		param3 = three.getLayoutParams(),
		param4 = four.getLayoutParams(),
		param5 = five.getLayoutParams();
		
		param1.width = width;
		param2.width = width;
		param3.width = width;
		param4.width = width;
		param5.width = width;
		
		one.setLayoutParams(param1);
		two.setLayoutParams(param2);
		three.setLayoutParams(param3);
		four.setLayoutParams(param4);
		five.setLayoutParams(param5);
		
		//Set default background colour for buttons:
		one.setBackgroundColor(Color.parseColor("#D8D8D8"));
		two.setBackgroundColor(Color.parseColor("#D8D8D8"));
		three.setBackgroundColor(Color.parseColor("#D8D8D8"));
		four.setBackgroundColor(Color.parseColor("#D8D8D8"));
		five.setBackgroundColor(Color.parseColor("#D8D8D8"));
		
		//Resize Edit Text Fields to be equal height in the top half of the screen
		//Get ydpi
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		float ydpi = dm.ydpi;
		
		//Reserve space for the other controls, scaled by vertical dpi
		int subtract = 200;
		// 200 is scaled from a 160 dpi baseline. For example, ydpi 480 reserves 600 px.
		subtract = (int)(subtract * (ydpi/160));
		
		//Get Display height
		int height = display.getHeight();
		//Subtract and divide by 2, as there are two text fields
		height = (height - subtract) / 2;
		
		//Set sizes:
		TextView instructions = (TextView)findViewById(R.id.editText1);
		
		// For example, a 1920 px tall screen with 600 px reserved gives (1920 - 600) / 2 = 660 px.
		// Only editText1 is resized.
		ViewGroup.LayoutParams instructionsParams = instructions.getLayoutParams();
		instructionsParams.height = height;
		
		instructions.setLayoutParams(instructionsParams);
		
		// Listeners are attached after sizing. logic also repaints the buttons so the default
		// selection shows.
		logic();
	}

	void logic()
	{	
		// Paints the initial selection before any click.
		showBooleans();
		
		//Get UI references
		Button	one			= (Button)findViewById(R.id.button1),
				two = (Button)findViewById(R.id.button2), 
				three = (Button)findViewById(R.id.button3), 
				four = (Button)findViewById(R.id.button4),
				five = (Button)findViewById(R.id.button5),
				encode = (Button)findViewById(R.id.encode),
				decode = (Button)findViewById(R.id.decode);
		
		encode.setOnClickListener(new OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				encode();
			}
		});
		
		decode.setOnClickListener(new OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				decode();
			}
		});
		
		//Set button onclick listeners
		one.setOnClickListener(new OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				// Each button clears every other flag so only one stays set.
				checked1 = true;
				checked2 = false;
				checked3 = false;
				checked4 = false;
				checked5 = false;
				showBooleans();
			}
		});
		
		two.setOnClickListener(new OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				checked1 = false;
				checked2 = true;
				checked3 = false;
				checked4 = false;
				checked5 = false;
				showBooleans();
			}
		});
		
		three.setOnClickListener(new OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				checked1 = false;
				checked2 = false;
				checked3 = true;
				checked4 = false;
				checked5 = false;
				
				showBooleans();
			}
		});
		
		four.setOnClickListener(new OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				checked1 = false;
				checked2 = false;
				checked3 = false;
				checked4 = true;
				checked5 = false;
				showBooleans();
			}
		});
		
		five.setOnClickListener(new OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				checked1 = false;
				checked2 = false;
				checked3 = false;
				checked4 = false;
				checked5 = true;
				showBooleans();
			}
		});
	}
	
	/**
	 * All five are reset to light grey first, then only the selected one is darkened. Without the
	 * reset, the previous selection would stay dark.
	 */
	void showBooleans()
	{
		Button	one			= (Button)findViewById(R.id.button1),
				two = (Button)findViewById(R.id.button2), 
				three = (Button)findViewById(R.id.button3), 
				four = (Button)findViewById(R.id.button4),
				five = (Button)findViewById(R.id.button5);
		
		one.setBackgroundColor(Color.parseColor("#D8D8D8"));
		two.setBackgroundColor(Color.parseColor("#D8D8D8"));
		three.setBackgroundColor(Color.parseColor("#D8D8D8"));		
		four.setBackgroundColor(Color.parseColor("#D8D8D8"));		
		five.setBackgroundColor(Color.parseColor("#D8D8D8"));		
		
		if (checked1) one.setBackgroundColor(Color.parseColor("#666666"));
		if (checked2) two.setBackgroundColor(Color.parseColor("#666666"));
		if (checked3) three.setBackgroundColor(Color.parseColor("#666666"));		
		if (checked4) four.setBackgroundColor(Color.parseColor("#666666"));		
		if (checked5) five.setBackgroundColor(Color.parseColor("#666666"));		
	}
	
	/**
	 * Reads editText1 and writes the shifted text to editText2. With stored seed 1 and button two
	 * selected, add = 2*2 + 1 = 5, so "a" becomes "f" and "8" becomes "3".
	 */
	void encode()
	{
		//Get refs
		TextView instructions = (TextView)findViewById(R.id.editText1);
		TextView code = (TextView)findViewById(R.id.editText2);
		
		//Get String from edit text instructions
		String input = instructions.getText().toString();
		
		//Determin numerical value from boolean controlls
		int codeNumber = 0;
		
		// The fifth button maps to 6, not 5. Squared below, the codes are 1, 4, 9, 16 or 36.
		if (checked1) codeNumber = 1;
		if (checked2) codeNumber = 2;
		if (checked3) codeNumber = 3;
		if (checked4) codeNumber = 4;
		if (checked5) codeNumber = 6;
		
		//Get seed from preferences
				SharedPreferences		settings		= getSharedPreferences("prefs", MODE_PRIVATE);
				// Falls back to 1 when no seed has been stored.
				int seed = settings.getInt("cipherSeed", 1);
		
		//Reduce seed to 25 or less
		seed = reduce(seed);
				
		//Add seed
		int add = (codeNumber * codeNumber) + seed;
		
		//Create encoded String
		String encoded = addChar(input, add);
		
		//Show encoded text
		code.setText(encoded);
	}
	
	/**
	 * Uses the same key as encode with the opposite sign, so text encoded with the same button and
	 * seed shifts back. It also reads editText1 and writes editText2.
	 */
	void decode()
	{
		//Get refs
		TextView instructions = (TextView)findViewById(R.id.editText1);
		TextView code = (TextView)findViewById(R.id.editText2);
		
		//Get String from edit text instructions
		String input = instructions.getText().toString();
		
		//Determine numerical value from boolean controlls
		int codeNumber = 0;
		
		if (checked1) codeNumber = 1;
		if (checked2) codeNumber = 2;
		if (checked3) codeNumber = 3;
		if (checked4) codeNumber = 4;
		if (checked5) codeNumber = 6;
		
		//Get seed from preferences
				SharedPreferences		settings		= getSharedPreferences("prefs", MODE_PRIVATE);
				int seed = settings.getInt("cipherSeed", 1);
		
		//Reduce seed to 25 or less
		seed = reduce(seed);
				
		//Add seed
		int add = (codeNumber * codeNumber) + seed;
		
		//Create decoded String
		String decoded = addChar(input, -add);
		
		//Show decoded text
		code.setText(decoded);
	}
	
	/**
	 * Shifts digits within 0-9 and letters within their own case, wrapping around. Every other
	 * character passes through unchanged. A shifted character lands back inside its own range, so
	 * it never matches a later range check and is shifted only once. Example: "z" with add 5 gives
	 * 127, minus 26 is "e".
	 */
	String addChar(String input, int add)
	{
		//Create Instance Stirng to Return:
		String output = "";
		
		//Loop over each character of input
		for (int i = 0; i < input.length(); i++)
		{
			//Get char at current letter
			int charInput = input.charAt(i);
			
			//If char is a digit
			if (charInput < 58 && charInput > 47)
			{
				//Add code to int
				charInput += add;
				
				//If charInput is less than 48 add 10
				while (charInput < 48) charInput += 10;
				
				//if charInput is larger than 57, subtract 10
				while (charInput > 57) charInput -= 10;
			}
			
			//Do same procedure if capital
			if (charInput < 91 && charInput > 64)
			{ 
				//Add code to int
				charInput += add;
				
				//If charInput is less than 65 add 26
				while (charInput < 65) charInput += 26;
				
				//if charInput is larger than 90, subtract 26
				while (charInput > 90) charInput -= 26;
			}
			
			//Do same procedure if lowercase
			if (charInput < 123 && charInput > 96)
			{
				//Add code to int
				charInput += add;
				
				//If charInput is less than 97 add 26
				while (charInput < 97) charInput += 26;
				
				//if charInput is larger than 122, subtract 26
				while (charInput > 122) charInput -= 26;
			}
			
			//Convert charInput back to string and add to output
			output += (char) charInput;
		}
		
		//Return output
		return output;
	}
	
	/**
	 * Halves with integer division until the value is at most 25, e.g. 100 → 50 → 25, or 60 → 30 →
	 * 15. Values of 25 or less, including zero and negatives, come back unchanged.
	 */
	int reduce(int input)
	{
		//Halve input until it is 25 or less
		while (input > 25) input = input / 2;
				
		//Return input
		return input;
	}
}
