/*
 * Builds a random code name from one adjective, a space and one noun, each picked by a random
 * index into a fixed word list, e.g. "heavy queen".
 */
package zalmeVel.spyToolkit;

public class CodeNameCreator {
	
	public static String createName(){
		String name = "";
		
		name += randomAdj();
		
		name += " ";
		
		name += randomNoun();
		
		return name;
		
	}
	
	private static String randomAdj(){
		
		String[] adjectives = new String[] {
				
			//Creating Adjectives:
			"wet", "angry", "cranky", "blue", "fancy", 
			"long", "plain", "elegant", "brave", "calm", 
			"gentle", "witty", "high", "chubby", "crooked", 
			"tiny", "thundering", "raspy", "loud", "expensive", 
			"silly", "fast", "swift", "heavy", "damp", 
			"dirty", "loose", "old", "wooden", "strong", 
			"icy", "bitter", "ancient", "clever", "cautious", 
			"crazy", "unbreakable", "average", "arrogant", "agressive",
			"fragile", "lazy", "helpless", "fat", "papa",
			"sly"
			};
		
		double rand = Math.random();
		// Math.random() returns a value in [0, 1), so the index runs from 0 to 45 for these 46
		// words; rand 0.5 gives 0.5 × 46 = 23, which is "heavy".
		return adjectives[(int)(rand * adjectives.length)];
	}
	
	private static String randomNoun(){
		
		String[] nouns = new String[] {
				//Creating nouns:
				"horse", "pig", "cow", "squirrel", "man", 
				"woman", "cat", "boy", "snake", "serpant", 
				"tree", "uncle", "spoon", "fork", "zebra",
				"elephant", "storm", "tooth", "shadow", "bird", 
				"king", "queen", "knife", "moose", "buffalo", 
				"skunk", "stick", "dog", "cat", "star", 
				"deer", "hound", "fox", "fish", "bear", 
				"monkey", "bull", "gator", "soldier", "knight", 
				"angel", "wildcat"
				};
		
		double rand = Math.random();
		// The index runs from 0 to 41; rand 0.5 gives 21, which is "queen". "cat" is listed twice,
		// so it comes up twice as often as any other noun.
		return nouns[(int) (rand * nouns.length)];
	}
	
}
