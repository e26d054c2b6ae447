package zalmeVel.spyToolkit;

/**
 * Tries every Caesar shift on the lowercased input and keeps the shift whose words best match the
 * dictionary. State lives in static fields, so each call resets it first.
 */
public class CodeBreak {
	
	static String 
	
	dictionary 		= "", 
	best			= "Unable To Crack Code";
	
	static float
		
		//This is checked and modified on each attempt:
		bestTolerance			= 0F;
	
	
	
	/**
	 * Returns "Unable To Crack Code" when no shift scores above zero. Shift 26 maps lowercase
	 * letters back onto themselves, the same as shift 0.
	 */
	public static String crackTheCode(String input, String dic){
		
		//Reset tolerance field, remove any data worth keeping:
		reset();
		
		//Make key to lowercase:
		input = input.toLowerCase();
		
		//Load dictionary into class variable:
		dictionary = dic;
		
		//Initialize dictionary data into library:
		initializeLibraries();
		
		//Loop the following for each possible cesarian shift:
		for (int i = 0; i <= 26; i++){
			//Run cesarian cipher
			String attempt = cesarianCipher(input, i);
			
			//Score the attempt
			attempt(attempt);
		}
		
		//Return best trial, we're done.
		return best;
	}
	
	private static void reset(){
		bestTolerance 			= 0F;
		best = "Unable To Crack Code";
	}
	
	/**
	 * Strict greater-than keeps the earliest shift on a tie.
	 */
	private static void attempt(String input){
		//Determine tolerance of attempt:
		float t = isEnglish(input);
		
		//If this is better than the previous best trial, replace the previous best trial:
		if (t > bestTolerance){
			//modify tolerance:
			bestTolerance = t;
			
			//show this to be the best attempot:
			best = input;
		}
	}
	
	/**
	 * Only wraps past 'z'. Spaces stay spaces, while other characters such as digits are still
	 * shifted. Example: 'y' with shift 3 lands one past 'z', so it becomes 'b'.
	 */
	private static String cesarianCipher(String input, int shift){
		String resultString = "";
		boolean space = false;
		
		//Run Cesarian Cipher:
		for (int i = 0; i < input.length(); i++){
			char current = input.charAt(i);
			if (current == ' ') space = true;
			current += shift;
			if (current > 'z'){
				int overBy = current - 'z' - 1;
				current = (char) ('a' + overBy);
			}
			if (space) current = ' ';
			space = false;
			
			resultString += current;
		}
		
		//Return String
		return resultString;
	}
	
	private static void print(String input){
		System.out.println(input);
	}
	
	private static void print(Float input){
		System.out.println(input);
	}
	
	private static void initializeLibraries(){
		dictionary = dictionary.toLowerCase();
	}
	
	/**
	 * The score is the share of space-separated words found in the dictionary, e.g. 3 of 4 gives
	 * 0.75. contains is a substring test on the whole dictionary text, so a fragment of a longer
	 * word also counts.
	 */
	private static float isEnglish(String input){
		
		float f;
		
		//Skip if input is nothing:
		if (input ==  "" || input ==  " "){
			f = 0;
		}else{
		
			int numberOfIdentifiedWords = 0;
		
			//Split input into words:
			String[] arrayOfWordsFromInput = input.split(" ");
			int numberOfWords = arrayOfWordsFromInput.length;
			
			for (int i = 0; i < numberOfWords; i++){
				//If current String in input also exists in dictionary:
				if (dictionary.contains(arrayOfWordsFromInput[i])) numberOfIdentifiedWords++;
			}
			
			float num = numberOfIdentifiedWords;
			float den = numberOfWords;
			
			//Return enhlish words /total words
			f = (num / den);
		}
		
		return f;
	}
	
}
