// Stand-in for a shrunk share helper: starts a share chooser for text or a URI (share) or files (shareFiles).
package A3;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class ShareHelper {
    public final Context context;

    public ShareHelper(Context context) {
        this.context = context;
    }

    public void share(String text, String subject) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        if (subject != null) {
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        }
        start(intent);
    }

    public void shareFiles(List<String> paths, List<String> mimeTypes, String text, String subject) {
        if (paths.isEmpty()) {
            throw new IllegalArgumentException("Non-empty path expected");
        }
        ArrayList<Uri> uris = new ArrayList<>();
        for (String path : paths) {
            uris.add(Uri.fromFile(new File(path)));
        }
        Intent intent = new Intent(uris.size() == 1 ? Intent.ACTION_SEND : Intent.ACTION_SEND_MULTIPLE);
        if (uris.size() == 1) {
            intent.putExtra(Intent.EXTRA_STREAM, uris.get(0));
        } else {
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        }
        boolean oneType = mimeTypes != null && !mimeTypes.isEmpty() && new HashSet<>(mimeTypes).size() == 1;
        intent.setType(oneType ? mimeTypes.get(0) : "*/*");
        if (text != null) {
            intent.putExtra(Intent.EXTRA_TEXT, text);
        }
        if (subject != null) {
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        }
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        start(intent);
    }

    private void start(Intent intent) {
        Intent chooser = Intent.createChooser(intent, null);
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.context.startActivity(chooser);
    }
}
