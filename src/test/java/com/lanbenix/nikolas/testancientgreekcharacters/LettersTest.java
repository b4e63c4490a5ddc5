/*
 * Checks LetterTransform, which turns bracketed codes written before a letter into one polytonic
 * letter. It also checks Question, which reads a question file's identity, lines and answers
 * through the application context.
 */
package com.lanbenix.nikolas.testancientgreekcharacters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The polytonic letter codes, and the question files that use them. */
@RunWith(RobolectricTestRunner.class)
public class LettersTest {

    /**
     * Sets the static PublicLetters on MainActivity, as the main menu does, before any text is
     * transformed.
     */
    @Before
    public void lettersAsTheMainMenuLoadsThem() {
        MainActivity.publicLetters = new PublicLetters();
    }

    private static String transform(String text) {
        return new LetterTransform(text).getNewText();
    }

    @Test
    public void eachFamilyOfCodesAndTextWithNone() {
        // breathings, circumflex and iota subscript alone
        assertEquals("ὁ ἀεί ῥέω", transform("(-δ)ο (-ψ)αεί (-δ)ρέω"));
        // Each code comes before the letter it marks: (-π)ω gives ῶ and (-υ)α gives ᾳ.
        assertEquals("τῶν τῇ χώρᾳ", transform("τ(-π)ων τ(-π-υ)η χώρ(-υ)α"));
        // two marks together, with accented and capital letters
        assertEquals("οἶκος ἧς Ἕλληνες σῴζω ᾄδω ᾑρημένη", transform(
                "ο(-π-ψ)ικος (-π-δ)ης (-δ)Έλληνες σ(-υ)ώζω (-ψ-υ)άδω (-δ-υ)ηρημένη"));
        // Up to three marks combine in one code, as (-π-δ-υ)η gives ᾗ.
        assertEquals("ῷ ᾗ ᾆ", transform("(-π-υ)ω (-π-δ-υ)η (-π-ψ-υ)α"));
        // A code followed by a space rather than a letter stays as written.
        assertEquals("ο πολίτης (-ν) λέγει", transform("ο πολίτης (-ν) λέγει"));
    }

    @Test
    public void questionFilesGiveTheirIdentityAndOneOrManyLines() {
        // The file name's digits split as 04, 03 and 011, giving author 4, difficulty 3 and
        // identity 11.
        Question one = new Question("Question0403011.txt", RuntimeEnvironment.getApplication());
        assertEquals(4, one.getAuthor());
        assertEquals(3, one.getDifficulty());
        assertEquals(11, one.getIdentity());
        assertFalse(one.hasMoreLines());
        assertEquals("Τι σημαίνει τό ὄνομα;", one.getQ());
        assertEquals(Arrays.asList("το όνομα", "ο γάιδαρος", "το όνειρο"), one.getAnswers());

        Question many = new Question("Question0416076.txt", RuntimeEnvironment.getApplication());
        // A file with several question lines keeps them in order in getQuestionLines.
        assertTrue(many.hasMoreLines());
        assertEquals(Arrays.asList("Μετάφρασε: ", "οἱ στρατιῶται ἔφευγον ὡς τάχιστα."), many.getQuestionLines());
    }
}
