package com.solravo.gagaliang.classify.bean.response;

import java.io.Serializable;

/**
 * One inspection item. title marks a group header row made on the phone.
 */
public class CheckItemsBean implements Serializable {
    private String itemName;
    private String value;
    /**
     * "n" means the item failed.
     */
    private String result;
    private String itemTypeName;
    private boolean title;

    public String getItemName() {
        return itemName;
    }

    public String getValue() {
        return value;
    }

    public String getResult() {
        return result;
    }

    public String getItemTypeName() {
        return itemTypeName;
    }

    public void setItemTypeName(String itemTypeName) {
        this.itemTypeName = itemTypeName;
    }

    public boolean isTitle() {
        return title;
    }

    public void setTitle(boolean title) {
        this.title = title;
    }
}
