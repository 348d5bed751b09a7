// Stand-in for the profile installer's receiver: keeps the result code it was given.
package androidx.profileinstaller;

public class ProfileInstallReceiver {
    public int resultCode;

    public void setResultCode(int code) {
        this.resultCode = code;
    }
}
