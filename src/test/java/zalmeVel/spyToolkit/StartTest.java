/*
 * Follows the app from LockScreen to the home screen, its buttons and menus, and the premium
 * purchase. Tests seed the passcode straight into shared preferences, press keypad keys by their
 * labels, and take each started Intent with started or classOf to check which screen comes next.
 * The purchase test sets the BillingService answer itself.
 */
package zalmeVel.spyToolkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import billing.BillingService;

/** Start, lock screen, home screen, menus and premium. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	/**
	 * Nine keys, one per digit from 1 to 9; press finds a digit by its label, so the tests don't
	 * assume which id shows which digit.
	 */
	static final int[] KEYPAD = {R.id.button1, R.id.button2, R.id.button3, R.id.button4, R.id.button5,
			R.id.button6, R.id.button7, R.id.button8, R.id.button9};

	@After
	public void unpaid() {
		// The answer is held in a static field, so it is put back to unpaid after each test.
		BillingService.setPaid(false);
	}

	static void storePasscode(int code) {
		// Writes the same two keys Security saves, without going through its screen.
		SecuritySettingsTest.prefs().edit()
				.putBoolean("use_passcode", true).putInt("passcode", code).commit();
	}

	static Class<?> started(Activity activity) {
		// Takes the next started Intent off Robolectric's queue, so each call sees a newer start
		// than the last; if nothing was started, the test fails.
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertNotNull("nothing started", next);
		return classOf(next);
	}

	static Class<?> classOf(Intent intent) {
		try {
			// Intents built with a class carry that class's name as their component.
			return Class.forName(intent.getComponent().getClassName());
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** Presses the keypad button whose label is the digit. */
	static void press(Activity lock, int digit) {
		for (int id : KEYPAD) {
			Button b = lock.findViewById(id);
			if (b.getText().toString().equals(Integer.toString(digit))) {
				b.performClick();
				return;
			}
		}
		throw new AssertionError("no key " + digit);
	}

	static MenuItem menuItem(Activity activity, int id) {
		// Robolectric keeps the menu built by onCreateOptionsMenu; a missing item fails here
		// rather than later.
		MenuItem item = shadowOf(activity).getOptionsMenu().findItem(id);
		assertNotNull(item);
		return item;
	}

	@Test
	public void startWithoutPasscodeOpensHome() {
		LockScreen lock = Robolectric.buildActivity(LockScreen.class).setup().get();
		assertEquals(MainActivity.class, started(lock));
		// With no passcode the lock screen starts home at once and finishes, so Back cannot return
		// to the keypad.
		assertTrue("back would show the keypad", lock.isFinishing());
	}

	@Test
	public void keypadUnlocksWithStoredPasscode() {
		storePasscode(1234);
		LockScreen lock = Robolectric.buildActivity(LockScreen.class).setup().get();
		TextView entry = lock.findViewById(R.id.textView1);
		assertEquals(null, shadowOf(lock).getNextStartedActivity());
		press(lock, 1);
		press(lock, 2);
		press(lock, 3);
		assertEquals("123", entry.getText().toString());
		// Three right digits start nothing.
		assertEquals(null, shadowOf(lock).getNextStartedActivity());
		press(lock, 4);
		Intent next = shadowOf(lock).getNextStartedActivity();
		assertEquals(MainActivity.class, classOf(next));
		// The fourth right digit starts home with CLEAR_TOP and empties the entry.
		assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		assertEquals("", entry.getText().toString());
	}

	@Test
	public void keypadDigitsFollowTheirLabels() {
		storePasscode(9876);
		LockScreen lock = Robolectric.buildActivity(LockScreen.class).setup().get();
		TextView entry = lock.findViewById(R.id.textView1);
		for (int digit = 1; digit <= 9; digit++) {
			press(lock, digit);
			assertEquals(Integer.toString(digit), entry.getText().toString());
			// Three 5s make a wrong four-digit entry, which stays shown; the fourth 5 is a fifth
			// digit and clears it, so the next loop starts empty.
			press(lock, 5);
			press(lock, 5);
			press(lock, 5);
			press(lock, 5);
			assertEquals("a fifth digit clears the entry", "", entry.getText().toString());
		}
		// None of the entries, such as 9555, equals 9876, so nothing is started.
		assertEquals(null, shadowOf(lock).getNextStartedActivity());
	}

	@Test
	public void homeButtonsOpenTheirScreens() {
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		int[] ids = {R.id.manual, R.id.security, R.id.flashlight, R.id.diversion, R.id.morse_code,
				R.id.cipher_maker, R.id.code_breaker, R.id.code_creation_manual, R.id.intruder_alert,
				R.id.voice_disguiser};
		Class<?>[] screens = {Manual.class, Security.class, Flashlight.class, Diversion.class, MorseCode.class,
				CipherMaker.class, CodeBreaker.class, CodeCreationManual.class, IntruderAlert.class,
				VoiceDisguiser.class};
		// started takes each Intent off the queue, so every click is checked against its own
		// screen only.
		for (int i = 0; i < ids.length; i++) {
			Button button = home.findViewById(ids[i]);
			assertTrue(button.getText().length() > 0);
			button.performClick();
			assertEquals(screens[i], started(home));
		}
	}

	@Test
	public void codeNameButtonShowsAdjectiveAndNoun() {
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		Button codeName = home.findViewById(R.id.code_name);
		assertEquals(home.getString(R.string.click_to_generate_code_name), codeName.getText().toString());
		codeName.performClick();
		// Before the click the label is the prompt; after it, the label is two lower-case words
		// and one space.
		assertTrue(codeName.getText().toString(), codeName.getText().toString().matches("[a-z]+ [a-z]+"));
	}

	@Test
	public void menusOpenSettingsAndGoHome() {
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		MenuItem settings = menuItem(home, R.id.settings);
		assertEquals(home.getString(R.string.settings), settings.getTitle().toString());
		// onOptionsItemSelected returns true when the item is handled; Settings comes from the
		// home menu, Home from any Applet screen.
		assertTrue(home.onOptionsItemSelected(settings));
		assertEquals(Settings.class, started(home));

		Manual tool = Robolectric.buildActivity(Manual.class).setup().get();
		MenuItem homeItem = menuItem(tool, R.id.home);
		assertEquals(tool.getString(R.string.home), homeItem.getTitle().toString());
		assertTrue(tool.onOptionsItemSelected(homeItem));
		Intent next = shadowOf(tool).getNextStartedActivity();
		assertEquals(MainActivity.class, classOf(next));
		assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
	}

	@Test
	public void premiumIsBoughtOnlyWhenTheStoreAnswersPaid() {
		Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
		settings.findViewById(R.id.premium).performClick();
		Intent next = shadowOf(settings).getNextStartedActivity();
		assertEquals(PurchasePremium.class, classOf(next));

		PurchasePremium purchase = Robolectric.buildActivity(PurchasePremium.class, next).setup().get();
		Button buy = purchase.findViewById(R.id.buyButton);
		buy.performClick();
		// Unpaid, the click leaves the buy label in place.
		assertEquals(purchase.getString(R.string.buy), buy.getText().toString());

		// Once the store answers paid, the same button shows bought.
		BillingService.setPaid(true);
		buy.performClick();
		assertEquals(purchase.getString(R.string.bought), buy.getText().toString());
	}
}
