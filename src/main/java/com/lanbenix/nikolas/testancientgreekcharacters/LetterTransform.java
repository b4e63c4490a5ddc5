/*
 * Replaces marker sequences such as "(-π)", together with the letter after each, by a variant code
 * taken from the shared letter table. All the work happens in the constructor, which applies each
 * marker in turn to the previous result; getNewText then returns that result, or the input
 * unchanged if no marker was found.
 */
package com.lanbenix.nikolas.testancientgreekcharacters;

import java.util.ArrayList;
import java.util.List;

public class LetterTransform {
    /**
     * Read from MainActivity.publicLetters when each instance is created, so that field must
     * already be set.
     */
    private PublicLetters pL = MainActivity.publicLetters;
    private List<String> coms;
    private String newText;
    private boolean foundCom;
    private String text;

    public LetterTransform(String text){
        coms = new ArrayList<>();
        foundCom=false;
        this.text=text; //set text to use again outside
        // Each marker comes before every shorter marker whose inner part it contains, so a shorter
        // marker's split cannot cut through a longer one still in the text.
        coms.add("(-π-δ-υ)");
        coms.add("(-π-ψ-υ)");
        coms.add("(-π-δ)");
        coms.add("(-π-ψ)");
        coms.add("(-π-υ)");
        coms.add("(-ψ-υ)");
        coms.add("(-δ-υ)");
        coms.add("(-δ)");
        coms.add("(-ψ)");
        coms.add("(-π)");
        coms.add("(-υ)");
        newText = text;
        System.out.println("New text as text: "+newText);
        for(String com:coms) {
            if(text.contains(com)) {
                foundCom = true;
                System.out.println("Com found: " + com);
                // com is used as a regex: the group removes only its inner part, leaving "(" and ")" around it
                String[] letters = text.split(com);
                char x;
                for(int i=1;i<letters.length;i++) {
                    // Each piece after a split starts with the ")" left by the marker, so index 1
                    // is the letter that followed it; a marker at the very end of the text leaves
                    // a one-character piece and this throws.
                    x = letters[i].charAt(1);
                    letters[i] = replaceFirstOccurrenceOfString(letters[i], Character.toString(x), getSelectedLetter(Character.toString(x), com));
                }
                StringBuilder sb = new StringBuilder();
                for(int i=0;i<letters.length;i++) {
                    sb.append(letters[i]);
                }

                // For "(-π)X" the split gives "(" and ")X"; X becomes its variant code, and
                // joining yields "()" plus the code, whose "()" is then removed.
                newText = sb.toString().replace(com,"").replace("()","");
                // Reassigns the parameter, not the field, so later markers act on this result
                // while getNewText's fallback still returns the original input.
                text = newText; //in case we have more than one nested coms
                System.out.println("Inside Constructor: "+newText);
            }
        }
    }

    /**
     * Returns the variant of the first letter whose code equals x, chosen by the marker; null when
     * no letter matches or the marker is not one of those listed.
     */
    public String getSelectedLetter(String x, String com){
        for(Letter l:pL.letters) {
            System.out.println("x: "+x+" l:"+l.getLetterCode());
            if(x.equals(l.getLetterCode())){
                switch(com) {
                    case "(-π-δ-υ)":
                        return l.getPduCode();
                    case "(-π-ψ-υ)":
                        return l.getPpsuCode();
                    case "(-π-δ)":
                        return l.getPdCode();
                    case "(-π-ψ)":
                        return l.getPpsCode();
                    case "(-π-υ)":
                        return l.getPuCode();
                    case "(-ψ-υ)":
                        return l.getPsuCode();
                    case "(-δ-υ)":
                        return l.getDuCode();
                    case "(-δ)":
                        return l.getdCode();
                    case "(-ψ)":
                        return l.getPsCode();
                    case "(-π)":
                        return l.getpCode();
                    case "(-υ)":
                        return l.getuCode();
                }
            }
        }
        return null;
    }

    public String getNewText() {
        if(foundCom)
            return newText;
        else
            return text;
    }

    /**
     * Swaps the first occurrence of com; com must occur, because an indexOf result of −1 makes
     * substring throw.
     */
    public static String replaceFirstOccurrenceOfString(String text, String com, String newStringValue){
        int startIndex = text.indexOf(com);
        int splitEndIndex = com.length();
        int textLength = text.length();
        text = text.substring(0, startIndex) + newStringValue + text.substring(startIndex + splitEndIndex, textLength);
        return text;
    }
}
