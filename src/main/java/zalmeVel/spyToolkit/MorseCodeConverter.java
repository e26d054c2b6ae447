/*
 * Turns text into a sequence of Morse time units, with true for sound and false for silence.
 * toMorse appends each character through addCharacter, which builds letters and digits from dot
 * and dash. Every append goes through add, which copies the units into an array one element
 * longer.
 */
package zalmeVel.spyToolkit;

public class MorseCodeConverter {

	public static boolean[] toMorse(String input){
    	
    	// An empty string returns this empty array.
    	boolean[] output = {};
    	
    	for(int i = 0; i < input.length(); i ++){
    		char onChar = input.charAt(i);
    		output = addCharacter(output, onChar);
    	}
    	return output;
    }
    
    static boolean[] addCharacter(boolean[] input, char character){
    	// Lowercasing makes upper and lower case letters encode the same way.
    	character = Character.toLowerCase(character);
    	// Nested calls run innermost first, so dash(dot(input)) appends a dot and then a dash,
    	// giving dot-dash for 'a'.
    	if(character == 'a'){input = dash(dot(input));}
    	if(character == 'b'){input = dot(dot(dot(dash(input))));}
    	if(character == 'c'){input = dot(dash(dot(dash(input))));}
    	if(character == 'd'){input = dot(dot(dash(input)));}
    	if(character == 'e'){input = dot(input);}
    	if(character == 'f'){input = dot(dash(dot(dot(input))));}
    	if(character == 'g'){input = dot(dash(dash(input)));}
    	if(character == 'h'){input = dot(dot(dot(dot(input))));}
    	if(character == 'i'){input = dot(dot(input));}
    	if(character == 'j'){input = dash(dash(dash(dot(input))));}
    	if(character == 'k'){input = dash(dot(dash(input)));}
    	if(character == 'l'){input = dot(dot(dash(dot(input))));}
    	if(character == 'm'){input = dash(dash(input));}
    	if(character == 'n'){input = dot(dash(input));}
    	if(character == 'o'){input = dash(dash(dash(input)));}
    	if(character == 'p'){input = dot(dash(dash(dot(input))));}
    	if(character == 'q'){input = dash(dot(dash(dash(input))));}
    	if(character == 'r'){input = dot(dash(dot(input)));}
    	if(character == 's'){input = dot(dot(dot(input)));}
    	if(character == 't'){input = dash(input);}
    	if(character == 'u'){input = dash(dot(dot(input)));}
    	if(character == 'v'){input = dash(dot(dot(dot(input))));}
    	if(character == 'w'){input = dash(dash(dot(input)));}
    	if(character == 'x'){input = dash(dot(dot(dash(input))));}
    	if(character == 'y'){input = dash(dash(dot(dash(input))));}
    	if(character == 'z'){input = dot(dot(dash(dash(input))));}
    	// A space appends seven silent units. Together with the three added below and the four
    	// that end the character before it, a word break is 14 silent units.
    	if(character == ' '){input = add(add(add(add(add(add(add(input, false), false), false), false), false), false), false);}
    	if(character == '1'){input = dash(dash(dash(dash(dot(input)))));}
    	if(character == '2'){input = dash(dash(dash(dot(dot(input)))));}
    	if(character == '3'){input = dash(dash(dot(dot(dot(input)))));}
    	if(character == '4'){input = dash(dot(dot(dot(dot(input)))));}
    	if(character == '5'){input = dot(dot(dot(dot(dot(input)))));}
    	if(character == '6'){input = dot(dot(dot(dot(dash(input)))));}
    	if(character == '7'){input = dot(dot(dot(dash(dash(input)))));}
    	if(character == '8'){input = dot(dot(dash(dash(dash(input)))));}
    	if(character == '9'){input = dot(dash(dash(dash(dash(input)))));}
    	if(character == '0'){input = dash(dash(dash(dash(dash(input)))));}
    	
    	// Every character, including any not listed above, ends with three silent units, so an
    	// unknown character adds only those three.
    	return add(add(add(input, false), false), false);
    }
    /**
     * One sound unit and one silent unit; 'e' becomes true and false plus the three trailing
     * falses, 5 units in all.
     */
    static boolean[] dot(boolean[] input){return add(add(input, true), false);}
    static boolean[] dash(boolean[] input){return add(add(add(add(input, true), true), true), false);}
    
    /**
     * Each call allocates and copies the whole array, so building n units takes on the order of n
     * squared copies.
     */
    static boolean[] add(boolean[] input, boolean add){
        int length = input.length;
        boolean[] newArray = new boolean[length+1];
        for(int i = 0; i<length;i++){
            newArray[i] = input[i];
        }
        newArray[length] = add;
        
        return newArray;
    }
    
    /**
     * Shows "-" for each true and a space for each false.
     */
    static String print(boolean[] input){
    	String output = "";
    	for(int i = 0; i < input.length; i++){
    		if(input[i] == true){
    			output += "-";
    		}if(input[i] == false){
    			output += " ";
    		}
    	}
    	return output;
    }

}
