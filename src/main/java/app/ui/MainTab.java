package app.ui;

/** The main screen's tabs: new calls, calls in progress, completed calls, and the menu (no orders). */
public enum MainTab {
    NEW("신규"),
    IN_PROGRESS("진행"),
    COMPLETED("완료"),
    MENU("메뉴");

    public final String label;

    MainTab(String label) {
        this.label = label;
    }
}
