/*
 * Drives Cipher Maker, Code Breaker, the manual screens and Voice Disguiser through Robolectric,
 * and calls CipherMaker.addChar, CodeBreak.crackTheCode and RandomGen.createPassword directly.
 * Helpers read and set TextView text by id, and texts walks a view tree to collect every shown
 * string. The cipher test puts its seed in shared preferences before building CipherMaker, so the
 * seed is there when the screen encodes.
 */
package zalmeVel.spyToolkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Cipher Maker, Code Breaker, the manuals, Voice Disguiser and RandomGen. */
@RunWith(RobolectricTestRunner.class)
public class CodesTest {

	/**
	 * Holds every shifted range end to end, with the characters left alone between them; addChar
	 * must give it back after any shift and its inverse.
	 */
	static final String ALL = "0123456789 ABCDEFGHIJKLMNOPQRSTUVWXYZ abcdefghijklmnopqrstuvwxyz .,!?-";

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static void type(Activity activity, int id, String text) {
		((TextView) activity.findViewById(id)).setText(text);
	}

	@Test
	public void cipherMakerDecodeUndoesEncode() {
		SecuritySettingsTest.prefs().edit()
				.putInt("cipherSeed", 25).commit();
		CipherMaker cipher = Robolectric.buildActivity(CipherMaker.class).setup().get();
		cipher.findViewById(R.id.button5).performClick();
		type(cipher, R.id.editText1, "Meet at 9, Pier 4!");
		cipher.findViewById(R.id.encode).performClick();
		// Fifth button: 6 * 6 + 25 = 61, which is 1 among digits and 9 among letters.
		assertEquals("Vnnc jc 0, Yrna 5!", text(cipher, R.id.editText2));

		// The encoded text goes back in as input, so decode must undo exactly the fifth button's
		// shift.
		type(cipher, R.id.editText1, text(cipher, R.id.editText2));
		cipher.findViewById(R.id.decode).performClick();
		assertEquals("Meet at 9, Pier 4!", text(cipher, R.id.editText2));
	}

	@Test
	public void shiftWrapsWithinEachRange() {
		CipherMaker cipher = Robolectric.buildActivity(CipherMaker.class).setup().get();
		// Digits, capitals and lower case each wrap within themselves: 9 goes to 0, Z to A, z to
		// a, and back.
		assertEquals("0Aa", cipher.addChar("9Zz", 1));
		assertEquals("9Zz", cipher.addChar("0Aa", -1));
		// Spaces and punctuation pass through untouched, even at a shift of 61.
		assertEquals(" .,!?-", cipher.addChar(" .,!?-", 61));
		for (int add = 0; add <= 61; add++) {
			assertEquals("shift " + add, ALL, cipher.addChar(cipher.addChar(ALL, add), -add));
		}
	}

	@Test
	public void codeBreakerCracksAShiftedSentence() {
		CodeBreaker breaker = Robolectric.buildActivity(CodeBreaker.class).setup().get();
		// The answer replaces the input in the same field and comes back in lower case.
		type(breaker, R.id.input, "Phhw ph dw wkh sdun wrqljkw");
		breaker.findViewById(R.id.decode).performClick();
		assertEquals("meet me at the park tonight", text(breaker, R.id.input));

		// A run of one letter gives no known words under any shift, so the field shows the failure
		// text.
		type(breaker, R.id.input, "qqqqqqqqqq");
		breaker.findViewById(R.id.decode).performClick();
		assertEquals("Unable To Crack Code", text(breaker, R.id.input));
	}

	@Test
	public void codeBreakScoresByShareOfKnownWords() {
		// Two of three words known is enough when no other shift does better; 'z' wraps to 'a'.
		assertEquals("zebra meets qxv", CodeBreak.crackTheCode("afcsb nffut ryw", "zebra meets"));
		// A shift that leaves a word unknown loses to one that knows every word.
		assertEquals("bad cab", CodeBreak.crackTheCode("bad cab", "bad cab ebg"));
		// Empty cipher text or an empty list of known words both give the failure text.
		assertEquals("Unable To Crack Code", CodeBreak.crackTheCode("", "zebra"));
		assertEquals("Unable To Crack Code", CodeBreak.crackTheCode("zebra", ""));
	}

	/**
	 * Recursion reaches nested layouts; Button extends TextView, so button labels are collected
	 * too.
	 */
	static List<String> texts(View view) {
		List<String> found = new ArrayList<>();
		if (view instanceof TextView) found.add(((TextView) view).getText().toString());
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				found.addAll(texts(((ViewGroup) view).getChildAt(i)));
			}
		}
		return found;
	}

	static void assertShows(Class<? extends Activity> screen, int... strings) {
		Activity activity = Robolectric.buildActivity(screen).setup().get();
		List<String> shown = texts(activity.findViewById(android.R.id.content));
		for (int id : strings) {
			// Each string must be longer than 20 characters, so only long instruction texts are
			// looked for.
			assertTrue(activity.getString(id).length() > 20);
			assertTrue(screen.getSimpleName() + " lacks " + activity.getString(id), shown.contains(activity.getString(id)));
		}
	}

	@Test
	public void manualsShowTheirTexts() {
		assertShows(Manual.class, R.string.security_instructions, R.string.flashlight_instructions,
				R.string.diversion_instructions, R.string.code_name_generator_instructions,
				R.string.morse_code_instructions, R.string.cipher_maker_instructions,
				R.string.code_breaker_instructions, R.string.intruder_alert_instructions);
		assertShows(CodeCreationManual.class, R.string.book_cipher, R.string.substitution_cipher);
		Activity voice = Robolectric.buildActivity(VoiceDisguiser.class).setup().get();
		assertTrue(texts(voice.findViewById(android.R.id.content)).contains("Voice Disguiser"));
	}

	@Test
	public void passwordsHoldOnlyTheAskedKinds() {
		assertEquals("", RandomGen.createPassword(0, true, true));
		String lower = RandomGen.createPassword(500, false, false);
		assertEquals(500, lower.length());
		// Every character is one of 26 letters; if letters are drawn evenly, the chance that 500
		// draws all miss 'a' is about (25/26)^500, roughly 3e-9.
		assertTrue(lower, lower.matches("[a-z]+") && lower.contains("a"));
		String digits = RandomGen.createPassword(500, true, false);
		assertTrue(digits, digits.matches("[a-z0-9]+") && digits.matches(".*[0-9].*") && digits.contains("9"));
		String caps = RandomGen.createPassword(500, false, true);
		// With capitals on, lower case may still appear; only at least one capital is required.
		assertTrue(caps, caps.matches("[a-zA-Z]+") && caps.matches(".*[A-Z].*"));
	}
}
