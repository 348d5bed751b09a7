// Stand-in for a shrunk action-code settings record: the tenant it is sent for (tenantId).
package i5;

public class ActionCodeSettings {
    public String tenantId;
}
