// Stand-in for the Zendesk Support SDK (not served here): only what this app calls. Opens no help screens and has no requests.
package zendesk.support;

public class CustomField {

    private final Long id;
    private final String value;

    public CustomField(Long id, String value) {
        this.id = id;
        this.value = value;
    }
}
