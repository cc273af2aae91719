/*
 * Plain data holder filled from the publish-check reply; it stores the state code and does no
 * checking of its value.
 */
package com.dorvenix.repository.model;

/**
 * Whether the signed-in user may publish a statement for one company item on the attestation
 * page. state: 1 may publish; -1 / -3 the company is not attested (claim it first); -2 not signed
 * in; -4 attestation has to be finished on the computer; -5 and 0 nothing to offer.
 */
public class CheckReleaseDeclareEntity {
    private int state;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
