/*
 * Builds random strings one character at a time. Each character is drawn from digits, capitals and
 * lowercase letters, and the two flags can only narrow that pool. Lowercase letters are always
 * allowed.
 */
package zalmeVel.spyToolkit;

public class RandomGen {
	
	public static String createPassword(int length, boolean includeNumbers, boolean includeLettersCaps){
	
		
		String output = "";
		// Each pass appends one character, so the result has exactly length characters; a length
		// of zero or less gives the empty string.
		while(length > 0){
			length--;
			output = output + createCharacter(includeNumbers, includeLettersCaps);
		}
		return output;
	}
	private static char createCharacter(boolean includeNumbers, boolean includeLettersCaps){
		// Loops until a draw lands in an allowed range; lowercase is always accepted, so the loop
		// always ends.
		while(true){
			double seed = Math.random();
			seed = 61.0*seed;
			seed = 1.0+seed;
			// 1.0 + 61.0 * [0,1) gives [1,62), which truncates to 1..61; for example, 0.5 gives
			// 31.5, which becomes 31 and then 'U'.
			int output = (int) seed;
			
			// 1..10 = 48..57 (Numbers 0..9)
			// 11..35 = 65..89 (A..Y)
			// 36..61 = 97..122 (a..z)
			
			//Convert 1...61 to correct character range
			if(output <= 10)
				output = 47+output;
			else if(output <= 35)
				output = 54+output;
			else
				output = 61+output;
			//Checks output and decides on whether to return it
			if(output >= 97){
				return (char) output;
			}
			else if(output <= 57 && includeNumbers){
				return (char) output;
			}
			else if(output >= 65 && includeLettersCaps){
				return (char) output;
			}
			
			
		}
	}
	

}
