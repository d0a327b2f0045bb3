/*
 * Callbacks that tell the tutorial host one of its three mock screens is done.
 */
package com.pelvotor.app.ui.fragment.tutorial;

public interface TutorialChangeListener {

    void onAlphaScreenComplete();

    void onBetaScreenComplete();

    void onZetaScreenComplete();
}
