/*
 * Holds tooltips so that clearTooltips can dismiss every one of them in one call and then empty
 * the list.
 */
package com.pelvotor.app.ui.dialog;

import java.util.ArrayList;

public class TooltipManager {
    private ArrayList<Tooltip> tooltips;

    public TooltipManager() {
        this.tooltips = new ArrayList<>();
    }

    public void addTooltip(Tooltip tooltip) {
        this.tooltips.add(tooltip);
    }

    public void removeTooltip(Tooltip tooltip) {
        // Removes only the first equal entry, so a tooltip added twice stays listed once.
        this.tooltips.remove(tooltip);
    }

    public void clearTooltips() {
        for (Tooltip tooltip : tooltips) {
            tooltip.dismiss();
        }
        this.tooltips.clear();
    }
}
