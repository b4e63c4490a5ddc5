package com.lanbenix.nikolas.testancientgreekcharacters;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class Question {
    private String fileName; //The name of the file containing the question
    private String q; //The actual question
    private List<String> answers; //The answers to the question
    private List<String> lines; //Lines of the file
    private boolean foundQ = false; //Whether we have found a line in the file that starts with 'Q'

    private int author, identity, difficulty; //Information about author, question ID and difficulty
    private List<String> questionLines; //Lines of a multi-line question (split at the appropriate locations in the question)

    /**
     * Constructor - based on fileName and context, it reads the required data from file then gets it all
     * set up to hold their data.
     */
    public Question(String fileName, Context context) {
        this.fileName = fileName;

        // The name must contain "Question", and the text after its first occurrence holds the id.
        // Without it, indexing [1] throws.
        String idWithExtension = fileName.split("Question")[1];
        System.out.println("Temp from name = " + idWithExtension);//1111xxx.txt

        String fullId = idWithExtension.split(".txt")[0];
        System.out.println("FullID = " + fullId);

        // The id needs at least seven digits: two for author, two for difficulty and three for
        // identity. For example, "Question0102003.txt" gives author 1, difficulty 2 and identity
        // 3. Non-digits throw NumberFormatException.
        char[] chars = fullId.toCharArray();
        String strAuthor = "" + chars[0] + chars[1];
        String strDifficulty = "" + chars[2] + chars[3];
        String strIdentity = "" + chars[4] + chars[5] + chars[6];

        author = Integer.parseInt(strAuthor);
        difficulty = Integer.parseInt(strDifficulty);
        identity = Integer.parseInt(strIdentity);

        System.out.println("Author = " + author + ", Difficulty = " + difficulty + ", Identity = " + identity);

        //Initialise arrays
        answers = new ArrayList<String>();
        lines = new ArrayList<String>();
        questionLines = new ArrayList<String>();

        //Extract data
        AssetManager assetManager = context.getAssets();

        InputStream inputStream = null;
        // On a read error the trace is printed and the object is still built, with q null and
        // foundQ false.
        try {
            inputStream = assetManager.open(fileName);
            BufferedReader in = new BufferedReader(
                    new InputStreamReader(inputStream, "utf8"), 8*1024);
            String line = in.readLine();

            while (line != null) { //For each line in the file
                lines.add(line); //First add it to the list of lines (in case we ever need it this way)
                if (line.startsWith("Q")) { //This is the question
                    // The value is the text after the first '=', so a Q line without one throws. A
                    // later Q line replaces q.
                    q = removeFirstSpaceCharacter(new LetterTransform(line.split("=")[1]).getNewText());

                    if (hasMoreLines()) { //In this case we need to handle multiple lines as well
                        // For example, "abc(-ν) def" splits into "abc(" and ") def", and the
                        // replaces below turn these into "abc" and "def".
                        String questionParts[] = q.split("(-\u03bd)");
                        for (int i = 0; i < questionParts.length; i++)
                            questionLines.add(questionParts[i].replace("(","").replace(") ", "")); //Converting the strings to ones that will be easier for display
                    }

                    foundQ = true; //We have found our question in the file
                }
                else if ((line.startsWith("\u0391")) || (line.startsWith("A"))) { //A possible answer
                    answers.add(removeFirstSpaceCharacter(new LetterTransform(line.split("=")[1]).getNewText()));
                }
                line = in.readLine();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * This constructor leaves fileName, lines and questionLines null and the ids at 0.
     */
    public Question(String q, String answer1, String answer2, String answer3) {
        this.q = q;
        this.answers = new ArrayList<String>();
        answers.add(answer1);
        answers.add(answer2);
        answers.add(answer3);
    }

    public String getQ() {
        return q;
    }

    public List<String> getAnswers() {
        return answers;
    }

    public String getFileName() {
        return fileName;
    }

    public int getAuthor() {
        return author;
    }

    public int getDifficulty() {
        return difficulty;
    }

    public int getIdentity() {
        return identity;
    }

    public boolean hasFoundQ() {
        return foundQ;
    }

    public List<String> getLines() {
        return lines;
    }

    /**
     * q must be set first, or this throws.
     */
    public boolean hasMoreLines() {
        if (q.contains("(-\u03bd)"))
            return true;
        else
            return false;
    }

    public List<String> getQuestionLines() {
        return questionLines;
    }

    /**
     * Removes first space character of a string if it exists
     */
    public String removeFirstSpaceCharacter(String input) {
        // Empty input throws, and only one leading space is removed.
        char[] characters = input.toCharArray();
        if (characters[0] == ' ')
            return input.substring(1);
        else
            return input;
    }
}
