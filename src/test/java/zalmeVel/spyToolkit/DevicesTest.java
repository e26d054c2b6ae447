/*
 * Runs Diversion, Intruder Alert, Morse Code and Flashlight against Robolectric's shadow media
 * players, sensors, vibrator, package manager and camera. Preferences, the orientation sensor and
 * the flash feature are set before each screen is built. waitFor covers work that finishes later,
 * and the lifecycle checks make sure players end in END and that timers and cameras are released.
 */
package zalmeVel.spyToolkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static zalmeVel.spyToolkit.CodesTest.text;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;

import java.util.function.BooleanSupplier;

/** Diversion, Intruder Alert, Morse Code and Flashlight, with Robolectric's shadows as the device. */
@RunWith(RobolectricTestRunner.class)
public class DevicesTest {

	@Before
	public void sounds() {
		// Reports every data source as 200 ms long with no preparation delay, so the MediaPlayers
		// the screens create can be prepared under the shadow.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
	}

	/**
	 * Polls every 10 ms for up to 5 s; each round idles the main looper so callbacks posted to it
	 * from other threads run, and the assertion fails once the deadline passes.
	 */
	static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 5000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out: " + what, System.currentTimeMillis() < end);
			Thread.sleep(10);
			shadowOf(android.os.Looper.getMainLooper()).idle();
		}
	}

	/**
	 * Ticks boxes 1 and 3, presses go, and returns the Intent that Diversion started, or null when
	 * it started none.
	 */
	static Intent diversionIntent(String minutes, String seconds) {
		Diversion diversion = Robolectric.buildActivity(Diversion.class).setup().get();
		((TextView) diversion.findViewById(R.id.minutes)).setText(minutes);
		((TextView) diversion.findViewById(R.id.seconds)).setText(seconds);
		((CheckBox) diversion.findViewById(R.id.checkBox1)).setChecked(true);
		((CheckBox) diversion.findViewById(R.id.checkBox3)).setChecked(true);
		diversion.findViewById(R.id.go).performClick();
		return shadowOf(diversion).getNextStartedActivity();
	}

	@Test
	public void diversionPlaysChosenSoundsAfterTheDelayUntilStopped() throws Exception {
		Intent intent = diversionIntent("0", "1");
		assertEquals(DiversionCreatorActive.class, StartTest.classOf(intent));
		// Minutes and seconds become milliseconds: 0 min and 1 s give 1000.
		assertEquals(1000, intent.getIntExtra("time", -1));
		assertTrue(intent.getBooleanExtra("one", false) && intent.getBooleanExtra("three", false));
		assertFalse(intent.getBooleanExtra("two", true));

		DiversionCreatorActive active = Robolectric.buildActivity(DiversionCreatorActive.class, intent).setup().get();
		assertEquals(0F, active.getWindow().getAttributes().screenBrightness, 0F);
		MediaPlayer dog = active.dog, beep = active.beep, thud = active.thud;
		assertFalse("plays before the delay", dog.isPlaying());
		// The sounds start on their own after the 1000 ms delay, so the test polls instead of
		// asserting at once.
		waitFor("sounds", () -> dog.isPlaying() && thud.isPlaying());
		assertFalse(beep.isPlaying());

		// Go stops and releases the playing players, restores brightness 100 and starts
		// MainActivity.
		active.findViewById(R.id.go).performClick();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(dog).getState());
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(thud).getState());
		assertEquals(100F, active.getWindow().getAttributes().screenBrightness, 0F);
		assertEquals(MainActivity.class, StartTest.started(active));
	}

	@Test
	public void diversionTimeCountsEmptyOrLongFieldsAsZero() {
		// 2 min 30 s gives 2*60000 + 30*1000 = 150000; an empty minutes field counts as 0, and so
		// do the five-digit fields, leaving 5 s and 1 min.
		assertEquals(150000, diversionIntent("2", "30").getIntExtra("time", -1));
		assertEquals(2000, diversionIntent("", "2").getIntExtra("time", -1));
		assertEquals(5000, diversionIntent("12345", "5").getIntExtra("time", -1));
		assertEquals(60000, diversionIntent("1", "99999").getIntExtra("time", -1));
	}

	static ActivityController<IntruderAlert> activeAlert() {
		SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		// Without an orientation sensor getDefaultSensor returns null, so one is added before the
		// screen is set up.
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION));
		ActivityController<IntruderAlert> controller = Robolectric.buildActivity(IntruderAlert.class).setup();
		((CheckBox) controller.get().findViewById(R.id.checkBox1)).setChecked(true);
		// With checkBox1 ticked, the tests expect only the dog player to sound.
		return controller;
	}

	static void reading(int accuracy, float... values) {
		SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		Sensor orientation = sensors.getDefaultSensor(Sensor.TYPE_ORIENTATION);
		// Delivers the reading to every registered listener at once; accuracy 0 is
		// SensorManager.SENSOR_STATUS_UNRELIABLE and 3 is SENSOR_STATUS_ACCURACY_HIGH.
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setSensor(orientation).setValues(values).setAccuracy(accuracy).setTimestamp(1).build());
	}

	@Test
	public void intruderAlertSoundsWhenThePhoneMoves() {
		ActivityController<IntruderAlert> controller = activeAlert();
		IntruderAlert alert = controller.get();
		assertEquals(alert.getString(R.string.click_to_activate), text(alert, R.id.activate));
		alert.findViewById(R.id.activate).performClick();
		assertEquals(alert.getString(R.string.activated), text(alert, R.id.activate));

		// The first reading after activation only dims the screen and sets the values that later
		// readings are compared with.
		reading(3, 10, 0, 0);
		assertEquals(0F, alert.getWindow().getAttributes().screenBrightness, 0F);
		// A change of 3, 2 and 1 from that first reading is enough to sound the alarm, relabel the
		// button and light the screen.
		reading(3, 13, 2, 1);
		assertTrue(alert.dog.isPlaying());
		assertFalse(alert.beep.isPlaying() || alert.thud.isPlaying());
		assertEquals(100F, alert.getWindow().getAttributes().screenBrightness, 0F);
		assertEquals(alert.getString(R.string.intruder_alert), text(alert, R.id.activate));

		// Going away and back silences the dog, and the next first reading is taken as a fresh
		// starting point rather than compared with 13, 2, 1.
		controller.pause().stop().restart().start().resume();
		assertFalse(alert.dog.isPlaying());
		reading(3, 40, 0, 0);
		assertEquals("dims again", 0F, alert.getWindow().getAttributes().screenBrightness, 0F);
		reading(3, 40, 0, 0);
		assertFalse("a new baseline", alert.dog.isPlaying());
		reading(3, 13, 2, 1);
		assertTrue("sounds again", alert.dog.isPlaying());
		controller.pause().stop();
		MediaPlayer dog = alert.dog;
		controller.destroy();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(dog).getState());
	}

	@Test
	public void intruderAlertIgnoresSmallOrUnreliableChanges() {
		IntruderAlert alert = activeAlert().get();
		reading(3, 50, 50, 50);
		assertFalse("reads before activation", alert.started);
		alert.findViewById(R.id.activate).performClick();
		reading(3, 10, 0, 0);
		// A change of 2, 2 and -1 is too small, and the next accuracy-0 reading is ignored however
		// large its change.
		reading(3, 12, 2, -1);
		reading(0, 90, 90, 90);
		assertFalse(alert.dog.isPlaying());
		assertEquals(alert.getString(R.string.activated), text(alert, R.id.activate));
		// Accuracy 1 is not ignored, and this reading sounds the alarm.
		reading(1, 7, 0, 2.5F);
		assertTrue(alert.dog.isPlaying());
	}

	static ActivityController<MorseCode> morse(int speed, boolean vibrate) {
		SecuritySettingsTest.prefs().edit()
				.putInt("transmitSpeed", speed).putBoolean("vibrateWhileTransmitting", vibrate).commit();
		return Robolectric.buildActivity(MorseCode.class).setup();
	}

	static void touch(View view, int action) {
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
	}

	@Test
	public void morseTransmitBeepsAndVibratesWhileHeld() {
		MorseCode morse = morse(300, true).get();
		Vibrator vibrator = (Vibrator) morse.getSystemService(Context.VIBRATOR_SERVICE);
		View transmit = morse.findViewById(R.id.button4);
		// Holding the transmit button plays the tone and vibrates; lifting it stops both.
		touch(transmit, MotionEvent.ACTION_DOWN);
		assertTrue(morse.mp.isPlaying());
		assertTrue(shadowOf(vibrator).isVibrating());
		touch(transmit, MotionEvent.ACTION_UP);
		assertFalse(morse.mp.isPlaying());
		assertFalse(shadowOf(vibrator).isVibrating());
	}

	static void assertShown(MorseCode morse, int... visible) {
		int[] controls = {R.id.button4, R.id.button5, R.id.editText1, R.id.imageView1};
		for (int id : controls) {
			boolean shown = false;
			for (int v : visible) shown |= v == id;
			// Hidden controls must be INVISIBLE, not GONE, so the layout keeps their space.
			assertEquals(shown ? View.VISIBLE : View.INVISIBLE, morse.findViewById(id).getVisibility());
		}
	}

	@Test
	public void morseModesShowOnlyTheirControls() {
		MorseCode morse = morse(300, false).get();
		assertShown(morse, R.id.button4);
		// button2 shows the message field and its send button; button3 shows only the image, which
		// must have a drawable; button1 returns to the transmit button.
		morse.findViewById(R.id.button2).performClick();
		assertShown(morse, R.id.button5, R.id.editText1);
		morse.findViewById(R.id.button3).performClick();
		assertShown(morse, R.id.imageView1);
		assertTrue(((android.widget.ImageView) morse.findViewById(R.id.imageView1)).getDrawable() != null);
		morse.findViewById(R.id.button1).performClick();
		assertShown(morse, R.id.button4);
	}

	@Test
	public void morseAutomaticPlaysOneUnitPerTick() throws Exception {
		// The asserted values fit a tick of 600 minus the speed: 500 gives the 100 ms vibration
		// checked below, and 450 gives 150 in SecuritySettingsTest.
		ActivityController<MorseCode> controller = morse(500, true);
		MorseCode morse = controller.get();
		Vibrator vibrator = (Vibrator) morse.getSystemService(Context.VIBRATOR_SERVICE);
		morse.findViewById(R.id.button2).performClick();
		((TextView) morse.findViewById(R.id.editText1)).setText("et");
		int units = MorseCodeConverter.toMorse("et").length;
		long start = System.currentTimeMillis();
		morse.findViewById(R.id.button5).performClick();
		waitFor("the end of the message", () -> !morse.isTransmitting);
		long took = System.currentTimeMillis() - start;
		assertEquals(units + 1, morse.unitIndex);
		assertTrue("took " + took, took >= units * 50L);
		assertEquals(100, shadowOf(vibrator).getMilliseconds());
		assertFalse(morse.mp.isPlaying());
		MediaPlayer mp = morse.mp;
		controller.pause().stop().destroy();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(mp).getState());
		try {
			// java.util.Timer throws IllegalStateException once cancelled, so this proves that
			// destroying the screen cancelled its timer.
			morse.timer.schedule(new java.util.TimerTask() { public void run() {} }, 0);
			throw new AssertionError("the timer still runs");
		} catch (IllegalStateException cancelled) {
		}
	}

	@Test
	public void morseUnitsFollowTheCode() {
		// In print's output a dot is one '-' and a dash three, with one space between them and
		// four after each character; a space prints as ten spaces, an unknown '?' as three, and
		// empty text gives no units.
		assertEquals("-    ", MorseCodeConverter.print(MorseCodeConverter.toMorse("e")));
		assertEquals("- ---    ", MorseCodeConverter.print(MorseCodeConverter.toMorse("A")));
		assertEquals("--- - - -    ", MorseCodeConverter.print(MorseCodeConverter.toMorse("b")));
		assertEquals("- --- --- --- ---    ", MorseCodeConverter.print(MorseCodeConverter.toMorse("1")));
		assertEquals("--- --- --- --- ---    ", MorseCodeConverter.print(MorseCodeConverter.toMorse("0")));
		assertEquals("          ", MorseCodeConverter.print(MorseCodeConverter.toMorse(" ")));
		assertEquals("   ", MorseCodeConverter.print(MorseCodeConverter.toMorse("?")));
		assertEquals(0, MorseCodeConverter.toMorse("").length);
	}

	static void setFlash(boolean present) {
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, present);
	}

	@Test
	public void flashlightTurnsTheTorchOnAndOff() {
		setFlash(true);
		ActivityController<Flashlight> controller =
				Robolectric.buildActivity(Flashlight.class).setup();
		Flashlight light = controller.get();
		View button = light.findViewById(R.id.button1);
		// The first press opens the camera, sets torch mode and starts the preview; the second
		// press releases it.
		button.performClick();
		Camera cam = light.cam;
		assertEquals(Camera.Parameters.FLASH_MODE_TORCH, cam.getParameters().getFlashMode());
		assertTrue(shadowOf(cam).isPreviewing());
		assertEquals("Press Screen to Turn Off Light", text(light, R.id.button1));
		button.performClick();
		assertTrue(shadowOf(cam).isReleased());
		assertEquals("Press Screen to Turn On Light", text(light, R.id.button1));

		button.performClick();
		Camera second = light.cam;
		// Pausing with the light on releases the camera, so it is not held after the screen is
		// left.
		controller.pause();
		assertTrue("leaving the screen turns it off", shadowOf(second).isReleased());
	}

	@Test
	public void flashlightWithoutFlashSaysSo() {
		setFlash(false);
		Flashlight light = Robolectric.buildActivity(Flashlight.class).setup().get();
		light.findViewById(R.id.button1).performClick();
		assertEquals("Your Device Does Not Have a Flashlight", text(light, R.id.button1));
		assertEquals(null, light.cam);
	}
}
