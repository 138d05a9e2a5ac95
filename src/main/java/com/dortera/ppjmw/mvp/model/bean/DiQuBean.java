package com.dortera.ppjmw.mvp.model.bean;

/**
 * The region the server guesses from the client's IP (seekIPZone).
 */
public class DiQuBean {

    private String zone;

    public String getZone() {
        return zone;
    }
}
