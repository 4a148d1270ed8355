// Account record of a parsed message packet (numbers already masked).
package messages;

public final class AccountInfo {
    public final String primaryNumber, label, category, status, secondaryNumber, tertiaryNumber;

    public AccountInfo(String primaryNumber, String label, String category, String status, String secondaryNumber, String tertiaryNumber) {
        this.primaryNumber = primaryNumber;
        this.label = label;
        this.category = category;
        this.status = status;
        this.secondaryNumber = secondaryNumber;
        this.tertiaryNumber = tertiaryNumber;
    }
}
