/*
 * Holder for one category choice pairing a shown label with the type string sent.
 */
package com.dorvenix.gxzg.model;

import java.io.Serializable;

/**
 * One entry of the buy search's category drop-down: the label shown and the product type sent
 * ("" = all).
 */
public class BuySearchSelectListEntity implements Serializable {
    private String text;
    private String type;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
