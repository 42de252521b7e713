/*
 * Holds one history entry as sora, date and time strings plus a drawable icon id. The constructor
 * picks the icon from a type code, and every field can be replaced later through its setter.
 */
package com.galrazo.athkari.data.entity;

import com.galrazo.athkari.R;

public class HistoryEntity {
    String sora;
    String date;
    String time;
    String type;
    int icon;

    public HistoryEntity(String sora, String date, String time, String type) {
        this.sora = sora;
        this.date = date;
        this.time = time;
        
        // Matching is exact and case-sensitive, so "sab" or any other unknown code falls back to
        // cave_icon. A null type throws NullPointerException here, because equals is called on it.
        if (type.equals("MAS")) {
            icon = R.drawable.masaa_icon;
        } else if (type.equals("NOOM")) {
            icon = R.drawable.noom_icon;
        } else if (type.equals("SAB")) {
            icon = R.drawable.sabah_icon;
        } else if (type.equals("SALA")) {
            icon = R.drawable.salaa_icon;
        } else {
            icon = R.drawable.cave_icon;
        }
    }

    public String getSora() { return this.sora; }

    public void setSora(String sora) { this.sora = sora; }

    public String getDate() { return this.date; }

    public void setDate(String date) { this.date = date; }

    public String getTime() { return this.time; }

    public void setTime(String time) { this.time = time; }
    
    /**
     * Overrides the icon the constructor derived from the type code.
     */
    public void setIcon(int icon) { this.icon = icon; }
    
    public int getIcon() { return this.icon; }
}
