/*
 * Shows only the voice disguiser layout, with no listeners or other behaviour attached.
 */
package zalmeVel.spyToolkit;

import android.os.Bundle;

public class VoiceDisguiser extends Applet {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.voice_disguiser);
		

	}
	
}
