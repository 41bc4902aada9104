// Stand-in for the Zendesk Support SDK (not served here): only what this app calls. Opens no help screens and has no requests.
package zendesk.core;

public class AnonymousIdentity {
    public AnonymousIdentity() {
    }
}
