package app.dispatch2;

import android.net.Uri;

import app.encoding.BaseEncoding;
import app.netlog.Hashing;
import util.Formatting;

import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

// A WWW-Authenticate challenge: scheme 1 Basic, 2 Digest, and its parameters.
public final class RtspAuth {
    public final int scheme;
    public final String params;

    public RtspAuth(int scheme, String params) {
        this.scheme = scheme;
        this.params = params;
    }

    // The Authorization value answering this challenge with "user:password" credentials; Digest as
    // RFC 2617 says without qop: MD5 of (MD5 of user:realm:password):nonce:(MD5 of method:uri).
    public String authorization(String credentials, int method, Uri uri) {
        if (this.scheme == 1) {
            return "Basic " + BaseEncoding.BASE64.encode(credentials.getBytes(StandardCharsets.UTF_8));
        }
        String[] user = credentials.split(":", 2);
        String realm = param("realm");
        String nonce = param("nonce");
        String secret = Hashing.digest(user[0] + ":" + realm + ":" + user[1], "MD5");
        String response = Hashing.digest(secret + ":" + nonce + ":" + Hashing.digest(MessageUtil.methodName(method) + ":" + uri, "MD5"), "MD5");
        return Formatting.formatInvariant("Digest username=\"%s\", realm=\"%s\", nonce=\"%s\", uri=\"%s\", response=\"%s\"", user[0], realm, nonce, uri, response);
    }

    private String param(String name) {
        Matcher matcher = Pattern.compile("\\b" + name + "=\"([^\"]*)\"").matcher(this.params);
        return matcher.find() ? matcher.group(1) : "";
    }
}
