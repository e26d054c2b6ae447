/*
 * Loads a fixed layout as this screen's content and adds no behavior of its own.
 */
package zalmeVel.spyToolkit;

import android.os.Bundle;

public class CodeCreationManual extends Applet
{
	@Override 
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		//Load layout
		setContentView(R.layout.code_creation_manual);
	}
}
