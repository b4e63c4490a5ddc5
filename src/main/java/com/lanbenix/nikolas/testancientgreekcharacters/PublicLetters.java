/*
 * Builds a fixed table of Greek letters with their polytonic forms: four Letter entries for each
 * of the seven vowels (lower, lower with acute, capital, capital with acute) and two for rho. The
 * constructor adds each one to letters in declaration order, so the list holds all 30. Field
 * initializers run before the constructor body, so every Letter exists when it is added. Each
 * Letter takes twelve strings, and a slot with no form holds the four-character text "null", not a
 * null reference.
 */
package com.lanbenix.nikolas.testancientgreekcharacters;

import java.util.ArrayList;
import java.util.List;

public class PublicLetters {

    public List<Letter> letters = new ArrayList<>();

    /**
     * The first string is the bare letter, the second adds rough breathing, the third smooth
     * breathing, the fourth the circumflex and the fifth the iota subscript. The remaining seven
     * combine these, ending with rough, then smooth breathing under a circumflex with iota
     * subscript.
     */
    public Letter htta = new Letter("η","ἡ", "ἠ","ῆ", "ῃ", "ἧ", "ἦ", "ῇ","ᾐ","ᾑ","ᾗ","ᾖ");
    /**
     * The acute replaces the plain vowel in each form, so slots four, six, seven, eight, eleven
     * and twelve hold "null" because their plain forms carry a circumflex.
     */
    public Letter htta_tonos = new Letter("ή", "ἥ", "ἤ", "null", "ῄ", "null", "null","null","ᾔ","ᾕ","null","null");
    /**
     * Capitals keep the same slots, but the circumflex-only forms in slots four and eight are
     * "null", while breathing forms with a circumflex remain.
     */
    public Letter htta_kefalaio = new Letter("Η","Ἡ", "Ἠ","null", "ῌ", "Ἧ", "Ἦ", "null","ᾘ","ᾙ","ᾟ","ᾞ");
    public Letter htta_kefalaio_tonos = new Letter("Ή","Ἥ","Ἤ", "null", "null", "null", "null","null","ᾜ","ᾝ","null","null");

    public Letter alpha = new Letter("α", "ἁ","ἀ","ᾶ", "ᾳ", "ἇ", "ἆ", "ᾷ","ᾀ","ᾁ","ᾇ","ᾆ");
    public Letter alpha_tonos = new Letter("ά", "ἅ", "ἄ", "null", "ᾴ", "null", "null","null","ᾄ","ᾅ","null","null");
    public Letter alpha_kefalaio = new Letter("Α","Ἁ", "Ἀ","null", "ᾼ", "Ἇ", "Ἆ", "null","ᾈ","ᾉ","ᾏ","ᾎ");
    public Letter alpha_kefalaio_tonos = new Letter("Ά","Ἅ","Ἄ", "null", "null", "null", "null","null","ᾌ","ᾍ","null","null");

    /**
     * Epsilon takes no circumflex or iota subscript, so only its first three slots are filled in
     * all four rows.
     */
    public Letter epsilon = new Letter("ε","ἑ","ἐ","null", "null", "null", "null","null","null","null","null","null");
    public Letter epsilon_tonos = new Letter("έ","ἕ","ἔ","null", "null", "null", "null","null","null","null","null","null");
    public Letter epsilon_kefalaio = new Letter("Ε","Ἑ","Ἐ","null", "null", "null", "null","null","null","null","null","null");
    public Letter epsilon_kefalaio_tonos = new Letter("Έ","Ἕ","Ἔ","null", "null", "null", "null","null","null","null","null","null");

    /**
     * Iota and upsilon fill the breathing and circumflex slots, but none of the slots with an iota
     * subscript.
     */
    public Letter iota = new Letter("ι","ἱ","ἰ","ῖ", "null", "ἷ", "ἶ", "null","null","null","null","null");
    public Letter iota_tonos = new Letter("ί", "ἵ", "ἴ", "null", "null", "null", "null","null","null","null","null","null");
    public Letter iota_kefalaio = new Letter("Ι","Ἱ", "Ἰ","null", "null", "Ἷ", "Ἶ", "null","null","null","null","null");
    public Letter iota_kefalaio_tonos = new Letter("Ί","Ἵ","Ἴ", "null", "null", "null", "null","null","null","null","null","null");

    public Letter omicron = new Letter("ο","ὁ","ὀ","null", "null", "null", "null","null","null","null","null","null");
    public Letter omicron_tonos = new Letter("ό","ὅ","ὄ","null", "null", "null", "null","null","null","null","null","null");
    public Letter omicron_kefalaio = new Letter("Ο","Ὁ","Ὀ","null", "null", "null", "null","null","null","null","null","null");
    public Letter omicron_kefalaio_tonos = new Letter("Ό","Ὅ","Ὄ","null", "null", "null", "null","null","null","null","null","null");

    public Letter upsilon = new Letter("υ","ὑ","ὐ","ῦ", "null", "ὗ", "ὖ", "null","null","null","null","null");
    public Letter upsilon_tonos = new Letter("ύ","ὕ","ὔ","null", "null", "null", "null","null","null","null","null","null");
    /**
     * Capital upsilon has only rough-breathing forms, so its smooth-breathing slots three and
     * seven hold "null".
     */
    public Letter upsilon_kefalaio = new Letter("Υ","Ὑ","null","null", "null", "Ὗ", "null", "null","null","null","null","null");
    public Letter upsilon_kefalaio_tonos = new Letter("Ύ","Ὕ","null","null", "null", "null", "null","null","null","null","null","null");

    public Letter omega = new Letter("ω", "ὡ","ὠ","ῶ", "ῳ", "ὧ", "ὦ", "ῷ","ᾠ","ᾡ","ᾧ","ᾦ");
    public Letter omega_tonos = new Letter("ώ", "ὥ", "ὤ", "null", "ῴ", "null", "null","null","ᾤ","ᾥ","null","null");
    public Letter omega_kefalaio = new Letter("Ω", "Ὡ","Ὠ","null", "ῼ", "Ὧ", "Ὦ", "null","ᾨ","ᾩ","ᾯ","ᾮ");
    public Letter omega_kefalaio_tonos = new Letter("Ώ","Ὥ", "Ὤ", "null", "null", "null", "null","null","ᾬ","ᾭ","null","null");

    /**
     * Rho fills only the bare, rough and smooth slots, its capital has no smooth form, and it has
     * no accented rows.
     */
    public Letter ro = new Letter("ρ","ῥ","ῤ","null", "null", "null", "null","null","null","null","null","null");
    public Letter ro_kefalaio = new Letter("Ρ","Ῥ","null","null", "null", "null", "null","null","null","null","null","null");

    /**
     * Each group is added in the order lower, lower accented, capital, capital accented, and rho's
     * two entries come last.
     */
    public PublicLetters() {
        letters.add(htta);
        letters.add(htta_tonos);
        letters.add(htta_kefalaio);
        letters.add(htta_kefalaio_tonos);

        letters.add(alpha);
        letters.add(alpha_tonos);
        letters.add(alpha_kefalaio);
        letters.add(alpha_kefalaio_tonos);

        letters.add(epsilon);
        letters.add(epsilon_tonos);
        letters.add(epsilon_kefalaio);
        letters.add(epsilon_kefalaio_tonos);

        letters.add(iota);
        letters.add(iota_tonos);
        letters.add(iota_kefalaio);
        letters.add(iota_kefalaio_tonos);

        letters.add(omicron);
        letters.add(omicron_tonos);
        letters.add(omicron_kefalaio);
        letters.add(omicron_kefalaio_tonos);

        letters.add(upsilon);
        letters.add(upsilon_tonos);
        letters.add(upsilon_kefalaio);
        letters.add(upsilon_kefalaio_tonos);

        letters.add(omega);
        letters.add(omega_tonos);
        letters.add(omega_kefalaio);
        letters.add(omega_kefalaio_tonos);

        letters.add(ro);
        letters.add(ro_kefalaio);
    }


}
