/*
 * Checks Security's save and log off buttons and the Settings screen through the shared
 * preferences file in which the screens keep their values. save fills in Security and presses its
 * save button; the tests then read the stored keys directly, or build the next screen to see the
 * effect.
 */
package zalmeVel.spyToolkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static zalmeVel.spyToolkit.CodesTest.text;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Security's passcode rules and log off, and Settings. */
@RunWith(RobolectricTestRunner.class)
public class SecuritySettingsTest {

	static SharedPreferences prefs() {
		// Robolectric starts each test with a fresh application, so this file is empty at the
		// start of every test and the defaults show.
		return RuntimeEnvironment.getApplication().getSharedPreferences("prefs", Context.MODE_PRIVATE);
	}

	static Security save(boolean ticked, String code) {
		Security security = Robolectric.buildActivity(Security.class).setup().get();
		((CheckBox) security.findViewById(R.id.checkBox1)).setChecked(ticked);
		((TextView) security.findViewById(R.id.editText1)).setText(code);
		security.findViewById(R.id.button1).performClick();
		return security;
	}

	@Test
	public void savedPasscodeLocksTheNextStart() {
		save(true, "4567");
		// The code is kept as an int under passcode, with use_passcode beside it.
		assertEquals(4567, prefs().getInt("passcode", 0));
		assertTrue(prefs().getBoolean("use_passcode", false));

		LockScreen lock = Robolectric.buildActivity(LockScreen.class).setup().get();
		// While a passcode is set, the lock screen starts nothing until the code is typed.
		assertNull(shadowOf(lock).getNextStartedActivity());
		for (int digit = 4; digit <= 7; digit++) StartTest.press(lock, digit);
		assertEquals(MainActivity.class, StartTest.started(lock));
	}

	@Test
	public void invalidPasscodesAreRefused() {
		Security security = save(true, "1203");
		// A 0 anywhere is refused with its own message; 3 or 10 digits get the length message; an
		// empty field gets Enter A Passcode.
		assertEquals(security.getString(R.string.passcode_can_not_conain_0), text(security, R.id.textView2));
		security = save(true, "123");
		assertEquals(security.getString(R.string.passcode_must_be_4_numbers_long), text(security, R.id.textView2));
		security = save(true, "1234567891");
		assertEquals(security.getString(R.string.passcode_must_be_4_numbers_long), text(security, R.id.textView2));
		security = save(true, "");
		assertEquals("Enter A Passcode", text(security, R.id.textView2));
		// No refused entry stores anything.
		assertFalse(prefs().contains("passcode") || prefs().contains("use_passcode"));
	}

	@Test
	public void lockTurnsOffAndLogOffFollowsIt() {
		save(true, "1111");
		Security security = Robolectric.buildActivity(Security.class).setup().get();
		assertTrue(((CheckBox) security.findViewById(R.id.checkBox1)).isChecked());
		security.findViewById(R.id.button2).performClick();
		// Log off starts the lock screen only while the lock is on.
		assertEquals(LockScreen.class, StartTest.started(security));

		// Unticked, an empty code is accepted and the flag is stored as false.
		security = save(false, "");
		assertFalse(prefs().getBoolean("use_passcode", true));
		security.findViewById(R.id.button2).performClick();
		assertNull(shadowOf(security).getNextStartedActivity());
	}

	@Test
	public void settingsShowAndSaveTheToolsValues() {
		Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
		// Defaults with nothing stored: seed 1, vibration off, speed 300 on a bar whose maximum is
		// below 600.
		assertEquals("1", text(settings, R.id.cipher_seed));
		assertFalse(((CheckBox) settings.findViewById(R.id.checkBox1)).isChecked());
		assertEquals(300, ((SeekBar) settings.findViewById(R.id.seekBar1)).getProgress());
		assertTrue(((SeekBar) settings.findViewById(R.id.seekBar1)).getMax() < 600);

		((TextView) settings.findViewById(R.id.cipher_seed)).setText("3");
		((CheckBox) settings.findViewById(R.id.checkBox1)).setChecked(true);
		((SeekBar) settings.findViewById(R.id.seekBar1)).setProgress(450);
		settings.findViewById(R.id.save).performClick();

		CipherMaker cipher = Robolectric.buildActivity(CipherMaker.class).setup().get();
		((TextView) cipher.findViewById(R.id.editText1)).setText("a");
		cipher.findViewById(R.id.encode).performClick();
		// Seed 3 moves 'a' to 'e', four places, with no shift button pressed.
		assertEquals("e", text(cipher, R.id.editText2));
		// This class has no @Before, so media info is set here before MorseCode creates its
		// player.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
		MorseCode morse = Robolectric.buildActivity(MorseCode.class).setup().get();
		// Speed 450 is read back as a transmit rate of 150.
		assertEquals(150, morse.transmitRate);
		assertTrue(morse.vibrateWhileTransmitting);
		// stopTimer ends the MorseCode timer, since this test never destroys the screen.
		morse.stopTimer();

		settings = Robolectric.buildActivity(Settings.class).setup().get();
		assertEquals("3", text(settings, R.id.cipher_seed));
		((TextView) settings.findViewById(R.id.cipher_seed)).setText("");
		// An empty seed is saved as 0.
		settings.findViewById(R.id.save).performClick();
		assertEquals(0, prefs().getInt("cipherSeed", -1));
		((TextView) settings.findViewById(R.id.cipher_seed)).setText("9999999999");
		// 9999999999 is above Integer.MAX_VALUE, 2147483647, so it cannot be an int: it is saved
		// as 0 and the field is cleared.
		settings.findViewById(R.id.save).performClick();
		assertEquals(0, prefs().getInt("cipherSeed", -1));
		assertEquals("", text(settings, R.id.cipher_seed));
	}
}
