/*
 * Holds a report reason's text and whether the user has ticked it.
 */
package com.solravo.gagaliang.show_off;

/**
 * One report reason and whether it is chosen.
 */
public class ReportBean {
    private String content;
    /**
     * ReportAdapter reads this flag to pick the ticked or unticked icon.
     */
    private boolean check;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
