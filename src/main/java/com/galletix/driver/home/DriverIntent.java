package com.galletix.driver.home;

/** The event type of MainActivity.dispatchIntent; every screen event is one (app.ui.UiEvent extends it). */
public interface DriverIntent {
}
