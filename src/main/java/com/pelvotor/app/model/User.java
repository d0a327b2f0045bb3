/*
 * Observable user holding a name and two zeta balances read from JSON, plus a transient selected
 * category that serialization skips. The balance setters mark the object changed only when the
 * value differs, yet call notifyObservers every time; Observable delivers only while the changed
 * flag is set, so observers hear only of real changes.
 */
package com.pelvotor.app.model;

import com.google.gson.annotations.SerializedName;

import java.util.Observable;

public class User extends Observable {

    @SerializedName("username")
    private String name;
    @SerializedName("zeta")
    private long availableZeta = 0L;
    private long pendingZeta = 0L;

    /**
     * Starts at -1, the same value clearCategory restores.
     */
    private transient int selectedCategory = -1;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getAvailableZeta() {
        return availableZeta;
    }

    public void setAvailableZeta(long availableZeta) {
        if (this.availableZeta != availableZeta) {
            this.availableZeta = availableZeta;
            setChanged();
        }
        notifyObservers();
    }

    public long getPendingZeta() {
        return pendingZeta;
    }

    public void setPendingZeta(long pendingZeta) {
        if (this.pendingZeta != pendingZeta) {
            this.pendingZeta = pendingZeta;
            setChanged();
        }
        notifyObservers();
    }

    public long getTotalZeta() {
        return availableZeta + pendingZeta;
    }

    public int getSelectedCategory() {
        return selectedCategory;
    }

    public void setSelectedCategory(int selectedCategory) {
        this.selectedCategory = selectedCategory;
    }

    public void clearCategory() {
        selectedCategory = -1;
    }

    // Others

    public void update(User user) {
        // Copies both balances from another instance, which can notify observers up to twice, once
        // for each balance that differs; name and category are left unchanged.
        setAvailableZeta(user.getAvailableZeta());
        setPendingZeta(user.getPendingZeta());
    }

}
