/*
 * Plain mutable holder for one list item: an icon resource id, a title, a tag, a finish message
 * and a boolean flag. The constructor sets all of them, and each one has its own getter and
 * setter. No value is checked, so nulls pass through as given.
 */
package com.galrazo.athkari.data.entity;

public class ItemEntity {
    private int icon;
    private String title, tag, finishMessage;
    private boolean isTheker;
    
    /**
     * Arguments go in the order icon, title, flag, tag, message. Tag and finishMessage are both
     * Strings, so passing them in swapped order still compiles.
     */
    public ItemEntity(final int icon, final String title, final boolean isTheker, final String tag, final String finishMessage) {
        this.icon = icon;
        this.title = title;
        this.isTheker = isTheker;
        this.tag = tag;
        this.finishMessage = finishMessage;
    }
    
    public void setIcon(final int icon) {
        this.icon = icon;
    }
    
    public int getIcon() {
        return this.icon;
    }
    
    public void setTitle(final String title) {
        this.title = title;
    }
    
    public String getTitle() {
        return this.title;
    }
    
    public void setIsTheker(final boolean isTheker) {
        this.isTheker = isTheker;
    }
    
    public boolean isTheker() {
        return this.isTheker;
    }
    
    public void setTag(final String tag) {
        this.tag = tag;
    }
    
    public String getTag() {
        return this.tag;
    }
    
    public void setFinishMessage(final String msg) {
        this.finishMessage = msg;
    }
    
    public String getFinishMessage() {
        return this.finishMessage;
    }
}
