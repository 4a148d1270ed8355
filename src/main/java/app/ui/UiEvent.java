package app.ui;

/** An event the screen and the flows send to the view model. */
public interface UiEvent extends com.galletix.driver.home.DriverIntent {
}
