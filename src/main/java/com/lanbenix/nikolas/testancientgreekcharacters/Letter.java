/*
 * Holds one letter's twelve string codes, all set once by the constructor and read back through
 * plain getters. There are no setters, so a Letter's codes do not change after it is built.
 */
package com.lanbenix.nikolas.testancientgreekcharacters;

public class Letter {
    private String letterCode;
    private String dCode;
    private String psCode;
    private String pCode;
    private String uCode;
    private String pdCode;
    private String ppsCode;
    private String puCode;
    private String psuCode;
    private String duCode;
    private String pduCode;
    private String ppsuCode;

    /**
     * Every parameter is a String, so callers must pass the codes in exactly this order; two
     * swapped arguments still compile but land in the wrong fields. Values are stored as given,
     * with no null or empty check.
     */
    public Letter(String letterCode,
                  String dCode,
                  String psCode,
                  String pCode,
                  String uCode,
                  String pdCode,
                  String ppsCode,
                  String puCode,
                  String psuCode,
                  String duCode,
                  String pduCode,
                  String ppsuCode) {

        this.letterCode = letterCode;
        this.dCode = dCode;
        this.psCode = psCode;
        this.pCode = pCode;
        this.uCode = uCode;
        this.pdCode = pdCode;
        this.ppsCode = ppsCode;
        this.puCode = puCode;
        this.psuCode = psuCode;
        this.duCode = duCode;
        this.pduCode = pduCode;
        this.ppsuCode = ppsuCode;
    }

    /**
     * Each getter returns the stored reference unchanged.
     */
    public String getLetterCode() {
        return letterCode;
    }

    public String getdCode() {
        return dCode;
    }

    public String getPsCode() {
        return psCode;
    }

    public String getpCode() {
        return pCode;
    }

    public String getuCode() {
        return uCode;
    }

    public String getPdCode() {
        return pdCode;
    }

    public String getPpsCode() {
        return ppsCode;
    }

    public String getPsuCode() {
        return psuCode;
    }

    public String getDuCode() {
        return duCode;
    }

    public String getPduCode() {
        return pduCode;
    }

    public String getPpsuCode() {
        return ppsuCode;
    }

    /**
     * This getter is listed last although puCode is declared between ppsCode and psuCode; the
     * order of members has no effect on behaviour.
     */
    public String getPuCode() {
        return puCode;
    }
}
